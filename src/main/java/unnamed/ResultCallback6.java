/*
 * Callback with separate success and error handlers, each returning a boolean.
 */
package unnamed;

public interface ResultCallback6 {
   boolean onSuccess(CallbackResult result);

   boolean onError(Exception error);
}
