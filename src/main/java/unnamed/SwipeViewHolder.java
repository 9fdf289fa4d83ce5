package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import brisarix.android.rss.reader.R;

/**
 * Base of the swipeable article rows of SwipeCategoryAdapter (the footer row included): keeps the row's
 * swipe backgrounds, its click callbacks (a tap opens the article, a long press its menu) and the
 * read-later swipe look, and the article bound last.
 */
public abstract class SwipeViewHolder extends BaseViewHolder {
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
    /** Whether the row can be swiped now (the producer, as of the last bind). */
    public Producer swipeEnabled;
    /** Shown behind the row swiped backwards (the right swipe view) and forwards (the left one). */
    public View behindLayout;
    public View behindSecondaryLayout;
    /** Whether the swipe has gone far enough to colour that side's view and pulse once. */
    public boolean primaryActionShown;
    public boolean secondaryActionShown;
    /**
     * The action that runs when the swipe ends, as SwipeDragCallback records it on release: 1 mark
     * read, 2 mark unread, 3 read later, 4 remove from read later; 0 none.
     */
    public int pendingAction;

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
        this.behindLayout = rightSwipeView;
        this.behindSecondaryLayout = leftSwipeView;
        this.swipeEnabled = (Producer) producer;
    }

    /** Shows on a swipe view what swiping that way does now: 1 mark read, 2 mark unread. */
    public static void showReadAction(View overlay, int state) {
        ImageView icon = iconOf(overlay);
        if (icon != null) {
            icon.setImageResource(state == 1 ? R.drawable.round_short_text_black_24 : R.drawable.ic_mark_unread);
            icon.setContentDescription(overlay.getContext().getString(state == 1 ? R.string.layouts_mark_read : R.string.mark_unread));
        }
    }

    /** Shows on a swipe view what swiping that way does now: 3 read later, 4 remove from read later. */
    public void showReadLaterAction(View overlay, int state) {
        ImageView icon = iconOf(overlay);
        if (icon != null && appearance != null) {
            icon.setImageResource(state == 3 ? appearance.iconRes : appearance.activeIconRes);
            icon.setContentDescription(state == 3 ? appearance.label : appearance.activeLabel);
        }
    }

    private static ImageView iconOf(View overlay) {
        if (overlay instanceof ImageView) {
            return (ImageView) overlay;
        }
        if (overlay instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) overlay;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof ImageView) {
                    return (ImageView) group.getChildAt(i);
                }
            }
        }
        return null;
    }
}
