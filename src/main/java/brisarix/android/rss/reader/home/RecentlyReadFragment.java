package brisarix.android.rss.reader.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.model.ArticleEntity;
import unnamed.ArticleRepository;
import unnamed.ArticleWithFeed;
import unnamed.ConnectionCallable;
import unnamed.BaseFragment;
import unnamed.DataBindingUtil;
import unnamed.ItemClickListener;
import unnamed.MultiplexFunction;
import unnamed.Navigator;
import unnamed.ReaderSettings;
import unnamed.RecentlyReadBinding;
import unnamed.ResultObserver;

/**
 * Home screen section (fragment_home's recently_read_fragment) with the last ten articles read,
 * newest read first, as a horizontal strip of cards. The rows are paged from the local articles
 * table (read_time_stamp) and reload whenever it changes; a click opens the reader over the same
 * recently read list (view mode 3).
 */
public class RecentlyReadFragment extends BaseFragment implements ItemClickListener {
    public RecentlyReadBinding binding;
    public RecentlyReadAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (RecentlyReadBinding) DataBindingUtil.inflate(R.layout.fragment_recently_read, inflater, container);
        // The binding starts out in the loading state; MultiplexFunction 17 ends it.
        binding.setLoading(true);
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        adapter = new RecentlyReadAdapter(this);
        // Load states set the shown item count and the loading flag (MultiplexFunction 17).
        adapter.addLoadStateListener((kotlin.jvm.functions.Function1) new MultiplexFunction(this, 17));
        binding.recyclerView.setAdapter(adapter);
        // Each page source reads the newest ten read articles (ConnectionCallable kind 1, limited);
        // a change to their tables reloads it.
        LiveData pages = PagingLiveData.getLiveData(new Pager(new PagingConfig(10, 10, false),
                new ConnectionCallable(ArticleRepository.getInstance(), true, 1)));
        // Each PagingData goes to the adapter (ResultObserver 27).
        pages.observe(getViewLifecycleOwner(), new ResultObserver(this, 27));
    }

    @Override
    public final void onItemClick(int position, View view, Object item) {
        ArticleEntity article = ((ArticleWithFeed) item).article;
        if (!isAdded() || article == null) {
            return;
        }
        if (ReaderSettings.openInExternalBrowser) {
            Navigator.openUrl(requireContext(), article.url);
            return;
        }
        // View mode 3 pages through the recently read articles (local account), starting at this one.
        Intent intent = new Intent(getContext(), ArticleViewActivity.class);
        intent.putExtra("KEY_ARTICLE_URL", article.id);
        intent.putExtra("KEY_VIEW_MODE", 3);
        startActivity(intent);
    }
}
