/*
 * Shows the headlines as a list. onCreateView inflates the binding; onViewCreated attaches a
 * linear layout and an adapter with stable ids, then observes a LiveData that Room's invalidation
 * tracker re-queries whenever one of the four listed tables is written. The observer is tied to
 * the view lifecycle, so updates stop when the view is destroyed. The fragment is both the
 * adapter's click listener and its long-click listener, so row clicks and menu clicks come back
 * here.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.data.PlumaDb_Impl;

/**
 * Every headline (articles of the headline sources, not archived, newest first) as top-story rows,
 * kept current (ResultObserver 23). A click opens the article; the row menu opens its options.
 */
public class HeadlineListFragment extends BaseFragment implements ItemClickListener, ItemClickHandler {
    public HeadlineListBinding binding;
    public MultiTypeAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HeadlineListBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter starts with an empty list; rows appear only when the observer delivers
        // results.
        adapter = new MultiTypeAdapter(requireContext(), new ArrayList(), 6);
        adapter.clickListener = this;
        adapter.longClickListener = this;
        adapter.setHasStableIds();
        binding.recyclerView.setAdapter(adapter);
        PaletteQuantizer articleDao = AppContainer.getInstance().database.getPaletteQuantizer();
        // ArticleQueryFunction4 1: every unarchived headline, sort order 0 (newest first).
        ((PlumaDb_Impl) AppContainer.getInstance().database).getInvalidationTracker()
                .createLiveData(new String[]{"articles", "headline_sources", "pocket_articles", "instapaper_articles"}, false,
                        new ArticleQueryFunction4(0, 1, articleDao))
                .observe(getViewLifecycleOwner(), new ResultObserver(this, 23));
    }

    @Override
    public final void onItemClick(int position, View view, Object item) {
        FeedArticleItem headline = (FeedArticleItem) item;
        // A click that arrives after the fragment has been detached is dropped, because
        // requireContext and startActivity need an attached fragment.
        if (!isAdded()) {
            return;
        }
        // A global reader setting decides between the external browser and the in-app reader; the
        // in-app reader is given the article's id.
        if (ReaderSettings.openInExternalBrowser) {
            Navigator.openInBrowser(requireContext(), headline);
        } else {
            startActivity(ArticleViewActivity.intentForUrl(getContext(), headline.article.id));
        }
    }

    @Override
    public final void onItemMenuClick(Object item) {
        OptionsSheet.newInstance((FeedArticleItem) item, false).showSheet(getChildFragmentManager());
    }
}
