/*
 * Fragment that lists subscription categories, each with a nested list of its feeds.
 * updateSelectionMode fetches the shared CategoriesViewModel and observes a live database query
 * that reruns when the category and subscription tables change, with a filtered query when
 * selection is on. Loaded category lists go to a RepositoryTask run through AppContainer. Two
 * event bus handlers react to add-subscription and keyword-alert responses by requesting a
 * foreground refresh of everything, or by showing an error.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.api.base.ApiResponse;
import brisarix.android.rss.reader.retrofit_response.PlumaFeedResponse;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class FeedCategoriesFragment extends SubscriptionListFragment<CategoryWithFeeds> {
    @Override
    public final boolean onCategoryBound(Feed2 source, final RecyclerView view) {
        CategoryWithFeeds category = (CategoryWithFeeds) source;
        // Returns false and leaves the view untouched when the fragment is detached or the
        // category has no feeds.
        if (!isAdded() || category.feeds == null || category.feeds.isEmpty()) return false;

        BaseListAdapter adapter = new CategoryAdapter(
                view.getContext(), category.feeds, 5);
        // Two separate CategoryActionListener instances serve as the selection listener and the
        // decorator, and both point back to this fragment.
        adapter.selectionListener = new CategoryActionListener(this);
        adapter.decorator = new CategoryActionListener(this);
        view.setAdapter(adapter);
        return true;
    }

    @Override
    public final void onCategoriesLoaded(final List list) {
        // Work is skipped once the fragment is detached, so no task is queued for a dead screen.
        if (isAdded()) {
            AppContainer dataRepository = AppContainer.getInstance();
            AppContainer.execute(new RepositoryTask(dataRepository, list, 0));
        }
    }

    @Override
    public final int getAccountType() {
        return 0;
    }

    @Override
    public final void updateSelectionMode(boolean selectionEnabled) {
        // The loading state is switched on before the query is built.
        setLoadingState(true);
        androidx.lifecycle.ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        // These getClass calls only act as null checks and throw if the factory or extras are
        // missing.
        factory.getClass();
        extras.getClass();
        ViewModelProvider storeProvider = new ViewModelProvider(store, factory, extras);
        KClass classReference = Reflection.getOrCreateKotlinClass(CategoriesViewModel.class);
        String canonicalName = classReference.getQualifiedName();
        if (canonicalName != null) {
            // This is the same key ViewModelProvider uses by default, so every call on this store
            // gets the same CategoriesViewModel instance.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
            CategoriesViewModel categoriesViewModel = (CategoriesViewModel) storeProvider.get(key, classReference);
            AppContainer container = categoriesViewModel.appContainer;
            ObservableData categories;
            if (selectionEnabled) {
                // Query that leaves out the "uncategorized" and Google News topic categories.
                Context context = categoriesViewModel.context;
                context.getClass();
                container.getClass();
                String uncategorized = IdUtils.toId(context.getString(brisarix.android.rss.reader.R.string.uncategorized));
                String googleNewsTopics = IdUtils.toId(context.getString(brisarix.android.rss.reader.R.string.google_news_topics));
                CategoryDao dao = container.database.getCategoryDao();
                // Room's invalidation tracker reruns the query inside a transaction whenever any
                // of the listed tables changes.
                categories = dao.db.getInvalidationTracker()
                        .createLiveData(new String[]{"CategoryFeedCrossRef", "subscriptions", "subscription_category"}, true,
                        new CategoriesQuery(dao, uncategorized, googleNewsTopics, 0));
            } else {
                CategoryDao dao = container.database.getCategoryDao();
                // The unfiltered query also watches the lowercase cross-reference table name.
                categories = dao.db.getInvalidationTracker()
                        .createLiveData(new String[]{"CategoryFeedCrossRef", "subscriptions", "subscription_category",
                        "categoryfeedcrossref"}, true, new MultiplexFunction(dao, 5));
            }
            // Results are observed with the view's lifecycle, so delivery stops once the view is
            // destroyed.
            categories.observe(getViewLifecycleOwner(), new FragmentObserver(this, 3));
            return;
        }
        // Reached only when the Kotlin class reports no qualified name, as happens for local or
        // anonymous classes.
        ErrorLog.fail("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass has finished setting up the view.
        onViewReady();
    }

    /**
     * EventBus delivers this on a background thread. The isAdded check comes first because
     * requireContext would throw once the fragment is detached.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void plumaAddFeedResponse(ApiResponse<PlumaFeedResponse> result) {
        if (!isAdded()) return;
        if (result.getRequestType() == ApiRequestType.plumaAddSubscription
                && result.isSuccessful()) {
            AppContainer.getInstance();
            // Only a successful add-subscription response triggers the refresh. Failures of this
            // request type are ignored.
            AppContainer.requestRefresh(0,
                    requireContext(), "EXTRA_REFRESH_ALL_FOREGROUND");
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void plumaAddGoogleKeywordResponse(ApiResponse<ResponseBody> result) {
        if (!isAdded()) return;
        if (result.getRequestType() == ApiRequestType.plumaAddGoogleKeywordAlert) {
            if (result.isSuccessful()) {
                AppContainer.getInstance();
                AppContainer.requestRefresh(0,
                        requireContext(), "EXTRA_REFRESH_ALL_FOREGROUND");
            } else {
                // A failed keyword alert shows the response's error message with the error icon.
                showAlert(brisarix.android.rss.reader.R.drawable.ic_error, result.getErrorMessage());
            }
        }
    }
}
