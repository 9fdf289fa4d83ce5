/*
 * Reports the result of a keyed load: the data on success, or an exception on failure.
 */
package unnamed;

public interface LoadCallback {

    void onSuccess(Key key, Object data, Task task, int source, Key attemptedKey);

    void onFailure(Key key, Exception error, Task task, int source);
}
