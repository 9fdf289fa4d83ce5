package brisarix.android.rss.reader.utils.swipe;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list view for swipeable article rows: a RecyclerView that keeps the list orientation
 * and the layout to show behind a row while it is swiped away. The swipe gesture itself is handled
 * by the adapter's touch helper (DragDropSwipeController, SwipeDragCallback). The list's layout
 * sets none of the behind-row colours, icons or divider, so those keep their defaults (none).
 */
public class DragDropSwipeRecyclerView extends RecyclerView {

    private SwipeOrientation orientation;
    private int behindSwipedItemLayoutId;
    private int behindSwipedItemSecondaryLayoutId;
    private boolean longPressToStartDragging;

    public DragDropSwipeRecyclerView(Context context) {
        super(context);
    }

    public DragDropSwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DragDropSwipeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SwipeOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(SwipeOrientation orientation) {
        this.orientation = orientation;
    }

    public int getBehindSwipedItemLayoutId() {
        return behindSwipedItemLayoutId;
    }

    public void setBehindSwipedItemLayoutId(int layoutId) {
        this.behindSwipedItemLayoutId = layoutId;
    }

    public int getBehindSwipedItemSecondaryLayoutId() {
        return behindSwipedItemSecondaryLayoutId;
    }

    public void setBehindSwipedItemSecondaryLayoutId(int layoutId) {
        this.behindSwipedItemSecondaryLayoutId = layoutId;
    }

    private View behindSwipedItemLayout;
    private View behindSwipedItemSecondaryLayout;

    /** The view shown behind a row swiped backwards, when the row has none of its own. */
    public View getBehindSwipedItemLayout$app() {
        if (behindSwipedItemLayout == null && behindSwipedItemLayoutId != 0) {
            behindSwipedItemLayout = LayoutInflater.from(getContext()).inflate(behindSwipedItemLayoutId, null, false);
        }
        return behindSwipedItemLayout;
    }

    /** The view shown behind a row swiped forwards, when the row has none of its own. */
    public View getBehindSwipedItemSecondaryLayout$app() {
        if (behindSwipedItemSecondaryLayout == null && behindSwipedItemSecondaryLayoutId != 0) {
            behindSwipedItemSecondaryLayout = LayoutInflater.from(getContext()).inflate(behindSwipedItemSecondaryLayoutId, null, false);
        }
        return behindSwipedItemSecondaryLayout;
    }

    private Integer behindSwipedItemBackgroundColor;
    private Integer behindSwipedItemBackgroundSecondaryColor;
    private Drawable behindSwipedItemIconDrawable;
    private Drawable behindSwipedItemIconSecondaryDrawable;
    private boolean behindSwipedItemCenterIcon;
    private float behindSwipedItemIconMargin;
    private boolean reduceItemAlphaOnSwiping;
    private Drawable dividerDrawable;

    public Integer getBehindSwipedItemBackgroundColor() {
        return behindSwipedItemBackgroundColor;
    }

    public Integer getBehindSwipedItemBackgroundSecondaryColor() {
        return behindSwipedItemBackgroundSecondaryColor;
    }

    public Drawable getBehindSwipedItemIconDrawable$app() {
        return behindSwipedItemIconDrawable;
    }

    public Drawable getBehindSwipedItemIconSecondaryDrawable$app() {
        return behindSwipedItemIconSecondaryDrawable;
    }

    public boolean getBehindSwipedItemCenterIcon() {
        return behindSwipedItemCenterIcon;
    }

    public float getBehindSwipedItemIconMargin() {
        return behindSwipedItemIconMargin;
    }

    /** Whether a row fades as it is swiped further. */
    public boolean getReduceItemAlphaOnSwiping() {
        return reduceItemAlphaOnSwiping;
    }

    public Drawable getDividerDrawable$app() {
        return dividerDrawable;
    }

    /** Whether a long press on a row starts dragging it (off unless set). */
    public boolean getLongPressToStartDragging() {
        return longPressToStartDragging;
    }

    public void setLongPressToStartDragging(boolean enabled) {
        this.longPressToStartDragging = enabled;
    }

    /** Told after reload() rebound the rows. */
    public interface OnReloadListener {
        void onReloaded(DragDropSwipeRecyclerView list);
    }

    private OnReloadListener reloadListener;

    public void setListener(OnReloadListener listener) {
        reloadListener = listener;
    }

    /** Rebinds every row from the adapter's current items, then tells the listener. */
    public void reload() {
        Adapter<?> adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (reloadListener != null) {
            reloadListener.onReloaded(this);
        }
    }
}
