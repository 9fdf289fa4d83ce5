/*
 * Forwards a PopupWindow dismiss callback to the PopupHost given at construction by calling its
 * onDismiss.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

      public final PopupHost host;

      public PopupDismissListener(PopupHost popupHost) {
            this.host = popupHost;
      }

      @Override
      public final void onDismiss() {
            this.host.onDismiss();
      }
}
