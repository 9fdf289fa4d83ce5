/*
 * Handles clicks for many screens through one listener class. Each instance pairs a target object
 * with an integer action, and onClick switches on that action, casts the target to the type its
 * case expects and runs that screen's click behaviour. The cases finish activities, show options
 * popup menus, dismiss dialogs, open articles or headlines, hand onboarding over to MainActivity
 * and save the refresh interval. The pairing must match, since a target of the wrong type fails
 * with ClassCastException only when the view is clicked.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import java.util.concurrent.TimeUnit;

import brisarix.android.rss.reader.InvalidInstallActivity;
import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.about.AboutActivity;
import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.discover.AddContentActivity;
import brisarix.android.rss.reader.home.FavoriteFeedsFragment;
import brisarix.android.rss.reader.home.headlines.HeadlinesActivity;
import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.onboarding.OnboardingCompleteActivity;
import brisarix.android.rss.reader.subscriptions.FeedAboutActivity;
import brisarix.android.rss.reader.subscriptions.FeedActivity;
import brisarix.android.rss.reader.subscriptions.categories.CategoryActivity;
import brisarix.android.rss.reader.tts.TTSPlayerActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick. Codes 6, 13 and 15, and any code outside 0 to 19, have no case
     * of their own and fall to the default, which treats target as an UpdateIntervalFragment.
     */
    public final int action;
    /**
     * Held as Object so one listener class serves every screen; its runtime type must be the one
     * the chosen case casts to.
     */
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int enabled = 1;
        Object target = this.target;

        // Each action value belongs to the screen that registered this listener.
        switch (action) {
            case 0:
                {
                    BaseActivity activity = (AboutActivity) target;
                    int screenId = AboutActivity.SCREEN_ID;
                    activity.finish();
                    return;
                }
            case 1:
                ((ArticleListFragment5) target).onClosePreviewClicked();
                return;
            case 2:
                {
                    // A null options menu makes the click do nothing rather than fail.
                    PopupMenu menu = ((CategoryActivity) target).optionsMenu;
                    if (menu != null) {
                        menu.show();
                    }
                    return;
                }
            case 3:
                {
                    BaseActivity activity = (AddContentActivity) target;
                    int screenId = AddContentActivity.SCREEN_ID;
                    activity.finish();
                    return;
                }
            case 4:
                {
                    Fragment fragment = (Fragment) target;
                    // getActivity returns null for a detached fragment and instanceof is false for
                    // null, so a detached fragment, or one hosted by another activity, ignores the
                    // click.
                    if (fragment.getActivity() instanceof MainActivity) {
                        MainActivity activity = (MainActivity) fragment.getActivity();
                        // Switches to the subscriptions tab only when the binding has a detail
                        // container; without one the click has no effect.
                        if (activity.binding.detailContainer != null) {
                            activity.selectTab(R.id.tab_subs);
                        }
                    }
                    return;
                }
            case 5:
                {
                    ChangeLogDialogFragment dialog = (ChangeLogDialogFragment) target;
                    // The preference key is this build's version name string, so the true flag
                    // written below is recorded separately for each version before the dialog
                    // closes.
                    String version = dialog.getString(R.string.versionName);
                    boolean reloadPending = ReaderSettings.reloadPending;
                    PreferenceWriter.putBoolean(Pluma.instance, version, true);
                    dialog.dismiss();
                    return;
                }
            case 7:
                ((DropdownHelper) target).toggle();
                return;
            case 8:
                {
                    FavoriteFeedsFragment fragment = (FavoriteFeedsFragment) target;
                    AccountFeedAdapter adapter = fragment.adapter;
                    // Leaves favorites mode on the adapter and refreshes it before turning edit
                    // mode off on the list binding.
                    adapter.showFavorites = false;
                    adapter.refresh();
                    fragment.listBinding.setEditMode(false);
                    return;
                }
            case 9:
                {
                    BaseActivity activity = (FeedAboutActivity) target;
                    int screenId = FeedAboutActivity.SCREEN_ID;
                    activity.finish();
                    return;
                }
            case 10:
                {
                    FeedActivity activity = (FeedActivity) target;
                    int screenId = FeedActivity.SCREEN_ID;
                    PopupMenu menu = activity.optionsMenu;
                    if (menu != null) {
                        menu.show();
                    }
                    return;
                }
            case 11:
                {
                    HeadlineCardFragment fragment = (HeadlineCardFragment) target;
                    // Needs both a headline and an attached fragment, since requireContext throws
                    // when the fragment is not added.
                    if (fragment.headlineViewModelStore != null && fragment.isAdded()) {
                        // The setting picks between handing the headline to the external browser
                        // and opening the in-app article view by the article's id.
                        if (ReaderSettings.openInExternalBrowser) {
                            Navigator.openInBrowser(fragment.requireContext(), fragment.headlineViewModelStore);
                        } else {
                            fragment.startActivity(ArticleViewActivity.intentForUrl(fragment.getContext(),
                                    fragment.headlineViewModelStore.article.id));
                        }
                    }
                    return;
                }
            case 12:
                {
                    InvalidInstallActivity activity = (InvalidInstallActivity) target;
                    int screenId = InvalidInstallActivity.SCREEN_ID;
                    try {
                        // Builds a SEND intent typed as an email directory, with a subject made of
                        // the app name, the version name and a fixed launch-failure suffix, and
                        // shows it through a chooser.
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("vnd.android.cursor.dir/email");
                        intent.putExtra("android.intent.extra.EMAIL", new String[]{""});
                        intent.putExtra("android.intent.extra.SUBJECT",
                                activity.getString(R.string.app_name) + "" + activity.getString(R.string.versionName)
                                + " (App Launch Failed)");
                        activity.startActivity(Intent.createChooser(intent, "Send…"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.showMessage(activity.getString(R.string.email_client_msg));
                    }
                    return;
                }
            case 14:
                {
                    BaseActivity activity = (OnboardingCompleteActivity) target;
                    int screenId = OnboardingCompleteActivity.SCREEN_ID;
                    // Onboarding is marked complete and the settings saved before the refresh
                    // check and the switch to MainActivity.
                    ReaderSettings.completeOnboarding(activity);
                    ReaderSettings.saveSettings();
                    // A refresh of all feeds starts only when KEY_FIRST_RUN is stored as false,
                    // with a missing key counting as true, and the container reports that a
                    // refresh may run.
                    if (!PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getBoolean("KEY_FIRST_RUN", true)
                            && AppContainer.getInstance().canRefresh()) {
                        AppContainer.getInstance();
                        AppContainer.startRefresh(0, activity, "EXTRA_REFRESH_ALL_FOREGROUND");
                    }
                    // Finishing after starting MainActivity removes the onboarding screen from the
                    // back stack.
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                    return;
                }
            case 16:
                ((androidx.fragment.app.DialogFragment) target).dismiss();
                return;
            case 17:
                {
                    BaseActivity activity = (TTSPlayerActivity) target;
                    int screenId = TTSPlayerActivity.SCREEN_ID;
                    activity.finish();
                    return;
                }
            case 18:
                {
                    TopStoriesFragment topStoriesFragment = (TopStoriesFragment) target;
                    // Clicks that reach a fragment which is no longer added are ignored.
                    if (topStoriesFragment.isAdded()) {
                        // Without pro, the user is sent to the purchase screen instead of the
                        // headlines.
                        if (DatabaseUtils.isPro()) {
                            MainActivity mainActivity = topStoriesFragment.activity;
                            // With a MainActivity that has a detail container, the headlines open
                            // in place as an ArticleListFragment4 with empty arguments and the
                            // content pane is updated; otherwise HeadlinesActivity starts as a
                            // separate screen.
                            if (mainActivity != null && mainActivity.binding.detailContainer != null) {
                                Bundle bundle = new Bundle();
                                Fragment headlines = new ArticleListFragment4();
                                headlines.setArguments(bundle);
                                mainActivity.showFragment(headlines);
                                mainActivity.updateContentPane();
                            } else {
                                topStoriesFragment.startActivity(new Intent(topStoriesFragment.requireContext(), HeadlinesActivity.class));
                            }
                        } else {
                            PurchaseProActivity.start(topStoriesFragment.requireContext(), 0);
                        }
                    }
                    return;
                }
            case 19:
                {
                    // Same flow as the previous case, for TopStoriesFragment2, whose MainActivity
                    // is read from its mainActivity field.
                    TopStoriesFragment2 topStoriesFragment2 = (TopStoriesFragment2) target;
                    if (topStoriesFragment2.isAdded()) {
                        if (DatabaseUtils.isPro()) {
                            MainActivity mainActivity = topStoriesFragment2.mainActivity;
                            if (mainActivity != null && mainActivity.binding.detailContainer != null) {
                                Bundle bundle = new Bundle();
                                Fragment headlines = new ArticleListFragment4();
                                headlines.setArguments(bundle);
                                mainActivity.showFragment(headlines);
                                mainActivity.updateContentPane();
                            } else {
                                topStoriesFragment2.startActivity(new Intent(topStoriesFragment2.requireContext(), HeadlinesActivity.class));
                            }
                        } else {
                            PurchaseProActivity.start(topStoriesFragment2.requireContext(), 0);
                        }
                    }
                    return;
                }
            default:
                {
                    // Reached by every action code without its own case, so target must then be an
                    // UpdateIntervalFragment.
                    UpdateIntervalFragment fragment = (UpdateIntervalFragment) target;
                    int progress = fragment.binding.intervalSeekBar.getProgress();
                    // The seek bar position counts whole hours. Progress 3 gives 10,800,000 ms,
                    // and progress 0 gives 0 ms, which the floor below raises to 1,800,000 ms.
                    long intervalMillis = TimeUnit.HOURS.toMillis(progress);
                    boolean reloadPending = ReaderSettings.reloadPending;
                    // The stored interval is never shorter than 30 minutes.
                    long savedInterval = intervalMillis >= 1800000L ? intervalMillis : 1800000L;
                    // The clamped value is both stored under KEY_UPDATE_INTERVAL and passed to
                    // scheduleUpdates, so the saved setting and the schedule agree; apply writes
                    // asynchronously.
                    PreferenceManager.getDefaultSharedPreferences(Pluma.instance).edit().putLong("KEY_UPDATE_INTERVAL", savedInterval)
                            .apply();
                    AppContainer.getInstance();
                    AppContainer.scheduleUpdates(fragment.requireContext(), savedInterval, true);
                    fragment.dismiss();
                    return;
                }
        }

    }
}
