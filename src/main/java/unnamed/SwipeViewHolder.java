package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the swipeable article rows of SwipeCategoryAdapter (the footer row included): keeps the row's
 * swipe backgrounds, its click callbacks (a tap opens the article, a long press its menu) and the
 * read-later swipe look, and the article bound last.
 */
public abstract class SwipeViewHolder extends RecyclerView.ViewHolder {
    /** Swipe handler of this row, created on its first bind by the adapter. */
    public Object producer;
    public View leftSwipeView;
    public View rightSwipeView;
    public ItemClickListener listener;
    public ItemClickHandler binder;
    /** A row that can't be swiped / pressed (the footer) ignores touches. */
    public boolean touchDisabled;
    public boolean pressDisabled;
    public final boolean swipeFeatureEnabled;
    public final boolean swipeVibrateEnabled;
    public final ArticleMeta appearance;
    public Article article;
    public boolean markReadOnEnd;
    public boolean ready;

    public SwipeViewHolder(View itemView, boolean swipeable, boolean pressable, boolean reverseSwipe,
                           boolean hapticFeedback, ArticleMeta appearance) {
        super(itemView);
        this.touchDisabled = !swipeable;
        this.pressDisabled = !pressable;
        this.swipeFeatureEnabled = reverseSwipe;
        this.swipeVibrateEnabled = hapticFeedback;
        this.appearance = appearance;
        if (pressable) {
            // A tap opens the bound article (listener.onItemClick), a long press its menu.
            itemView.setOnClickListener(view -> {
                if (listener != null && article != null) {
                    listener.onItemClick(getBindingAdapterPosition(), view, article);
                }
            });
            itemView.setOnLongClickListener(view -> {
                if (binder == null || article == null) {
                    return false;
                }
                binder.onItemMenuClick(article);
                return true;
            });
        }
    }

    public void onBind(Article article, boolean markReadOnEnd, boolean ready, View leftSwipeView,
                       View rightSwipeView) {
        this.article = article;
        this.markReadOnEnd = markReadOnEnd;
        this.ready = ready;
        this.leftSwipeView = leftSwipeView;
        this.rightSwipeView = rightSwipeView;
    }
}
