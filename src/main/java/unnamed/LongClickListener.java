package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fills the nested list of a category row (ArticleCache) with the category's feeds; returns false
 * when the category has none to show.
 */
public interface LongClickListener {
    boolean onCategoryBound(Feed2 category, RecyclerView recyclerView);
}
