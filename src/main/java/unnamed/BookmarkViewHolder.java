/*
 * Binds a bookmarked article into its row and routes taps on it. bindItem stores the article as
 * boundItem and fills in the texts and picture. onClick passes the adapter position, view and
 * stored article to the selection listener, and onLongClick hands the article to the decorator's
 * menu. Both handlers do nothing until bindItem has run and the listener they need is set.
 */
package unnamed;

import android.view.View;

/** Row of CategoryAdapter type 0: a bookmarked article (title, feed, picture). Click opens it, long press its menu. */
public final class BookmarkViewHolder extends BindingViewHolder implements View.OnLongClickListener {
    public final bookmarkBinding binding;

    public BookmarkViewHolder(bookmarkBinding binding) {
        super(binding.root, true);
        this.binding = binding;
        binding.root.setOnLongClickListener(this);
    }

    public final void bindItem(ArticleItem article) {
        boundItem = article;
        binding.setTexts(article.getTitle(), article.getFeedTitle());
        binding.setImage(article.getImageUrl());
    }

    @Override
    public final void onClick(View view) {
        if (selectionListener != null && boundItem != null) {
            selectionListener.onItemClick(getBindingAdapterPosition(), view, boundItem);
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returning false here leaves the long press unconsumed, so the view's own long-press
        // handling still runs.
        if (decorator == null || boundItem == null) {
            return false;
        }
        decorator.onItemMenuClick(boundItem);
        return true;
    }
}
