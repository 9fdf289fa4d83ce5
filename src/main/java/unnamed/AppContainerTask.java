package unnamed;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.data.PlumaDb_Impl;

/**
 * Background step of a story list's mark-all-read (kind 0, StoriesFragment without a chip): marks
 * every unread article outside the headline sources read and, when any changed, recounts the
 * feeds' unread counts. A failure is shown as a toast on the list fragment (as BackgroundTask 28
 * does for the favourites).
 */
public final class AppContainerTask implements Runnable {
    public final AppContainer container;
    public final int kind;
    public final FragmentAction action;

    public AppContainerTask(AppContainer container, int kind, FragmentAction action) {
        this.container = container;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        BaseFragment fragment = this.action.target;
        try {
            if (((Integer) DbExecutor.runTask((PlumaDb_Impl) container.db, false, true, new DatabaseQueryTask2(17))).intValue() > 0) {
                DbExecutor.runTask((PlumaDb_Impl) container.db, false, true, new WorkDatabaseTask(10));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (fragment.isAdded()) {
                fragment.showToast(fragment.getString(R.string.failed_mark_all_msg));
            }
        }
    }
}
