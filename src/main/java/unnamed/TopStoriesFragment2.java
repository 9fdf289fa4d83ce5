/*
 * Fragment showing top stories in a data-bound pager layout that starts in its loading state, with
 * an empty-state message and an action button. Once the view exists, it obtains a
 * HeadlineSourcesViewModel from its own ViewModelStore and observes the model's sources with a
 * ResultConsumer. When AppContainer reports enabled, it also asks the API for headline sources. A
 * successful response arrives through the event bus off the main thread and is written to the
 * headline source DAO through DbExecutor. Article clicks open the article externally or in
 * ArticleViewActivity, and menu clicks show an OptionsSheet.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class TopStoriesFragment2 extends BaseFragment implements ItemClickListener, ItemClickHandler {
    public ArticleAdapter articleAdapter;
    public MainActivity mainActivity;
    public StoryAdapter storyAdapter;
    public TopStoriesPagerBinding topStoriesPagerBinding;

    @Override
    public final void handleActionClick(DialogResult dialogResult) {
        // Mark read is handled fully here and returns without calling super, even when data is not
        // an article. Mark unread updates an article and then still passes to super, as does every
        // other action.
        int actionId = dialogResult.actionId;
        Object data = dialogResult.data;
        if (actionId == R.id.mark_read_button) {
            if (data instanceof FeedArticleItem) {
                ((FeedArticleItem) data).updateReadStatus(getActivity(), true, false);
            }
            return;
        }
        if (actionId == R.id.mark_unread_button && (data instanceof FeedArticleItem)) {
            ((FeedArticleItem) data).updateReadStatus(getActivity(), false, false);
        }
        super.handleActionClick(dialogResult);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        this.topStoriesPagerBinding = (TopStoriesPagerBinding) DataBindingUtil.inflate(R.layout.fragment_top_stories_pager, layoutInflater, viewGroup);
        this.topStoriesPagerBinding.setLoading(true);
        return this.topStoriesPagerBinding.root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // mainActivity stays null when the host is any other activity.
        if (getActivity() instanceof MainActivity) {
            this.mainActivity = (MainActivity) getActivity();
        }
    }

    @Override
    public final void onItemClick(int position, View view, Object data) {
        FeedArticleItem article = (FeedArticleItem) data;
        // Clicks after the fragment is detached are ignored, because getActivity and startActivity
        // need a host.
        if (isAdded()) {
            if (ReaderSettings.openInExternalBrowser) {
                Navigator.openArticle(getActivity(), article);
            } else {
                startActivity(ArticleViewActivity.intentForUrl(getContext(), article.article.id));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void headlineSourcesResponse(ApiResponse<HeadlineSourcesResponse> apiResponse) {
        // ThreadMode.ASYNC calls this off the main thread, so the method touches only the
        // database, not views. Only a successful headline-sources response received while the
        // fragment is added is stored.
        if (isAdded() && apiResponse.getRequestType() == ApiRequestType.plumaFetchHeadlineSources && apiResponse.isSuccessful()) {
            HeadlineSourcesResponse headlineSourcesResponse = (HeadlineSourcesResponse) apiResponse.getResponse().body;
            // A null body or a null item list means nothing is written.
            if (headlineSourcesResponse != null && headlineSourcesResponse.items != null) {
                HeadlineSourceDao modelRegistry = PlumaDb.getInstance(getActivity()).headlineSourceDao();
                List<HeadlineSource> items = headlineSourcesResponse.items;
                DbExecutor.execute((PlumaDb_Impl) modelRegistry.database, false, true, new ArticleQueryFunction3(modelRegistry, 16, items));
            }
        }
    }

    @Override
    public final void onItemMenuClick(Object data) {
        FeedArticleItem articleWithFeed = (FeedArticleItem) data;
        OptionsSheet optionsSheet = OptionsSheet.newInstance(articleWithFeed, false);
        optionsSheet.show(getChildFragmentManager());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.topStoriesPagerBinding.recyclerView.setNestedScrollingEnabled(false);
        this.articleAdapter = new ArticleAdapter();
        this.topStoriesPagerBinding.actionButton.setOnClickListener(new ActionClickListener(this, 19));
        TopStoriesPagerBinding topStoriesPagerBinding = this.topStoriesPagerBinding;
        topStoriesPagerBinding.emptyMessage = getString(R.string.nothing_to_show);
        // Dirty bit 2 is set under the binding's monitor, then notifyChange and requestRebind, so
        // the new emptyMessage shows on the next rebind.
        synchronized (topStoriesPagerBinding) {
            topStoriesPagerBinding.dirtyFlags |= 2;
        }
        topStoriesPagerBinding.notifyChange();
        topStoriesPagerBinding.requestRebind();
        androidx.lifecycle.ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory viewModelFactory = getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        // These getClass calls only force a NullPointerException if the factory or the extras are
        // null.
        viewModelFactory.getClass();
        creationExtras.getClass();
        ViewModelProvider fragmentStore = new ViewModelProvider(viewModelStore, viewModelFactory, creationExtras);
        KClass classReference = Reflection.getOrCreateKotlinClass(HeadlineSourcesViewModel.class);
        String qualifiedName = classReference.getQualifiedName();
        // The ViewModel key is the fixed default-key prefix plus the class's qualified name. A
        // class without a qualified name, such as a local or anonymous class, goes to
        // ErrorLog.fail instead.
        if (qualifiedName != null) {
            HeadlineSourcesViewModel headlineSourcesViewModel = (HeadlineSourcesViewModel) fragmentStore.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), classReference);
            ResultConsumer resultConsumer = new ResultConsumer(this, 0);
            // Observation is tied to the view lifecycle owner rather than the fragment, so it
            // follows the view's lifetime.
            headlineSourcesViewModel.sources.observe(getViewLifecycleOwner(), resultConsumer);
            // The request uses plumaFetchHeadlineSources, which is the request type
            // headlineSourcesResponse filters for.
            if (AppContainer.getInstance().isEnabled()) {
                new ApiHandler<>().sendRequest(ApiRequestType.plumaFetchHeadlineSources, PlumaRestService.getApi().headlinesSources());
            }
            return;
        }
        ErrorLog.fail("Local and anonymous classes can not be ViewModels");
    }
}
