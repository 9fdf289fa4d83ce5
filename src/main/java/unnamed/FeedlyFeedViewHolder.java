package unnamed;

import android.view.View;

import brisarix.android.rss.reader.model.FeedlyFeedDetail;

/**
 * Row of CategoryAdapter type 3: a feed found by a discover search (icon, title, description)
 * with a subscribe button, tinted active while the feed is subscribed. Clicks on the row and on
 * the button both reach the selection listener, which tells them apart by the view's id.
 */
public final class FeedlyFeedViewHolder extends BindingViewHolder {
    public final feedlyFeedBinding binding;

    public FeedlyFeedViewHolder(feedlyFeedBinding binding) {
        super(binding.root, true);
        this.binding = binding;
        if (binding.subscribeButton != null) {
            binding.subscribeButton.setOnClickListener(this);
        }
    }

    public final void bindItem(FeedlyFeedDetail detail) {
        boundItem = detail;
        String subtitle = detail.description != null && !detail.description.isEmpty() ? detail.description : detail.website;
        binding.setTexts(detail.getTitle(), subtitle);
        binding.setImage(detail.getImageUrl());
        if (binding.subscribeButton != null) {
            binding.subscribeButton.setSelected(detail.isSubscribed);
            binding.subscribeButton.setColorFilter(detail.isSubscribed ? ReaderSettings.appTheme.selectedAccentColor : ReaderSettings.appTheme.secondaryTextColor);
        }
    }

    @Override
    public final void onClick(View view) {
        if (selectionListener != null && boundItem != null) {
            selectionListener.onItemClick(getBindingAdapterPosition(), view, boundItem);
        }
    }
}
