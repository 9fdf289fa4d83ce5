/*
 * Runs one numbered step of a flow on a login activity, posting further steps back through that
 * activity. Steps 0 and 1 branch on whether the database's media notification count is above zero.
 * Steps 2 and 3 open the merge screen with request code 0 or 1, and any other step opens the
 * bookmark preferences. Each step that opens a screen also finishes the activity.
 */
package unnamed;

import android.content.Intent;

import brisarix.android.rss.reader.onboarding.BookmarkPrefsActivity;
import brisarix.android.rss.reader.sync.PlumaLoginActivity;
import brisarix.android.rss.reader.sync.SyncAndMergeActivity;

public final class LoginFlowTask implements Runnable {
    public final int step;
    public final PlumaLoginActivity activity;

    public LoginFlowTask(PlumaLoginActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0: {
                int requestCode = PlumaLoginActivity.REQUEST_CODE;
                activity.getClass();
                // A positive count moves the flow to step 2; otherwise a sync is started with the
                // EXTRA_REFRESH_ALL_FOREGROUND extra and no further step is posted from here.
                if (AppContainer.getInstance().database.getMediaNotificationHelper().count() > 0) {
                    activity.postStep(new LoginFlowTask(activity, 2));
                } else {
                    AppContainer.getInstance();
                    AppContainer.startSync(0, activity, "EXTRA_REFRESH_ALL_FOREGROUND");
                }
                break;
            }
            case 1: {
                int requestCode = PlumaLoginActivity.REQUEST_CODE;
                activity.getClass();
                // Step 1 never syncs: a positive count leads to step 3, zero leads to step 4,
                // which the default branch handles.
                if (AppContainer.getInstance().database.getMediaNotificationHelper().count() > 0) {
                    activity.postStep(new LoginFlowTask(activity, 3));
                } else {
                    activity.postStep(new LoginFlowTask(activity, 4));
                }
                break;
            }
            case 2: {
                int requestCode = PlumaLoginActivity.REQUEST_CODE;
                activity.getClass();
                Intent intent = new Intent(activity, SyncAndMergeActivity.class);
                // The KEY_REQUEST_CODE extra separates this launch (0, reached from step 0) from
                // the one in step 3 (1, reached from step 1).
                intent.putExtra("KEY_REQUEST_CODE", 0);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 3: {
                int requestCode = PlumaLoginActivity.REQUEST_CODE;
                activity.getClass();
                Intent intent = new Intent(activity, SyncAndMergeActivity.class);
                intent.putExtra("KEY_REQUEST_CODE", 1);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            // Handles step 4 and any step number outside 0 to 3.
            default: {
                int requestCode = PlumaLoginActivity.REQUEST_CODE;
                activity.getClass();
                activity.startActivity(new Intent(activity, BookmarkPrefsActivity.class));
                activity.finish();
                break;
            }
        }
    }
}
