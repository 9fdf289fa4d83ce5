package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.InoreaderFeed;

/**
 * The Inoreader account's categories (account type 1), in the user's order, each with its feeds
 * (CategoryQueryFunction 0); in selection mode (the category chooser, the widget configuration)
 * the rows are picked instead.
 */
public class InoreaderListFragment extends SubscriptionListFragment<CategoryItem> {
    @Override
    public final int getAccountType() {
        return 1;
    }

    @Override
    public final void onCategoriesLoaded(List items) {
    }

    /** The category's feeds as tiles (CategoryAdapter 5): a tap opens the feed, its menu the feed's menu sheet. */
    @Override
    public final boolean onCategoryBound(Feed2 category, RecyclerView recyclerView) {
        List<InoreaderFeed> feeds = ((CategoryItem) category).items;
        if (!isAdded() || feeds == null || feeds.isEmpty()) {
            return false;
        }
        List<InoreaderFeedSource> sources = new ArrayList<>();
        for (InoreaderFeed feed : feeds) {
            InoreaderFeedSource source = new InoreaderFeedSource();
            source.feed = feed;
            sources.add(source);
        }
        CategoryAdapter adapter = new CategoryAdapter(recyclerView.getContext(), sources, 5);
        adapter.selectionListener = new CategoryActionListener(this);
        adapter.decorator = new CategoryActionListener(this);
        recyclerView.setAdapter(adapter);
        return true;
    }

    @Override
    public final void updateSelectionMode(boolean selectionMode) {
        setLoadingState(true);
        CategoryHelper categoryDao = ArticleRepository.getInstance().database.inoreaderCategoryDao();
        ((PlumaDb_Impl) categoryDao.db).getInvalidationTracker()
                .createLiveData(new String[]{"InoreaderCategoryFeedCrossRef", "inoreader_feeds", "inoreader_categories_ext",
                        "inoreader_categories"}, true, new CategoryQueryFunction(categoryDao, 0))
                .observe(getViewLifecycleOwner(), new ResultObserver(this, 3));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady();
    }
}
