/*
 * Forwards a view and its flag bits unchanged to ViewSupport.setFlags.
 */
package unnamed;

import android.view.View;

public abstract class ViewFlagHelper {
    public static void setViewFlag(View view, int flags) {
        ViewSupport.setFlags(view, flags);
    }
}
