/*
 * Part of the in-app billing wrapper (see BillingClientHolder): tells the reporter that a purchase
 * waits for payment.
 */
package unnamed;

public final class ReportPendingPurchase implements Runnable {
    public final BillingClientHolder holder;
    public final String productId;
    public final SyncCallback purchase;

    public ReportPendingPurchase(BillingClientHolder holder, String productId, SyncCallback purchase) {
        this.holder = holder;
        this.productId = productId;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        holder.reporter.onPurchasePending();
    }
}
