/*
 * Shows the home screen with pull-to-refresh. onCreateView inflates the binding that the later
 * methods use. onViewCreated sets up the refresh control, observes the "users" table through the
 * shared AppViewModel, and on a fresh start of a logged-in session asks the server for home
 * preferences. onRefresh either asks SessionManager for a sync or schedules a background job. The
 * outcome returns through onDialogResult, which shows an alert. The preferences reply arrives
 * through preferencesResponse and is saved on a background task.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.api.base.ApiResponse;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.home.headlines.HeadlinesSourcesActivity;
import brisarix.android.rss.reader.retrofit_response.UserResponse;
import brisarix.android.rss.reader.service.PlumaService;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class HomeFragment extends BaseFragment implements DialogResultListener, RefreshListener {

    public SwipeRefreshBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        (binding = (SwipeRefreshBinding) DataBindingUtil.inflate(R.layout.fragment_home, inflater, container)).refresh();
        registerSyncReceiver();
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Registers this fragment with the event bus so preferencesResponse receives ApiResponse
        // events.
        reregisterEventBus();
        // The spinner colour follows the current theme's accent colour.
        binding.swipeRefresh.setColorSchemeColors(ReaderSettings.appTheme.selectedAccentColor);
        requireActivity().setTitle(getString(R.string.app_name));
        binding.swipeRefresh.setOnRefreshListener(this);
        // Pull-to-refresh is on unless the preference KEY_DISABLE_PULL_REFRESH is set to true; it
        // is on by default.
        binding.swipeRefresh.setEnabled(!PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
                .getBoolean("KEY_DISABLE_PULL_REFRESH", false));
        androidx.lifecycle.ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        // The provider is built from this fragment's own store, factory and extras, so the
        // AppViewModel is scoped to this fragment.
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(AppViewModel.class);
        // The key is the default key prefix plus this qualified name, so each lookup in the same
        // store returns the same instance.
        String className = modelClass.getQualifiedName();
        // A null qualified name means a local or anonymous class; that case goes to the exception
        // below.
        if (className != null) {
            // observes the "users" table for the lifetime of the view
            AppContainer container = ((AppViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass)).database;
            ((PlumaDb_Impl) container.database)
                    .invalidationTracker().observeTables(new String[]{"users"}, false, connection -> new QueryCallable(container, 2).call())
                    .observe(getViewLifecycleOwner(), new ResultObserver(this, 24));
            // A null savedInstanceState means a fresh creation rather than a restore after
            // rotation, so home preferences are requested once per fresh view and only for a
            // logged-in user.
            if (savedInstanceState == null && SessionManager.getInstance().isLoggedIn()) {
                new ApiHandler<>()
                        .sendRequest(ApiRequestType.plumaFetchHomePrefs, PlumaRestService.getApi().fetchSettings());
            }
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }


    @Override
    public final void handleActionClick(DialogResult data) {
        // Only the config-sources item is handled here; every other item goes to the parent class.
        if (data.itemId == R.id.menu_config_sources_button) {
            Intent intent = new Intent(requireContext(), HeadlinesSourcesActivity.class);
            startActivity(intent);
        } else {
            super.handleActionClick(data);
        }
    }

    @Override
    public final void onRefresh() {
        // Skips refresh callbacks that arrive after the fragment is detached or its view is gone;
        // requireContext below would throw in that case.
        if (isAdded() && getView() != null) {
            // Acts only while the spinner is showing.
            if (binding.swipeRefresh.isRefreshing()) {
                if (SessionManager.getInstance().isLoggedIn()) {
                    SessionManager.getInstance();
                    // The top_stories title is passed along and later matched in onDialogResult.
                    SessionManager.requestSync(0, requireContext(), getString(R.string.top_stories));
                } else {
                    SessionManager.getInstance();
                    Context context = requireContext();
                    String title = getString(R.string.top_stories);
                    // For a logged-out user, a JobScheduler job with id 103 runs PlumaService on
                    // any network with no charging requirement. Scheduling again with the same id
                    // replaces a pending job.
                    ComponentName name = new ComponentName(context, PlumaService.class);
                    JobInfo.Builder builder = new JobInfo.Builder(103, name).setRequiresCharging(false)
                            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                    PersistableBundle bundle = new PersistableBundle();
                    ((BaseBundle) bundle).putString("KEY_REFRESH_REQUEST", title);
                    builder.setExtras(bundle);
                    ((JobScheduler) context.getApplicationContext().getSystemService("jobscheduler")).schedule(builder.build());
                }
            }
        }
    }

    /**
     * ASYNC mode runs this handler on a background thread rather than the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void preferencesResponse(ApiResponse<UserResponse> response) {
        // Drops events that reach a detached fragment before requireContext is called below.
        if (!isAdded()) return;
        // Ignores every reply except the one for the request sent in onViewCreated.
        if (response.getRequestType() != ApiRequestType.plumaFetchHomePrefs) return;
        if (response.isSuccessful()) {
            UserResponse userResponse = (UserResponse) response.getResponse().body;
            // A null or invalid body is ignored; a valid one is saved to the database on a
            // background task.
            if (userResponse != null && userResponse.isValid()) {
                PlumaDb database = PlumaDb.getInstance(requireContext());
                AppContainer.runInBackground(new BackgroundTask(database, 9, userResponse));
            }
        }
    }

    @Override
    public final void onDialogResult(int updateCount, String title, String message, boolean succesful) {
        // Handles only results tagged with the top_stories title, the same title onRefresh sends.
        if (title != null && title.equals(getString(R.string.top_stories))) {
            // Refreshes the binding whether the sync succeeded or failed.
            binding.refresh();
            if (succesful) {
                // With updateCount 5, the new-articles message is formatted with 5; with 0, the
                // no-new-articles message is shown.
                if (updateCount > 0) {
                    showAlert(R.drawable.round_new_releases_black_18, String.format(getString(R.string.new_articles_msg), updateCount));
                } else {
                    showAlert(R.drawable.ic_error, getString(R.string.no_new_articles_msg));
                }
            } else {
                // A failure with a null or empty message shows no alert.
                if (message != null && !message.isEmpty()) {
                    showAlert(R.drawable.ic_error, message);
                }
            }
        }
    }

    @Override
    public final void showOptionsDialog() {
        new MainMenuSheet().show(getChildFragmentManager());
    }

}
