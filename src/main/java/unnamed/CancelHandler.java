/*
 * Holds one cancel callback: setting it first waits while cancelInProgress is true, and a new
 * callback is run at once if canceled is already set.
 */
package unnamed;

public final class CancelHandler {
      public boolean canceled;
      public CancelCallback listener;
      public boolean cancelInProgress;

      public final void setCancelListener(CancelCallback cancelCallback) {
            synchronized (this) {
                  // Waits in a loop and swallows interrupts, so it returns only after
                  // cancelInProgress is false when checked under the lock.
                  while (this.cancelInProgress) {
                        try {
                              wait();
                        } catch (InterruptedException unused) {
                        }
                  }
                  // Setting the same callback again returns early, so it is not run a second time.
                  if (this.listener == cancelCallback) {
                        return;
                  }
                  this.listener = cancelCallback;
                  if (!this.canceled) {
                        return;
                  }
            }
            // notify outside the lock
            cancelCallback.onCancel();
      }
}
