/*
 * Performs one of several small actions chosen by kind, using the payload and a boolean. The
 * actions are: updating a list fragment's swipe and loading indicators, running flag writes on the
 * database, applying a flag to a feed wrapper, and switching a discover screen's subscribe state.
 * The payload type must match the kind, or run throws ClassCastException.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.FeedlyFeedWrapper;

public final class TaskRunnable implements Runnable {

    // Selects which action run() performs
    public final int kind;
    /**
     * Each kind reads this boolean in its own way: as an indicator state, as a flag to store, or
     * as a choice between two query codes.
     */
    public final boolean flag;
    /**
     * Cast to a different type for each kind, such as an AppContainer for 4 or a String for 2.
     */
    public final Object payload;

    /**
     * The caller chooses the kind; kind 2 also has its own constructor below.
     */
    public TaskRunnable(Object object, boolean bl, int n) {
        this.kind = n;
        this.payload = object;
        this.flag = bl;
    }

    /**
     * Always kind 2, so the value reaches a FeedlyQueryTask whose code depends on flag.
     */
    public TaskRunnable(String value, boolean flag) {
        super();
        this.kind = 2;
        this.flag = flag;
        this.payload = value;
    }

    @Override
    public final void run() {

        int kind = this.kind;
        boolean flag = this.flag;
        Object payload = this.payload;

        switch (kind) {
            // Handles every kind without its own case, including values above 5 and negatives. The
            // payload must be a ListFragmentBase.
            default : {
                ListFragmentBase fragment = (ListFragmentBase)payload;

                // With flag true, an active swipe spinner is stopped and the loading state is set
                // to true. With flag false, only the loading state is cleared.
                if(flag) {
                    SwipeRefreshLayout refreshLayout = fragment.binding.refreshLayout;
                    if(refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                }

                fragment.binding.setLoading(flag);

                return;
            }

            case 5: {
                ListFragmentBase fragment = (ListFragmentBase)payload;
                SwipeRefreshLayout refreshLayout = fragment.binding.refreshLayout;

                // The spinner is changed only when its state differs from flag. Turning it on also
                // clears the loading state, while turning it off leaves loading as it was.
                if(refreshLayout.isRefreshing() != flag) {
                    refreshLayout.setRefreshing(flag);
                }

                if(flag != false) {
                    fragment.binding.setLoading(false);
                }

                return;
            }

            case 4: {
                // Runs a HeadlinesToggleTransaction carrying flag on the container's database.
                DbExecutor.execute((PlumaDb_Impl)((AppContainer)payload).db, false, true, new HeadlinesToggleTransaction(flag));
                return;
            }

            case 3: {
                InoreaderFeedSource source = (InoreaderFeedSource)payload;
                ArticleDao loader = AppContainer.getInstance().db.inoreaderDao();
                String feedId = source.feedExt.feedId;
                // Stores flag for this feed's id through a FlagQuery with code 4 on the inoreader
                // DAO's database.
                DbExecutor.execute(loader.db, false, true, new FlagQuery(4, feedId, flag));
                return;
            }

            case 2: {
                String value = (String)payload;
                PlumaDb plumaDb = AppContainer.getInstance().db;
                // flag true queues task code 23 and false queues code 27, both with the same
                // value.
                if(flag) {
                    DbExecutor.execute(((ArticleDao)plumaDb.articleDao()).db, false, true, new FeedlyQueryTask(value, 23));
                }
                else {
                    DbExecutor.execute(((ArticleDao)plumaDb.articleDao()).db, false, true, new FeedlyQueryTask(value, 27));
                }
                return;
            }

            case 1: {
                FeedlyFeedWrapper.applyFlag(((FeedlyFeedWrapper)payload), flag);
                return;

            }

            case 0: {
                DiscoverFragment fragment = (DiscoverFragment)payload;
                fragment.binding.setActive(flag);
                // Chooses the themed active or inactive icon tint. refreshBindings() is called afterwards in
                // both branches.
                if(flag != false) {
                    fragment.binding.subscribeIcon.setColorFilter(ReaderSettings.appTheme.selectedAccentColor);
                }
                else {
                    fragment.binding.subscribeIcon.setColorFilter(ReaderSettings.appTheme.secondaryTextColor);
                }
                fragment.binding.refreshBindings();
                return;
            }
        }
    }
}
