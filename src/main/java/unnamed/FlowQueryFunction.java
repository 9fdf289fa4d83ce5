/*
 * Turns an Integer argument into an observable query flow from the database's invalidation
 * tracker. Kind 0 watches the keywords table and re-runs DatabaseQuery kind 13. Any other kind
 * watches three subscription tables and runs ArticleQueryFunction4 with kind 2.
 */
package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;

public final class FlowQueryFunction implements QueryFunction{

    public final int kind;
    public final AppContainer owner;

    public FlowQueryFunction(AppContainer owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
     @Override
    public final Object invoke(Object param) {
        int kind = this.kind;
        AppContainer owner = this.owner;
        // The parameter is unboxed, so a null or non-Integer value throws here before any flow is
        // created.
        int argument = (Integer) param;
        switch (kind) {
            case 0:
                return ((PlumaDb_Impl) owner.database.keywordDao().database).getInvalidationTracker().createFlow(new String[]{"keywords"}, false, new DatabaseQuery(argument, 13));
            default:
                MediaNotificationHelper mediaNotificationHelper = owner.database.getMediaNotificationHelper();
                return ((PlumaDb_Impl) mediaNotificationHelper.database).getInvalidationTracker().createFlow(new String[]{"CategoryFeedCrossRef", "subscription_category", "subscriptions"}, true, new ArticleQueryFunction4(argument, 2, mediaNotificationHelper));
        }
    }
}
