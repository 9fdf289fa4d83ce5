/*
 * Callbacks that let a user retry a failed action or cancel it.
 */
package unnamed;

public interface RetryListener {
    public void retry();
    public void onCancel();
}
