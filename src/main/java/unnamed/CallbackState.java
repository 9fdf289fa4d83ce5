/*
 * Records whether the retry or cancel callback has fired, as two public flags that callers read
 * afterwards.
 */
package unnamed;

public final class  CallbackState implements RetryListener {
    
    
    public boolean retried;
    
    
    public boolean completed;

    
    @Override
    public final void onCancel() { completed = true; }

    
    @Override
    public final void retry() { retried = true; }
}
