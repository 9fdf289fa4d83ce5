/*
 * Runs one of several deferred actions on a stored target object, chosen by the integer task id
 * given at construction. The target's runtime type must match the type the chosen case casts it
 * to, or run throws ClassCastException. Some cases act directly on the target, while others post
 * further work through Pluma.dispatcher or run a database task.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.SplashActivity;
import brisarix.android.rss.reader.discover.preview.PreviewArticleActivity;
import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.PocketEntity;
import brisarix.android.rss.reader.onboarding.OnboardingPersonalizeActivity;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the case in run; the handled ids are 0, 1, 3, 4, 5, 6, 8, 13, 14 and 18.
     */
    public final int taskId;
    public final Object target;

    public DispatchRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    // The task id selects which deferred action runs on the target.
    @Override
    public final void run() {
        final int taskId = this.taskId;
        final Object target = this.target;
        // Any id not listed here does nothing.
        switch (taskId) {
            case 18:
                ChildFragment listener = null;
                BaseFragment3 fragment = (BaseFragment3) target;
                // The listener is looked up on the parent fragment first, then on the activity. If
                // neither is a ChildFragment, there is no callback, but the sheet still closes.
                if (fragment.getParentFragment() instanceof ChildFragment) {
                    listener = (ChildFragment) fragment.getParentFragment();
                } else if (fragment.getActivity() instanceof ChildFragment) {
                    listener = (ChildFragment) fragment.getActivity();
                }
                if (listener != null)
                    listener.onFeedSubscribed(fragment.selectedFeed.getId());
                fragment.dismiss();
                break;
            case 14:
                // Here the target is a holder whose host field is the SplashActivity on which
                // startup is finished.
                SplashActivity splashActivity = (SplashActivity) ((ServiceHolder) target).host;
                splashActivity.finishStartup();
                break;
            case 13:
                ((SplashActivity) target).continueStartup();
                break;
            case 8:
                PurchaseProActivity purchaseActivity = (PurchaseProActivity) target;
                // The message is shown and the settings are reloaded from this activity before
                // finish is called on it.
                purchaseActivity.showMessage(purchaseActivity.getString(R.string.support_msg));
                ReaderSettings.reloadSettings(purchaseActivity);
                purchaseActivity.finish();
                break;
            case 6:
                PreviewArticleActivity previewActivity = (PreviewArticleActivity) target;
                AppContainer app = AppContainer.getInstance();
                // Copies the key set into a new list, so the posted ListSubmitter holds a list
                // separate from the map.
                ArrayList keys = new ArrayList(app.articles.keySet());
                Pluma.dispatcher.post(new ListSubmitter(previewActivity, 3, keys));
                break;
            case 5:
                PocketEntity pa = (PocketEntity) target;
                String itemId = pa.item_id;
                ((Integer) DbExecutor.runTask(AppContainer.getInstance().database, false, true, new DbQueryFunction(itemId, 21))).intValue();
                break;
            case 4:
                OnboardingPersonalizeActivity onboardingActivity = (OnboardingPersonalizeActivity) target;
                // Attaches the activity's adapter to its recycler view only when this runnable
                // runs.
                onboardingActivity.binding.recyclerView.setAdapter(onboardingActivity.adapter);
                break;
            case 3:
                MultiRoleHolder holder = (MultiRoleHolder) target;
                // The account type is read when the runnable runs, not when it is created, and is
                // posted on with code 1.
                int role = AppContainer.getInstance().getAccountType();
                Pluma.dispatcher.post(new TaskDispatch(role, 1, holder));
                break;
            case 1:
                ((SwipeCategoryAdapter) target).refresh();
                break;
            case 0:
                ((MainActivity) target).runPendingUpdate();
                break;
        }
    }
}
