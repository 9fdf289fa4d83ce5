package unnamed;

/**
 * FeedSubscribeFragment's callbacks. Kind 0: a feed subscription changed somewhere (Pluma's feed
 * listeners), so the remembered detail is checked again. Kind 1: the remembered detail's feed was
 * added, so it shows as subscribed.
 */
public final class FeedCallback implements Runnable {
    public final FeedSubscribeFragment fragment;
    public final int kind;

    public FeedCallback(FeedSubscribeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FeedSubscribeFragment fragment = this.fragment;
        if (fragment.pendingDetail == null) {
            return;
        }
        switch (kind) {
            case 0:
                if (fragment.isAdded()) {
                    fragment.bindDetail(fragment.pendingDetail);
                }
                return;
            default:
                fragment.pendingDetail.isSubscribed = true;
                fragment.showSubscriptionState();
                return;
        }
    }
}
