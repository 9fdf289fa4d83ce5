/*
 * View holder that shows one FeedArticle through a data binding. It reports clicks on its
 * container, together with the bound item, to the selection listener.
 */
package unnamed;

import android.view.View;

public final class ArticleViewHolder extends BindingViewHolder {

    public final ArticleItemBinding binding;

    public ArticleViewHolder(ArticleItemBinding binding) {
        super(binding.root, false);
        this.binding = binding;
        binding.container.setOnClickListener(this);
    }

    @Override
    public final void bind(Object item) {
        this.bindItem((FeedArticle) item);
    }

    public final void bindItem(FeedArticle article) {
        this.boundItem = article;
        ArticleItemBinding bind = this.binding;
        bind.article = article;
        synchronized (bind) {
            // OR-ing 1 into dirtyFlags under the binding's lock, then requesting a rebind and
            // executing the pending bindings, makes the new article appear at once rather than on
            // the next frame.
            bind.dirtyFlags |= 1L;
        }

        bind.notifyChanged();
        bind.requestRebind();
        this.binding.executePendingBindings();
    }

    /** A click on the row opens its article (the selection listener: PreviewFeedActivity). */
    @Override
    public final void onClick(View view) {
        if (selectionListener != null && boundItem != null) {
            selectionListener.onItemClick(getBindingAdapterPosition(), view, boundItem);
        }
    }
}
