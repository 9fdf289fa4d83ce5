/*
 * Callback that is handed a Cancellable through onResult.
 */
package unnamed;

public interface ResultCallback3 {

    void onResult(Cancellable cancellable);
}
