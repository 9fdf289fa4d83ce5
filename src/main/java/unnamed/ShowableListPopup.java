/*
 * Lets callers show, dismiss and query a popup and reach its list view.
 */
package unnamed;

public interface ShowableListPopup {
   boolean isShowing();

   void dismiss();

   void show();

   PopupListView getListView();
}
