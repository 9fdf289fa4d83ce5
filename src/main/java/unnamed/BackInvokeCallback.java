/*
 * Bridges the platform's OnBackInvokedCallback to one of several back handlers, chosen by the
 * integer given at construction.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokeCallback implements OnBackInvokedCallback {

  public final int type;

  public final Object target;

  public BackInvokeCallback(Object obj, int i) {
    this.type = i;
    this.target = obj;
  }

  public final void onBackInvoked() {
    // The type selects how the target handles the back gesture.
    switch (this.type) {
      case 0:
        ((BackPressDelegate) this.target).onBackPressed();
        return;
      case 1:
        ((SelectionCallback) this.target).onClear();
        return;
      case 2:
        ((Producer) this.target).invoke();
        return;
      // Any type other than 0, 1 or 2 lands here. The target must match the cast for its type, or
      // a ClassCastException is thrown.
      default:
        ((BackRunnable) this.target).run();
        return;
    }
  }
}
