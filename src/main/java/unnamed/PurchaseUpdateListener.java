/*
 * Handles purchase updates from the Play Billing client for a BillingClientHolder. Failed results
 * go to notifyError, and ITEM_ALREADY_OWNED first resolves the purchase key the holder cached.
 * Successful results walk each purchase. Pending purchases are signature-checked and reported on
 * the holder's handler. Completed purchases are stored if already acknowledged, or acknowledged
 * first through the billing client.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {

    public final BillingClientHolder processor;

    public PurchaseUpdateListener(BillingClientHolder processor) {
        super();
        this.processor = processor;
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingClientHolder billingClientHolder = this.processor;
        int responseCode = billingResult.getResponseCode();
        // Codes follow BillingResponseCode, where 0 is OK and 7 is ITEM_ALREADY_OWNED. Codes 1 to
        // 6 and 8 are reported, and any other code returns without notice.
        if (responseCode != 0) {
            if (responseCode == 7) {
                // The cached key must hold the SKU after its first colon: "inapp:pro" yields
                // "pro", and a key with no colon throws.
                String cachedPurchaseKey = billingClientHolder.cachedPurchaseKey();
                if (TextUtils.isEmpty(cachedPurchaseKey)) {
                    billingClientHolder.setPendingCallback(null);
                } else {
                    String sku = cachedPurchaseKey.split(":")[1];
                    // A SKU listed as a subscription or product is consumed; otherwise the holder
                    // keeps a FrameHolder for it as its pending callback.
                    if (billingClientHolder.subscriptions.contains(sku) || billingClientHolder.products.contains(sku)) {
                        billingClientHolder.consumePurchase(sku);
                    } else {
                        billingClientHolder.setPendingCallback(new FrameHolder(billingClientHolder, 4, sku));
                    }
                    // Clearing the stored key with null means a cached key is acted on once,
                    // before the error is reported.
                    billingClientHolder.saveString(billingClientHolder.getCacheName().concat(".purchase.last.v2_6"), null);
                }
                billingClientHolder.notifyError(responseCode, new Throwable(billingResult.getDebugMessage()));
                return;
            }
            if (responseCode == 1 || responseCode == 2 || responseCode == 3 || responseCode == 4 || responseCode == 5 || responseCode == 6 || responseCode == 8) {
                billingClientHolder.notifyError(responseCode, new Throwable(billingResult.getDebugMessage()));
                return;
            }
            return;
        }
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                JSONObject purchaseJson = BillingClientHolder.json(purchase);
                String originalJson = purchase.getOriginalJson();
                String signature = purchase.getSignature();
                // a raw purchase state of 4 marks a pending purchase
                int purchaseState = purchaseJson.optInt("purchaseState", 1) != 4 ? 1 : 2;
                // Pending purchases are handled only when a reporter is set. With no reporter, a
                // pending purchase matches neither branch and is skipped.
                if (purchaseState == 2 && billingClientHolder.reporter != null) {
                    int i = 0;
                    try {
                        // The product id is read from the raw original JSON, so a malformed
                        // payload lands in the outer catch and is reported as error 110.
                        String productId = new JSONObject(originalJson).getString("productId");
                        String publicKey = billingClientHolder.publicKey;
                        try {
                            if (TextUtils.isEmpty(publicKey) || DataStoreUtils.verifyPurchase(productId, publicKey, originalJson, signature)) {
                                i = 1;
                            }
                        } catch (Exception ignored) {
                        }
                        // Code 102 marks a signature mismatch. An accepted purchase is reported
                        // later on the holder's handler thread, with its JSON, its signature and
                        // the cached purchase key.
                        if (i == 0) {
                            Log.e("iabv3", "Public key signature doesn't match!");
                            billingClientHolder.notifyError(102, null);
                        } else {
                            SyncCallback syncCallback = new SyncCallback(originalJson, signature, billingClientHolder.cachedPurchaseKey());
                            Handler handler = billingClientHolder.handler;
                            handler.post(new ReportPendingPurchase(billingClientHolder, productId, syncCallback));
                        }
                    } catch (Exception e) {
                        Log.e("iabv3", "Error in reportPendingPurchase", e);
                        billingClientHolder.notifyError(110, e);
                    }
                } else if (purchaseState == 1) {
                    // A missing acknowledged field counts as acknowledged, so such a purchase is
                    // saved directly.
                    if (purchaseJson.optBoolean("acknowledged", true)) {
                        billingClientHolder.saveAcknowledgedPurchase(purchase);
                    } else {
                        // Prefers the "token" field and falls back to "purchaseToken".
                        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                        if (purchaseToken != null) {
                            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchaseToken).build();
                            // MultiRoleHolder receives the holder and the purchase for the
                            // acknowledgement response.
                            billingClientHolder.billingClient.acknowledgePurchase(acknowledgePurchaseParams, new MultiRoleHolder(billingClientHolder, purchase, 4, false));
                        } else {
                            throw new IllegalStateException("Purchase token must be set");
                        }
                    }
                }
            }
        }
    }
}
