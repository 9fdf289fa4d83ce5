/*
 * Stand-in for the in-app billing wrapper's processor (com.anjlab.android.iab.v3 BillingProcessor).
 * The registry serves that wrapper only up to 2.0.0 (on billing 4); the first commit holds parts of
 * a later version on billing 8: PurchaseUpdateListener (Play's purchase updates) and
 * MultiRoleHolder kind 4 (an acknowledged purchase). This holds what they call, over the app's
 * BillingManager: the products owned so far, the purchase being made, and where results go. It
 * records only what Play reports; with no Play Store nothing is reported and nothing is owned.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.iap.BillingManager;

public final class BillingClientHolder {
    public final BillingManager manager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public BillingClient billingClient;
    /** The licence key purchases are checked against: the app ships none. */
    public final String publicKey = null;
    /** Told of pending purchases (the manager's listener). */
    public final BillingManager.Listener reporter;
    /** The subscriptions and one-time products owned, as last stored. */
    public final List<String> subscriptions = new ArrayList<>();
    public final List<String> products = new ArrayList<>();

    public BillingClientHolder(BillingManager manager, BillingManager.Listener reporter) {
        this.manager = manager;
        this.reporter = reporter;
        readOwned();
    }

    private void readOwned() {
        subscriptions.clear();
        products.clear();
        for (String id : BillingManager.getOwnedProducts(manager.context)) {
            (BillingManager.SUBSCRIPTIONS.contains(id) ? subscriptions : products).add(id);
        }
    }

    /** The purchase as Play's JSON has it. */
    public static JSONObject json(Purchase purchase) {
        try {
            return new JSONObject(purchase.getOriginalJson());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public String getCacheName() {
        return manager.context.getPackageName();
    }

    private SharedPreferences prefs() {
        return DataStoreUtils.getPrefs(manager.context);
    }

    public void saveString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** "type:productId" of the purchase last started, or null. */
    public String cachedPurchaseKey() {
        return prefs().getString(getCacheName() + ".purchase.last.v2_6", null);
    }

    /** Reads what Play says is owned again, then runs then (when given). */
    public void setPendingCallback(Runnable then) {
        manager.refreshPurchases(() -> {
            readOwned();
            if (then != null) {
                then.run();
            }
        });
    }

    /** productId is owned already: the manager's listener hears it as bought. */
    public void consumePurchase(String productId) {
        manager.ownedChanged();
    }

    public void saveAcknowledgedPurchase(Purchase purchase) {
        manager.addOwned(purchase.getProducts());
        readOwned();
    }

    /** Play confirmed the acknowledgement (MultiRoleHolder kind 4). */
    public void onPurchaseAcknowledged(Purchase purchase) {
        saveAcknowledgedPurchase(purchase);
    }

    public void reportError(int code, Throwable error) {
        notifyError(code, error);
    }

    public void notifyError(int code, Throwable error) {
        handler.post(() -> reporter.onBillingError(code, error != null ? error.getMessage() : null));
    }
}
