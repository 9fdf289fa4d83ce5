/*
 * Drives a swipeable article list. It builds the row holders for each layout, binds articles with
 * their swipe background views and touch handling, and runs swipe actions when a swipe ends. The
 * constructor reads the swipe direction and haptic settings once, from the signed-in user's
 * preferences or, when those are absent, from shared preferences. It also builds the read-later
 * action look that every holder it creates shares. Swipe start and finish are reported to
 * swipeFingerLiftCallback, while swipeStartCallback and swipeFinishCallback are handed to each new
 * holder.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.model.User;

public final class SwipeCategoryAdapter extends DragDropSwipeController implements ItemListProvider {
    public final boolean hapticFeedback;
    public boolean ready;
    public final boolean reverseSwipe;
    /**
     * Built once in the constructor, so later changes to the read-later mode do not reach this
     * adapter.
     */
    public final ArticleMeta swipeActions;
    public ArticleActionCallback swipeFingerLiftCallback;
    public ItemClickListener swipeStartCallback;
    public ItemClickHandler swipeFinishCallback;
    public boolean swipeMarkReadOnEnd;
    /**
     * Returned as the view type for every row; the constructor does not set it, so unless it is
     * assigned from outside it keeps Java's default 0, which onCreateViewHolder maps to the
     * magazine layout.
     */
    public int pageType;

    /**
     * The pageType parameter only picks the read-later look and is not stored in the pageType
     * field; markReadOnEnd is passed to every bind.
     */
    public SwipeCategoryAdapter(int pageType, boolean markReadOnEnd) {
        super(new ArticleDiffCallback());
        this.swipeMarkReadOnEnd = markReadOnEnd;
        
        // Initialize reverseSwipe based on user preferences
        boolean pageReload = ReaderSettings.reloadPending;
        User user = AppContainer.getComponent().getUser();
        // A user with preferences takes precedence; otherwise the device setting is used,
        // defaulting to the normal swipe direction.
        if (user != null && user.preferences != null) {
            this.reverseSwipe = user.preferences.reverseSwipeDirection;
        } else {
            this.reverseSwipe = PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
                    .getBoolean("KEY_REVERSE_SWIPE_DIRECTION", false);
        }

        // Initialize hapticFeedback based on user preferences
        User hapticUser = AppContainer.getComponent().getUser();
        if (hapticUser != null && hapticUser.preferences != null) {
            this.hapticFeedback = hapticUser.preferences.provideHapticFeedbackOnGesture;
        } else {
            // Without user preferences, haptic feedback defaults to on.
            this.hapticFeedback = PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
                    .getBoolean("KEY_SWIPE_HAPTIC_FEEDBACK", true);
        }

        // Initialize swipeActions
        Context context = Pluma.instance;
        int primaryReadLaterMode = ReaderSettings.getPrimaryReadLaterMode();
        ArticleMeta meta = new ArticleMeta();
        meta.mode = primaryReadLaterMode;

        // Modes 1 and 2 use the same icon and label for both states. Mode 3 gets its own look only
        // when pageType is 2; otherwise it falls through to the default look, whose active state
        // shows a remove icon and label. For example, mode 3 with pageType 1 shows ic_read_later.
        if (primaryReadLaterMode == 1) {
            // Pocket
            meta.iconRes = R.drawable.ic_pocket_mono;
            meta.activeIconRes = R.drawable.ic_pocket_mono;
            meta.label = context.getString(R.string.save_to_pocket);
            meta.activeLabel = context.getString(R.string.save_to_pocket);
            meta.tint = ReaderSettings.appTheme.pocketColor;
        } else if (primaryReadLaterMode == 2) {
            // Instapaper
            meta.iconRes = R.drawable.ic_instapaper;
            meta.activeIconRes = R.drawable.ic_instapaper;
            meta.label = context.getString(R.string.save_to_instapaper);
            meta.activeLabel = context.getString(R.string.save_to_instapaper);
            meta.tint = -12303292;
        } else if (primaryReadLaterMode == 3 && pageType == 2) {
            // Feedly
            meta.iconRes = R.drawable.feedly_mono;
            meta.activeIconRes = R.drawable.feedly_mono;
            meta.label = context.getString(R.string.read_later);
            meta.activeLabel = context.getString(R.string.remove_read_later);
            meta.tint = ReaderSettings.appTheme.feedlyColor;
        } else {
            // Default Read Later
            meta.tint = ReaderSettings.appTheme.readLaterColor;
            meta.iconRes = R.drawable.ic_read_later;
            meta.activeIconRes = R.drawable.round_remove_circle_black_24;
            meta.label = context.getString(R.string.read_later);
            meta.activeLabel = context.getString(R.string.remove_read_later);
        }
        this.swipeActions = meta;
        this.ready = true;
    }

    @Override
    public final List getItems() {
        // Returns the items of the current snapshot() rather than a stored list.
        return snapshot().getItems();
    }

    @Override
    public final int getItemViewType(int position) {
        // All positions share one view type, so a list shows a single layout at a time.
        return this.pageType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SwipeViewHolder swipeHolder = (SwipeViewHolder) viewHolder;
        View itemView = swipeHolder.itemView;
        // A null item leaves the holder unbound.
        Object rawArticle = executeWithLock(position);
        
        if (rawArticle != null) {
            // Initialize Swipe Interaction
            if (swipeHolder.producer == null) {
                // The swipe producer is created once per holder and kept across rebinds.
                swipeHolder.producer = new SwipeProducer(swipeHolder, 2, this);
            }

            // Resets alpha so a recycled view doesn't keep a value it was given while it showed
            // another row.
            itemView.setAlpha(1.0f);
            Article article = (Article) rawArticle;

            // Resolve layout resource ID based on swipe direction
            int leftLayoutId = (reverseSwipe ? Integer.valueOf(R.layout.rv_swipe_left_reverse) : Integer.valueOf(R.layout.rv_swipe_left)).intValue();
            // The background is inflated again when it is missing or its id doesn't match the
            // layout for the current direction; without an attached recyclerView that has a
            // context, it stays null.
            if (swipeHolder.leftSwipeView == null || swipeHolder.leftSwipeView.getId() != leftLayoutId) {
                swipeHolder.leftSwipeView = null;
                if (recyclerView != null && recyclerView.getContext() != null) {
                    swipeHolder.leftSwipeView = LayoutInflater.from(recyclerView.getContext()).inflate(leftLayoutId, (ViewGroup) null, false);
                }
            }

            int rightLayoutId = (reverseSwipe ? Integer.valueOf(R.layout.rv_swipe_right_reverse) : Integer.valueOf(R.layout.rv_swipe_right)).intValue();
            if (swipeHolder.rightSwipeView == null || swipeHolder.rightSwipeView.getId() != rightLayoutId) {
                swipeHolder.rightSwipeView = null;
                if (recyclerView != null && recyclerView.getContext() != null) {
                    swipeHolder.rightSwipeView = LayoutInflater.from(recyclerView.getContext()).inflate(rightLayoutId, (ViewGroup) null, false);
                }
            }

            // With long-press dragging enabled, touch events go to a GestureDetector with long
            // press turned on and are handled by ItemTouchGestureListener; otherwise a
            // PassThroughTouchListener is set.
            if (recyclerView != null && recyclerView.getLongPressToStartDragging()) {
                Context context = itemView.getContext();
                GestureDetector detector = new GestureDetector(context, new ItemTouchGestureListener(swipeHolder, this));
                detector.setIsLongpressEnabled(true);
                itemView.setOnTouchListener(new GestureTouchListener(itemView, detector));
            } else {
                itemView.setOnTouchListener(new PassThroughTouchListener());
            }

            View frontView = swipeHolder.leftSwipeView;
            View backView = swipeHolder.rightSwipeView;
            // Hands the article, the mark-read flag, ready and both background views to the
            // holder; either view may be null.
            swipeHolder.onBind(article, swipeMarkReadOnEnd, ready, frontView, backView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        
        SwipeViewHolder holder = null;

        // Footer view type
        if (viewType == 471) {
            View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer, parent, false);
            holder = new FooterViewHolder(footerView, false, false, false, false, null); 
        } 
        else if (viewType == 1 || viewType == 2 || viewType == 3) {
            // Thumbnail Layouts
            ThumbnailArticleBinding binding = (ThumbnailArticleBinding) BindingInflater.inflate(R.layout.item_article_thumbnail, LayoutInflater.from(context), parent);
            boolean isLargeThumb = viewType == 2;
            boolean isSmallThumb = viewType == 3;
            
            holder = new BindingStateListener(binding, reverseSwipe, hapticFeedback, isLargeThumb, isSmallThumb, swipeActions);
        } 
        else if (viewType == 0) {
            // Magazine Layout
            MagazineArticleBinding binding = (MagazineArticleBinding) BindingInflater.inflate(R.layout.item_article_magazine, LayoutInflater.from(context), parent);
            holder = new ViewStateTransition(binding, reverseSwipe, hapticFeedback, swipeActions);
        } 
        else if (viewType == 4) {
            // Comfortable Layout
            ComfortableArticleBinding binding = (ComfortableArticleBinding) BindingInflater.inflate(R.layout.item_article_comfortable, LayoutInflater.from(context), parent);
            holder = new ViewStateTransition(binding, reverseSwipe, hapticFeedback, swipeActions);
        }

        if (holder != null) {
            // Both callbacks are copied when the holder is created, so holders made before a
            // callback changes keep the old one.
            holder.listener = swipeStartCallback;
            holder.binder = swipeFinishCallback;
            return holder;
        } else {
            TypeAdapterDispatcher.throwRuntime("Invalid view type.");
            return null;
        }
    }

    /** A row's swipe starts: the list stops taking the gesture for a pull to refresh. */
    @Override
    public final void onSwipeStarted(BaseViewHolder viewHolder) {
        if (swipeFingerLiftCallback != null) {
            swipeFingerLiftCallback.onCancel();
        }
    }

    /**
     * A row's swipe has ended: the action recorded when the finger lifted (SwipeDragCallback) runs
     * on the row's article, with the read-later look of the list; 0 runs none.
     */
    @Override
    public final void onSwipeAnimationFinished(BaseViewHolder viewHolder) {
        SwipeViewHolder holder = (SwipeViewHolder) viewHolder;
        int action = holder.pendingAction;
        // Cleared before the callback runs, so a later finish on this holder with no new action
        // passes 0 instead of repeating the last action.
        holder.pendingAction = 0;
        holder.primaryActionShown = false;
        holder.secondaryActionShown = false;
        // No action runs when no callback is set or the holder has no article; the pending action
        // is still cleared.
        if (swipeFingerLiftCallback != null && holder.article != null) {
            swipeFingerLiftCallback.onArticleAction(holder.article, action, swipeActions);
        }
    }
}
