package unnamed;

import androidx.fragment.app.Fragment;

import brisarix.android.rss.reader.R;

/**
 * The category's view filter, opened from its story list (arguments KEY_CATEGORY_ID,
 * KEY_CATEGORY_TITLE, KEY_CATEGORY_VIEW_FILTER): unread only (0) or all stories (1), as the
 * list menus use them. The chosen filter is stored through the parent list's category, and the
 * list is read again.
 */
public class CategoryDetailFragment extends RadioChoiceSheet {

    @Override
    public final int getTitleRes() {
        return R.string.w8h_category_view_filter;
    }

    @Override
    public final int[] getLabels() {
        return new int[]{R.string.layouts_unread_only, R.string.widget_show_all};
    }

    @Override
    public final int[] getValues() {
        return new int[]{0, 1};
    }

    @Override
    public final int getSelectedValue() {
        return getArguments() != null ? getArguments().getInt("KEY_CATEGORY_VIEW_FILTER") : 0;
    }

    @Override
    public final int getButtonId() {
        return R.id.w8h_apply_view_filter;
    }

    @Override
    public final int getButtonLabel() {
        return R.string.w5c_apply;
    }

    @Override
    public final void onChosen(int value) {
        Fragment parent = getParentFragment();
        if (parent instanceof ArticleListFragment2) {
            ArticleListFragment2<?, ?> list = (ArticleListFragment2<?, ?>) parent;
            list.setArticleFilter(value);
            list.forceRefresh = true;
            list.refreshList();
        }
    }
}
