package unnamed;

import android.view.View;

/**
 * Swipe row holder base of the magazine and comfortable article rows: every bind goes through
 * {@link #onTransition}, which subclasses extend to push the article and the read-later swipe look
 * ({@link #meta}) into their binding.
 */
public abstract class ViewStateBase extends SwipeViewHolder {
    public final ArticleMeta meta;

    public ViewStateBase(View itemView, boolean swipeable, boolean pressable, boolean reverseSwipe,
                         boolean hapticFeedback, ArticleMeta appearance) {
        super(itemView, swipeable, pressable, reverseSwipe, hapticFeedback, appearance);
        this.meta = appearance;
    }

    @Override
    public final void onBind(Article article, boolean markReadOnEnd, boolean ready, View leftSwipeView,
                             View rightSwipeView) {
        onTransition(article, markReadOnEnd, ready, leftSwipeView, rightSwipeView);
    }

    /** Keeps the row's state; subclasses call this first, then show the article. */
    public void onTransition(Article article, boolean markReadOnEnd, boolean ready, View leftSwipeView,
                             View rightSwipeView) {
        super.onBind(article, markReadOnEnd, ready, leftSwipeView, rightSwipeView);
    }
}
