/*
 * Part of the in-app billing wrapper (see BillingClientHolder): a purchase as Play reported it (its
 * JSON, signature and the purchase key it was started under).
 */
package unnamed;

public final class SyncCallback {
    public final String responseData;
    public final String signature;
    public final String purchaseKey;

    public SyncCallback(String responseData, String signature, String purchaseKey) {
        this.responseData = responseData;
        this.signature = signature;
        this.purchaseKey = purchaseKey;
    }
}
