package unnamed;

import android.view.View;

/**
 * Swipe row holder of the thumbnail article rows: shows the article through its binding
 * (subclasses override {@link #onBind(ArticleItem, boolean, boolean, View, View)}), with the row's
 * thumbnail shown when the reader shows images.
 */
public abstract class ArticleBinder extends SwipeViewHolder {
    public final boolean showPreviewImage;

    public ArticleBinder(View itemView, boolean swipeable, boolean pressable, boolean reverseSwipe,
                         boolean hapticFeedback, ArticleMeta appearance) {
        super(itemView, swipeable, pressable, reverseSwipe, hapticFeedback, appearance);
        this.showPreviewImage = ReaderSettings.shouldShowImages();
    }

    @Override
    public final void onBind(Article article, boolean markReadOnEnd, boolean ready, View leftSwipeView,
                             View rightSwipeView) {
        onBind((ArticleItem) article, markReadOnEnd, ready, leftSwipeView, rightSwipeView);
    }

    /** Keeps the row's state; subclasses call this first, then show the article. */
    public void onBind(ArticleItem article, boolean markReadOnEnd, boolean ready, View leftSwipeView,
                       View rightSwipeView) {
        super.onBind((Article) article, markReadOnEnd, ready, leftSwipeView, rightSwipeView);
    }
}
