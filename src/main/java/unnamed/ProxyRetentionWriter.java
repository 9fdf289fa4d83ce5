/*
 * Callback that, when invoked, saves the proxyRetention flag given at construction under
 * "proxy_retention" in the GmsCompat preferences, using apply so the disk write happens in the
 * background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProxyRetentionWriter implements Callback2 {
    public final Context context;
    public final boolean proxyRetention;

    public ProxyRetentionWriter(Context context, boolean proxyRetention) {
        this.context = context;
        this.proxyRetention = proxyRetention;
    }

    @Override // unnamed.Callback2
    public final void accept(Object obj) {
        Void unused = (Void) obj;
        SharedPreferences.Editor edit = GmsCompat.getSharedPrefs(this.context).edit();
        edit.putBoolean("proxy_retention", this.proxyRetention);
        edit.apply();
    }
}
