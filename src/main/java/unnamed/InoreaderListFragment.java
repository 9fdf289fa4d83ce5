package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb_Impl;

/**
 * The Inoreader account's categories (account type 1), in the user's order. The rows have no
 * nested feed list. Used e.g. by the widget configuration in selection mode.
 */
public class InoreaderListFragment extends SubscriptionListFragment<InoreaderCategoryChip> {
    @Override
    public final int getAccountType() {
        return 1;
    }

    @Override
    public final void onCategoriesLoaded(List items) {
    }

    @Override
    public final boolean onCategoryBound(Feed2 category, RecyclerView recyclerView) {
        return false;
    }

    @Override
    public final void updateSelectionMode(boolean selectionMode) {
        setLoadingState(true);
        CategoryDao categoryDao = ArticleRepository.getInstance().database.getCategoryDao();
        ((PlumaDb_Impl) categoryDao.database).getInvalidationTracker()
                .createLiveData(new String[]{"inoreader_categories_ext", "inoreader_categories"}, true, new CategoryDaoQuery(categoryDao, 1))
                .observe(getViewLifecycleOwner(), new ResultObserver(this, 3));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady();
    }
}
