package unnamed;

import android.view.View;

import brisarix.android.rss.reader.model.Feed;

/**
 * Favourite feed row of AccountFeedAdapter (item_favorite_channel): a click reports the feed to
 * selectionListener, a long press to the row menu handler (decorator).
 */
public final class FavoriteChannelViewHolder extends BindingViewHolder implements View.OnLongClickListener {
    public final FavoriteChannelItemBinding binding;
    public Feed feed;

    public FavoriteChannelViewHolder(FavoriteChannelItemBinding binding) {
        super(binding.root, true);
        this.binding = binding;
        binding.root.setOnLongClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (selectionListener != null && feed != null) {
            selectionListener.onItemClick(getBindingAdapterPosition(), view, feed);
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        if (decorator != null && feed != null) {
            decorator.onItemMenuClick(feed);
            return true;
        }
        return false;
    }
}
