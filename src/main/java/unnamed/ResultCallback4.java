/*
 * Callback that receives a Cancellable result.
 */
package unnamed;

public interface ResultCallback4 {
   void onResult(Cancellable value);
}
