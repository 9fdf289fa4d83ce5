package brisarix.android.rss.reader.iap;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.BillingClientHolder;
import unnamed.PurchaseUpdateListener;

/**
 * The app's small Play Billing wrapper (billing 8.0.0). It loads the Pro products, starts a
 * purchase, acknowledges completed ones and keeps the set of owned product ids in the
 * preferences (KEY_OWNED_PRODUCTS), which the Pro gates read (DatabaseUtils.isPro and friends).
 * Play's purchase updates go through the first commit's PurchaseUpdateListener (the billing
 * wrapper's, over BillingClientHolder): only purchases that Play reports as bought are ever
 * stored; pending ones are reported, not stored. Without a
 * Play Store (tests, emulators without Play) the connection fails, no purchase is found, and the
 * stored set is left as it is (empty on a new install): the gates stay closed.
 */
public final class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {

    /** Pro+ subscriptions (account sync, third-party read-later). */
    public static final List<String> SUBSCRIPTIONS = Collections.unmodifiableList(
            Arrays.asList("monthly_interm", "quarterly_interm", "yearly"));
    /** One-time Pro purchase. */
    public static final List<String> PRODUCTS = Collections.singletonList("pro_basic");

    public static final String KEY_OWNED_PRODUCTS = "KEY_OWNED_PRODUCTS";

    /** What a screen hears from the billing wrapper (on a billing thread or the main thread). */
    public interface Listener {
        void onProductsLoaded(List<ProductDetails> products);

        void onPurchasesUpdated(Set<String> ownedProducts);

        void onPurchasePending();

        void onBillingError(int responseCode, String message);
    }

    public final Context context;
    private final Listener listener;
    private BillingClient client;
    public final BillingClientHolder holder;
    private final PurchaseUpdateListener purchaseListener;
    private final List<ProductDetails> products = new ArrayList<>();

    public BillingManager(Context context, Listener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.holder = new BillingClientHolder(this, listener);
        this.purchaseListener = new PurchaseUpdateListener(holder);
    }

    /** Connects to Play; products and purchases are queried once connected. */
    public void connect() {
        try {
            client = BillingClient.newBuilder(context)
                    .setListener(this)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build();
            holder.billingClient = client;
            client.startConnection(this);
        } catch (RuntimeException e) {
            client = null;
            listener.onBillingError(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, e.getMessage());
        }
    }

    public void release() {
        if (client != null) {
            client.endConnection();
            client = null;
        }
    }

    public boolean isReady() {
        return client != null && client.isReady();
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            listener.onBillingError(result.getResponseCode(), result.getDebugMessage());
            return;
        }
        queryProducts(BillingClient.ProductType.SUBS, SUBSCRIPTIONS);
        queryProducts(BillingClient.ProductType.INAPP, PRODUCTS);
        refreshPurchases();
    }

    @Override
    public void onBillingServiceDisconnected() {
        listener.onBillingError(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, null);
    }

    private void queryProducts(String type, List<String> ids) {
        List<QueryProductDetailsParams.Product> list = new ArrayList<>();
        for (String id : ids) {
            list.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build());
        }
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(list).build(),
                (result, details) -> {
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        listener.onBillingError(result.getResponseCode(), result.getDebugMessage());
                        return;
                    }
                    List<ProductDetails> snapshot;
                    synchronized (products) {
                        products.addAll(details.getProductDetailsList());
                        snapshot = new ArrayList<>(products);
                    }
                    listener.onProductsLoaded(snapshot);
                });
    }

    /** Re-reads what the user owns (restore). Both product types are asked; the results merge. */
    public void refreshPurchases() {
        refreshPurchases(null);
    }

    /** As refreshPurchases(), then runs then (when given) once both answers are in. */
    public void refreshPurchases(Runnable then) {
        if (client == null) {
            if (then != null) {
                then.run();
            }
            return;
        }
        Set<String> owned = Collections.synchronizedSet(new HashSet<>());
        int[] answers = {0};
        for (String type : new String[]{BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP}) {
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(),
                    (result, purchases) -> {
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            for (Purchase purchase : purchases) {
                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                    owned.addAll(purchase.getProducts());
                                    acknowledge(purchase);
                                }
                            }
                        }
                        synchronized (answers) {
                            answers[0]++;
                            // The stored set is replaced only when both queries succeeded.
                            if (answers[0] == 2 && result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                saveOwned(context, owned);
                                listener.onPurchasesUpdated(new HashSet<>(owned));
                            }
                            if (answers[0] == 2 && then != null) {
                                then.run();
                            }
                        }
                    });
        }
    }

    /** Opens Play's purchase sheet for productId; false when the product is not loaded. */
    public boolean purchase(Activity activity, String productId) {
        ProductDetails details = null;
        synchronized (products) {
            for (ProductDetails candidate : products) {
                if (candidate.getProductId().equals(productId)) {
                    details = candidate;
                }
            }
        }
        if (client == null || details == null) {
            return false;
        }
        // The purchase key lets an "already owned" answer name the product.
        String type = SUBSCRIPTIONS.contains(productId) ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP;
        holder.saveString(holder.getCacheName() + ".purchase.last.v2_6", type + ":" + productId);
        BillingFlowParams.ProductDetailsParams.Builder params =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers != null && !offers.isEmpty()) {
            params.setOfferToken(offers.get(0).getOfferToken());
        }
        BillingResult result = client.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params.build())).build());
        return result.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        purchaseListener.onPurchasesUpdated(result, purchases);
    }

    /** Adds the products Play reported as bought to the stored set and tells the listener. */
    public void addOwned(List<String> productIds) {
        Set<String> owned = new HashSet<>(getOwnedProducts(context));
        owned.addAll(productIds);
        saveOwned(context, owned);
        listener.onPurchasesUpdated(owned);
    }

    /** Tells the listener what is owned (a product Play called owned already). */
    public void ownedChanged() {
        listener.onPurchasesUpdated(new HashSet<>(getOwnedProducts(context)));
    }

    private void acknowledge(Purchase purchase) {
        if (!purchase.isAcknowledged() && client != null) {
            client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build(), r -> { });
        }
    }

    private static void saveOwned(Context context, Set<String> owned) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putStringSet(KEY_OWNED_PRODUCTS, new HashSet<>(owned)).apply();
    }

    /** Product ids Play last reported as bought (empty when nothing was ever bought). */
    public static Set<String> getOwnedProducts(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Set<String> owned = prefs.getStringSet(KEY_OWNED_PRODUCTS, null);
        return owned != null ? owned : Collections.emptySet();
    }

    /** Pro+: one of the subscriptions. */
    public static boolean ownsProPlus(Context context) {
        Set<String> owned = getOwnedProducts(context);
        for (String id : SUBSCRIPTIONS) {
            if (owned.contains(id)) {
                return true;
            }
        }
        return false;
    }

    /** Pro: the one-time product, or any Pro+ subscription (Pro+ includes Pro). */
    public static boolean ownsPro(Context context) {
        Set<String> owned = getOwnedProducts(context);
        for (String id : PRODUCTS) {
            if (owned.contains(id)) {
                return true;
            }
        }
        return ownsProPlus(context);
    }
}
