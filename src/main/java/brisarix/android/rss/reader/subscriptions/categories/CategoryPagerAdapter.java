package brisarix.android.rss.reader.subscriptions.categories;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.Feed2;
import unnamed.SubscriptionsSortLoader;

/**
 * CategoryActivity's pages: one category fragment per category of items (Feed2), with the
 * arguments the category list gives it. Page ids follow the category ids, so a page keeps its
 * fragment when the list is reloaded and categories are added, removed or moved.
 */
public class CategoryPagerAdapter extends FragmentStateAdapter {
    public List items = new ArrayList();
    private final HashMap<String, Long> pageIds = new HashMap<>();

    public CategoryPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    /** Shows the current items. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    public final Feed2 getCategory(int position) {
        return (Feed2) items.get(position);
    }

    @Override
    public Fragment createFragment(int position) {
        Feed2 category = getCategory(position);
        Bundle args = new Bundle();
        args.putString(CategoryActivity.KEY_CATEGORY_ID, category.getId());
        args.putString(CategoryActivity.KEY_CATEGORY_TITLE, category.getTitle());
        args.putInt(CategoryActivity.KEY_ACCOUNT_TYPE, category.getAccountType());
        Fragment fragment = new SubscriptionsSortLoader();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return pageId(getCategory(position).getId());
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Object item : items) {
            if (pageId(((Feed2) item).getId()) == itemId) {
                return true;
            }
        }
        return false;
    }

    private long pageId(String categoryId) {
        Long id = pageIds.get(categoryId);
        if (id == null) {
            id = (long) pageIds.size();
            pageIds.put(categoryId, id);
        }
        return id;
    }
}
