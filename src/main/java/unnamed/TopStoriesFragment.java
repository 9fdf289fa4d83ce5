/*
 * Shows top stories in a horizontal list and keeps the saved headline sources up to date.
 * `onViewCreated` sets up the list, the dismiss button and the empty message, then obtains
 * `HeadlineSourcesViewModel` from this fragment's `ViewModelStore` and observes its sources. For
 * signed-in users it also asks the API for headline sources. The reply arrives as an EventBus
 * event on a background thread, and `headlineSourcesResponse` writes the items to the database
 * through the headline source DAO. Item clicks open an article either in the browser or in
 * `ArticleViewActivity`; menu clicks show an options sheet whose mark read and mark unread actions
 * update the article's read status.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.api.base.ApiResponse;
import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.retrofit_response.HeadlineSourcesResponse;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class TopStoriesFragment extends BaseFragment implements
        ItemClickListener,
        ItemClickHandler {

    public MultiTypeAdapter ViewModelFactory;
    public ArticleAdapter adapter;
    public MainActivity activity;
    public FragmentTopStoriesBinding binding;

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);

        // activity stays null when the host isn't MainActivity, and the button then opens
        // HeadlinesActivity.
        if (getActivity() instanceof MainActivity) {
            activity = (MainActivity) getActivity();
        }

    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {

        this.binding = (FragmentTopStoriesBinding) DataBindingUtil.inflate(
                R.layout.fragment_top_stories,
                inflater,
                container);

        this.binding.setLoading(true);

        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // Horizontal list with nested scrolling turned off, so the enclosing scroll container
        // handles vertical scrolling.
        this.binding.recyclerView.setNestedScrollingEnabled(false);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.binding.recyclerView.setHasFixedSize(true);

        adapter = new ArticleAdapter();

        // Opens the headlines (ActionClickListener 18: in the detail pane of MainActivity, else HeadlinesActivity).
        this.binding.dismissButton.setOnClickListener(new ActionClickListener(this, 18));

        // Sets `emptyMessage` directly on the binding, then marks dirty bit 2 under the binding's
        // lock and requests a rebind so the next binding pass picks up the text.
        FragmentTopStoriesBinding binding = this.binding;
        binding.emptyMessage = getString(R.string.nothing_to_show);
        synchronized (binding) {
            binding.dirtyFlags |= 2L;
        }
        binding.notifyChange();
        binding.requestRebind();

        ViewModelProvider ViewModelFactory =
                new ViewModelProvider(
                        getViewModelStore(),
                        getDefaultViewModelProviderFactory(),
                        getDefaultViewModelCreationExtras());

        // The key repeats `ViewModelProvider`'s default key format, "DefaultKey:" plus the
        // qualified class name. This way the same view model instance is returned for as long as
        // this fragment's `ViewModelStore` lives.
        KClass modelClass = Reflection.getOrCreateKotlinClass(HeadlineSourcesViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // A null qualified name, as for local or anonymous classes, skips all setup and ends in
        // `ErrorLog.fail` below.
        if (qualifiedName != null) {
            HeadlineSourcesViewModel articleViewModel = (HeadlineSourcesViewModel) ViewModelFactory.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);

            // ResultObserver with code 29 (its default branch) receives the top stories.
            articleViewModel.sources.observe(getViewLifecycleOwner(), new ResultObserver(this, 29));

            // The request is sent only for signed-in users; its reply is handled by
            // `headlineSourcesResponse` rather than here.
            if (AppContainer.getInstance().isSignedIn()) {
                ApiHandler apiHandler = new ApiHandler();
                apiHandler.sendRequest(
                        ApiRequestType.plumaFetchHeadlineSources,
                        PlumaRestService.getApi()
                                .headlinesSources());
            }
            return;
        }
        ErrorLog.fail("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onItemClick(int position, View view, Object item) {

        // The cast runs before the `isAdded` check, so a non-`FeedArticleItem` throws
        // `ClassCastException` even when the fragment is detached.
        FeedArticleItem feedArticle = (FeedArticleItem) item;

        if (!isAdded()) {
            return;
        }

        // The global reader setting decides between the external browser and the in-app article
        // view, which is opened by article id.
        if (ReaderSettings.openInExternalBrowser) {
            Navigator.openInBrowser(
                    requireContext(),
                    feedArticle);
        } else {
            startActivity(
                    ArticleViewActivity
                            .intentForUrl(
                                    getContext(),
                                    feedArticle.article.id));
        }
    }

    @Override
    public final void onItemMenuClick(final Object item) {
        FeedArticleItem feedArticle = (FeedArticleItem) item;

        // Create options sheet
        OptionsSheet optionsSheet = OptionsSheet.newInstance(
                feedArticle,
                false);

        // show sheet
        optionsSheet.showSheet(getChildFragmentManager());
    }

    @Override
    public final void handleActionClick(DialogResult result) {
        // Mark read returns without calling `super`, while mark unread falls through to
        // `super.handleActionClick`. For either action, an item that is not a `FeedArticleItem` is
        // ignored.
        int clickedViewId = result.viewId;
        Object item = result.item;

        if (clickedViewId == R.id.mark_read_button) {
            if (item instanceof FeedArticleItem) {
                FeedArticleItem feedArticle = (FeedArticleItem) item;
                feedArticle.updateReadStatus(requireContext(),
                        true,
                        false);
            }

            // NOTE: No need to go any futher
            return;
        } else if (clickedViewId == R.id.mark_unread_button) {
            if (item instanceof FeedArticleItem) {
                FeedArticleItem feedArticle = (FeedArticleItem) item;
                feedArticle.updateReadStatus(requireContext(),
                        false,
                        false);
            }
        }

        super.handleActionClick(result);
    }

    /**
     * EventBus `ASYNC` delivery runs this off the main thread, which is why the blocking database
     * write below is done inline.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void headlineSourcesResponse(ApiResponse<HeadlineSourcesResponse> response) {
        // Drops replies that arrive after the fragment is detached, because `requireContext` below
        // would throw.
        if (!isAdded()) {
            return;
        }
        // Generic types are erased, so any `ApiResponse` event reaches this method; the request
        // type check keeps replies to other requests out.
        if (response.getRequestType() == ApiRequestType.plumaFetchHeadlineSources) {
            if (response.isSuccessful()) {
                HeadlineSourcesResponse headlineSources = (HeadlineSourcesResponse) response.getResponse().body;
                // A null body or null item list writes nothing and leaves the stored sources
                // unchanged.
                if (headlineSources != null && headlineSources.items != null) {
                    HeadlineSourceDao dao = PlumaDb.getInstance(requireContext())
                            .headlineSourceDao();
                    List<HeadlineSource> items = headlineSources.items;
                    DbUtil.performBlocking((PlumaDb_Impl) dao.database, false, true, new ArticleQueryFunction3(dao, 16, items));
                }
            }
        }
    }
}
