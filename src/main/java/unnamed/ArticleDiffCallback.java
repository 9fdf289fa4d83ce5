package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/** Diff of article rows for SwipeCategoryAdapter: same row when the ids match, same content when equal. */
public final class ArticleDiffCallback extends DiffUtil.ItemCallback<Object> {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (oldItem instanceof Article && newItem instanceof Article) {
            String oldId = ((Article) oldItem).getId();
            return oldId != null && oldId.equals(((Article) newItem).getId());
        }
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
