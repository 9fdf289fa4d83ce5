package unnamed;

/**
 * Receives failures as an Exception. It has one method, so a lambda can implement it.
 */
public interface ErrorCallback {

    /**
     * Callback interface definition for handling error cases.
     *
     * @param exception The exception to handle.
     */
    void onError(Exception exception);
}
