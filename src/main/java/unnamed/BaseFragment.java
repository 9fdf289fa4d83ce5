/*
 * Base class for app fragments that turns menu and article actions into background tasks, activity
 * launches and network save requests. It also shows alerts and snackbars through the host activity
 * on the main thread. Work posted before the fragment is resumed waits in pendingRunnables and
 * runs in onResume. onApiResponse handles the Pocket and Instapaper save results that
 * handleActionClick requests: it stores the saved item in PlumaDb and then confirms to the user.
 * The EventBus subscription starts in reregisterEventBus, and onDestroyView drops it together with
 * the sync receiver.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tapadoo.alerter.Alert;
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.Secrets;
import brisarix.android.rss.reader.about.AboutActivity;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.api.base.ApiResponse;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.InstapaperEntity;
import brisarix.android.rss.reader.model.PocketEntity;
import brisarix.android.rss.reader.retrofit_response.PocketAddResponse;
import brisarix.android.rss.reader.subscriptions.FeedAboutActivity;

/**
 * A base fragment that provides some convenience methods
 */
public abstract class BaseFragment extends Fragment implements AlertHandler {

    /**
     * UI tasks posted too early in the lifecycle; they are run later in f0()
     */
    public ArrayList<Runnable> pendingRunnables;
    /**
     * Created on first use by registerSyncReceiver and reused on later registrations;
     * unregisterSyncReceiver leaves the field set.
     */
    public SyncCompleteReceiver syncReceiver;
    /**
     * Built on the first handleActionClick; later code reads its first member as a Context and its
     * second as an AlertHandler, so both must keep those types.
     */
    public MultiRoleHolder actionHelper;

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so call this
     * only while attached.
     */
    public final void showToast(String msg) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Chooses the action by pair.actionId; an id with no case does nothing. A payload that is not
     * an ArticleItem becomes a null baseArticle, and the null-checked cases then skip it.
     */
    public void handleActionClick(DialogResult pair) {
        // The helper is made only once, so the context and alert handler captured on the first
        // click serve every later click.
        if (actionHelper == null) {
            Context hostContext = getContext();
            // Throws if the fragment is detached, and throws ClassCastException if the host
            // activity does not implement AlertHandler.
            AlertHandler alertHandler = (AlertHandler) requireActivity();
            // The host activity is expected to be a BaseActivity
            BaseActivity hostActivity = (BaseActivity) getActivity();
            actionHelper = new MultiRoleHolder(hostContext, 16, alertHandler);
        }

        Context context = (Context) actionHelper.first;
        ArticleItem baseArticle = pair.payload instanceof ArticleItem ? (ArticleItem) pair.payload : null;
        switch (pair.actionId) {

            // Settings are opened indirectly, by a background task with code 3 on the shared
            // helper.
            case R.id.menu_settings_button:
                Pluma.instance.runInBackground(new DispatchRunnable(actionHelper, 3));
                break;

            case R.id.menu_about_button:
                context.startActivity(new Intent(context, AboutActivity.class));
                break;

            case R.id.favorite_button:
                Article article = MultiRoleHolder.castOrNull(baseArticle);
                if (article != null) {
                    // Toggles the state, so a second tap on favorite reverses the first.
                    article.toggleFavorites(context, baseArticle.getId());
                }
                break;
            case R.id.read_later_button:
                article = MultiRoleHolder.castOrNull(baseArticle);
                if (article != null) {
                    // Unlike favorite, read-later only adds; a tap on an article already in the
                    // list is a no-op.
                    if (!article.isInReadLater()) {
                        article.addToReadLater(context, baseArticle.getId());
                    }
                }
                break;

            case R.id.add_to_playlist_button:
                article = MultiRoleHolder.castOrNull(baseArticle);
                if (article != null) {
                    AppContainer container = AppContainer.getInstance();
                    int accountType = article.getAccountType();
                    // Code 6 selects the sync task's job, keyed by the article's account type.
                    AppContainer.execute(new SyncTaskRunnable(container, baseArticle, accountType, 6));
                }
                break;

            // Runs the same sync task as add-to-playlist, then a queue task with mode 0;
            // play_button below differs only in passing mode 2.
            case R.id.play_next_button:
                if (baseArticle != null) {
                    article = MultiRoleHolder.castOrNull(baseArticle);
                    if (article != null) {
                        AppContainer container = AppContainer.getInstance();
                        int accountType = article.getAccountType();
                        AppContainer.execute(new SyncTaskRunnable(container, baseArticle, accountType, 6));
                    }

                    // Needs only baseArticle, so the queue task still runs when the cast above
                    // yields null.
                    AppContainer.execute(new PlaybackQueueTask(AppContainer.getInstance(), baseArticle, 0));
                }
                break;

            case R.id.play_button:
                if (baseArticle != null) {
                    article = MultiRoleHolder.castOrNull(baseArticle);
                    if (article != null) {
                        AppContainer container = AppContainer.getInstance();
                        int accountType = article.getAccountType();
                        AppContainer.execute(new SyncTaskRunnable(container, baseArticle, accountType, 6));
                    }

                    AppContainer.execute(new PlaybackQueueTask(AppContainer.getInstance(), baseArticle, 2));
                }
                break;

            case R.id.save_to_pocket:
                if (baseArticle != null) {
                    // The token is read from the app preferences; a missing or empty token, or an
                    // empty URL, makes the click do nothing.
                    String accessToken = AppHelpers2.getPreferences(context).getString("pocket_access_token", null);
                    String url = baseArticle.getUrl();
                    if (accessToken != null && !accessToken.isEmpty() && url != null && !url.isEmpty()) {
                        ApiHandler pocketHandler = new ApiHandler<>();
                        // The result of this request is handled in the saveToPocket branch of
                        // onApiResponse.
                        pocketHandler.sendRequest(ApiRequestType.saveToPocket, PocketApiProvider.getApi()
                                .addItem(new Secrets().getpcCk("example.android.rss.reader"), accessToken,
                                        url, baseArticle.getTitle()));
                        break;
                    }
                }
                break;

            case R.id.save_to_instapaper:
                if (baseArticle != null) {
                    // Sent whenever an article is present, with its URL passed as is; the result
                    // arrives in the saveToInstapaper branch of onApiResponse.
                    new ApiHandler().sendRequest(ApiRequestType.saveToInstapaper,
                            InstapaperApiProvider.getApi().addBookmark(baseArticle.getUrl()));
                }
                break;

            case R.id.sub_shortcut_button:
                article = MultiRoleHolder.castOrNull(baseArticle);
                if (article != null) {
                    // Background task code 21 receives the article itself.
                    Pluma.instance.runInBackground(new BackgroundTask(actionHelper, 21, article));
                }
                break;

            case R.id.about_sub_button:
                article = MultiRoleHolder.castOrNull(baseArticle);
                if (article != null) {
                    Intent intent = new Intent(context, FeedAboutActivity.class);
                    intent.putExtra(FeedAboutActivity.KEY_ACCOUNT_TYPE,
                            article.getAccountType());
                    intent.putExtra("KEY_SUBSCRIPTION_ID", baseArticle.getFeedId());
                    intent.putExtra("KEY_SUBSCRIPTION_TITLE", baseArticle.getFeedTitle());
                    // The intent is not started here but handed to a UI-thread task with code 20.
                    Pluma.instance.runOnUiThread(new BackgroundTask(actionHelper, 20, intent));
                }
                break;

            case R.id.open_in_browser_button:
                if (baseArticle != null) {
                    // Navigator.openUrl receives the URL unchecked, so a null URL is passed
                    // through to it.
                    Navigator.openUrl(context, baseArticle.getUrl());
                }
                break;

            case R.id.share_button:
                if (baseArticle != null) {
                    boolean resolveEnabled = false;
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Pluma.instance);
                    // Off by default, so articles are shared directly unless the user enables
                    // redirect resolving.
                    if (sharedPreferences.getBoolean("KEY_RESOLVE_REDIRECTS", false)) {
                        String feedId = baseArticle.getFeedId();
                        // Only Google News headline links are resolved before sharing
                        resolveEnabled = feedId != null
                                && feedId.equals("feed/https://news.google.com/news/rss/headlines");
                    }

                    if (resolveEnabled) {
                        ((AlertHandler) actionHelper.second).showInfoMessage(context.getString(R.string.redirect_msg));
                        String title = baseArticle.getTitle();
                        String url = baseArticle.getUrl();
                        Pluma.instance.runInBackground(new RedirectResolveTask(url, context, title));
                    } else {
                        String title = baseArticle.getTitle();
                        String url = baseArticle.getUrl();
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
                        // The chooser uses the article title as its heading and shares the URL
                        // alone as plain text.
                        context.startActivity(Intent.createChooser(shareIntent, title));
                    }
                }
                break;
        }
    }

    /**
     * Empty hook; subclasses override it to react to dialog results.
     */
    public void onDialogResult(int requestCode, String tag, String action, boolean isPositiveResponse) {

    }

    /**
     * Routes through the host BaseActivity so its startActivity override applies; a detached
     * fragment or another host falls back to Fragment.startActivity.
     */
    @Override
    public final void startActivity(Intent intent) {
        if (isAdded() && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startActivity(intent);
        } else {
            super.startActivity(intent);
        }
    }

    /**
     * Example: a call from onCreate is queued and runs on the UI thread in onResume, while a call
     * made after resume runs at once. Queued tasks run in the order they were posted.
     */
    public final void postWhenStarted(Runnable task) {
        // Run right away once the fragment is far enough in its lifecycle
        if (isResumed()) {
            Pluma.instance.runOnUiThread(task);
        } else {
            if (pendingRunnables == null) {
                pendingRunnables = new ArrayList<>();
            }
            pendingRunnables.add(task);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any list created earlier by postWhenStarted is kept, so tasks queued before X() still
        // run.
        if (pendingRunnables == null) {
            pendingRunnables = new ArrayList<>();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterSyncReceiver();
        // Checking first means a fragment that never registered is simply skipped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Unregistering first keeps register() from ever seeing a second registration of the same subscriber.
     */
    public final void reregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each task is handed to runOnUiThread in insertion order, and the list is then cleared so
        // a task queued once runs only once.
        if (pendingRunnables != null && pendingRunnables.size() > 0) {
            for (Runnable pendingRunnable : pendingRunnables) {
                Pluma.instance.runOnUiThread(pendingRunnable);
            }
            pendingRunnables.clear();
        }
    }

    /**
     * Despite the name, the runnable goes to the app's background runner, not to a UI handler.
     */
    public final void postToHandler(Runnable runnable) {
        Pluma.instance.runInBackground(runnable);
    }

    public final void registerSyncReceiver() {
        // Reusing one receiver lets unregisterSyncReceiver remove exactly what was registered.
        if (syncReceiver == null) {
            syncReceiver = new SyncCompleteReceiver(this, 0);
        }
        // LocalBroadcastManager delivers only broadcasts sent inside this process, so system-wide
        // intents with this action are not received.
        IntentFilter filter = new IntentFilter("ACTION_SYNC_COMPLETE");
        // Register the receiver with the local broadcast manager
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(syncReceiver, filter);
    }

    /**
     * With a null view, the window token of requireView() is used instead.
     */
    public final void hideKeyboard(View focusedView) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focusedView != null) {
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        } else {
            inputMethodManager.hideSoftInputFromWindow(requireView().getWindowToken(), 0);
        }
    }

    public final void unregisterSyncReceiver() {
        // Does nothing if the receiver was never created; requireContext requires the fragment to
        // be attached, as it is in onDestroyView.
        if (syncReceiver != null) {
            // Remove the receiver from the local broadcast manager
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(syncReceiver);
        }
    }

    public final void addChildFragment(Fragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fade transition
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The simple class name becomes the tag, so findFragmentByTag with that name finds the
        // child.
        String fragmentSimpleName = fragment.getClass().getSimpleName();
        // Passing a Fragment that is not a BaseFragment throws ClassCastException here.
        transaction.replace(R.id.child_fragment_container, (BaseFragment) fragment, fragmentSimpleName);
        // commitAllowingStateLoss lets this run after state is saved, at the cost that the change
        // may be lost when the fragment is restored.
        transaction.commitAllowingStateLoss();
    }

    public final void runOnUiThread(Runnable runnable) {
        // Delegates to the application object, so it works even when the fragment is detached.
        Pluma.instance.runOnUiThread(runnable);
    }

    /**
     * Delivered on a background thread, so every alert goes through showAlert, which moves to the
     * main thread. Responses are ignored unless isAdded() holds.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onApiResponse(ApiResponse<Object> responseObject) {
        // Responses that arrive after the fragment was removed are dropped, because requireContext
        // and getString below need an attached fragment.
        if (isAdded()) {
            if (responseObject.getRequestType() == ApiRequestType.saveToPocket) {
                if (responseObject.isSuccessful()) {
                    Object body = responseObject.getResponse().body;
                    PocketAddResponse pocketAddResponse = null;
                    if (body instanceof PocketAddResponse) {
                        pocketAddResponse = (PocketAddResponse) body;
                    }
                    // Nothing is stored or shown unless the body is a PocketAddResponse carrying
                    // an added item.
                    if (pocketAddResponse != null && pocketAddResponse.addedItem != null) {
                        PlumaDb_Impl pocketDb = (PlumaDb_Impl) PlumaDb.getInstance(requireContext());
                        PocketEntity addedItem = pocketAddResponse.addedItem;
                        // Runs synchronously on the async event thread, with adapter code 14; the
                        // Instapaper branch uses code 5.
                        pocketDb.performBlocking(false, true, connection -> new MultiEntityInsertAdapter(14).insert((Database) connection, addedItem));
                        // The confirmation appears only while the fragment is resumed, and it is
                        // skipped when the primary read-later mode is 1.
                        if (isResumed()) {
                            if (ReaderSettings.getPrimaryReadLaterMode() == 1) {
                                return;
                            }
                            showAlert(R.drawable.ic_pocket_mono, getString(R.string.saved_to_pocket));
                        }
                    }
                } else {
                    // Failures are reported whenever the fragment is added, even when it is not
                    // resumed.
                    showAlert(R.drawable.ic_error, responseObject.getErrorMessage());
                }
            } else if (responseObject.getRequestType() == ApiRequestType.saveToInstapaper) {
                if (responseObject.isSuccessful()) {
                    Object body = responseObject.getResponse().body;

                    List<InstapaperEntity> instapaperEntities = null;
                    // The body is accepted only as a non-empty ArrayList whose first element is an
                    // InstapaperEntity; the cast below relies on that first element.
                    if (body instanceof ArrayList<?> &&
                            ((ArrayList<?>) body).size() > 0) {
                        Object temp = ((ArrayList<?>) body).get(0);
                        if (temp instanceof InstapaperEntity) {
                            instapaperEntities = (List<InstapaperEntity>) body;
                        }
                    }

                    if (instapaperEntities != null && instapaperEntities.size() > 0) {
                        PlumaDb_Impl instapaperDb =
                                (PlumaDb_Impl) PlumaDb.getInstance(requireContext());
                        // Only the first entity is stored, even if the list has more.
                        InstapaperEntity entity = instapaperEntities.get(0);
                        instapaperDb.performBlocking(false, true, connection -> new MultiEntityInsertAdapter(5).insert((Database) connection, entity));
                        if (isResumed()) {
                            // Mirrors the Pocket branch: the confirmation is skipped when the
                            // primary read-later mode is 2.
                            if (ReaderSettings.getPrimaryReadLaterMode() == 2) {
                                return;
                            }
                            showAlert(R.drawable.ic_instapaper, getString(R.string.saved_to_instapaper));
                        }
                    }
                } else {
                    showAlert(R.drawable.ic_error, responseObject.getErrorMessage());
                }
            }
        }
    }

    @Override
    public final void showAlert(int iconResId, String message) {
        // Example: a call from onApiResponse, which runs on an EventBus background thread, is
        // reposted to the main thread; a call on the main thread runs directly.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            Pluma.instance.runOnUiThread(() -> showAlertMessage(iconResId, message));
            return;
        }
        showAlertMessage(iconResId, message);
    }

    /**
     * Call this method to show alert message only if attached to activity.
     */
    public final void showAlertMessage(int iconResId, String message) {
        // A detached fragment drops the alert silently.
        if (getActivity() == null) {
            return;
        }
        // A host that cannot show alerts gets a local Alerter banner: dark gray, shown for 2000
        // ms, using the FontCache font when one is selected.
        if (!(getActivity() instanceof AlertHandler)) {
            // Each setter re-reads the alert and is skipped when it is null.
            Alerter alerter = Alerter.create(getActivity());
            Alert alert = alerter.getAlert();
            if (alert != null) {
                alert.setText(message);
            }
            alert = alerter.getAlert();
            if (alert != null) {
                alert.setIcon(iconResId);
            }
            alert = alerter.getAlert();
            if (alert != null) {
                alert.setDuration(2000L);
            }
            Typeface typeface = FontCache.getSelectedFont();
            if (typeface != null) {
                alert = alerter.getAlert();
                if (alert != null) {
                    alert.setTitleTypeface(typeface);
                }
                alert = alerter.getAlert();
                if (alert != null) {
                    alert.setTextTypeface(typeface);
                }
            }
            alert = alerter.getAlert();
            if (alert != null) {
                alert.setAlertBackgroundColor(Color.DKGRAY);
            }
            alerter.show();
        } else {
            ((AlertHandler) getActivity()).showAlert(iconResId, message);
        }
    }

    @Override
    public final void showInfoMessage(String message) {
        // Same thread hop as showAlert, with the info icon fixed.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            Pluma.instance.runOnUiThread(() -> {
                showAlertMessage(R.drawable.ic_info_outline, message);
            });
            return;
        }
        showAlertMessage(R.drawable.ic_info_outline, message);
    }

    /**
     * Only a BaseActivity host shows the snackbar; any other host drops the message. The posted
     * lambda re-reads getActivity(), since the host may change before it runs.
     */
    public final void showMessageSafely(String msg) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            Pluma.instance.runOnUiThread(() -> {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showSnackbar(msg);
                }
            });
        } else if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showSnackbar(msg);
        }
    }
}
