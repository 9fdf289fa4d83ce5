/*
 * Binds one top-story card. bindItem stores the story as the bound item and fills the title, feed
 * and image. Taps go to the selection listener with the adapter position. Long presses open the
 * story's menu through the decorator.
 */
package unnamed;

import android.view.View;

/** Row of CategoryAdapter type 6: a top-story card (picture, title, feed). Click opens it, long press its menu. */
public final class TopStoryViewHolder extends BindingViewHolder implements View.OnLongClickListener {
    public final topStoryBinding binding;

    public TopStoryViewHolder(topStoryBinding binding) {
        super(binding.root, true);
        this.binding = binding;
        binding.root.setOnLongClickListener(this);
    }

    public final void bindItem(FeedArticleItem story) {
        boundItem = story;
        binding.setTexts(story.getTitle(), story.getFeedTitle());
        binding.setImage(story.getImageUrl());
    }

    @Override
    public final void onClick(View view) {
        // Clicks that arrive before bindItem, or with no listener set, are ignored.
        if (selectionListener != null && boundItem != null) {
            selectionListener.onItemClick(getBindingAdapterPosition(), view, boundItem);
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        if (decorator == null || boundItem == null) {
            // Returning false leaves the long press unconsumed when there is no decorator or bound
            // story.
            return false;
        }
        decorator.onItemMenuClick(boundItem);
        return true;
    }
}
