/*
 * Part of the in-app billing wrapper (see BillingClientHolder): once Play's owned purchases are
 * read again (kind 4), a product Play called owned is reported as bought if it is.
 */
package unnamed;

public final class FrameHolder implements Runnable {
    public final BillingClientHolder holder;
    public final int kind;
    public final String productId;

    public FrameHolder(BillingClientHolder holder, int kind, String productId) {
        this.holder = holder;
        this.kind = kind;
        this.productId = productId;
    }

    @Override
    public void run() {
        if (holder.subscriptions.contains(productId) || holder.products.contains(productId)) {
            holder.consumePurchase(productId);
        }
    }
}
