/*
 * Callback that receives a selected item event together with an int argument.
 */
package unnamed;

public interface ItemCallback {
    void onItemSelected(ItemEvent itemEvent, int i);
}
