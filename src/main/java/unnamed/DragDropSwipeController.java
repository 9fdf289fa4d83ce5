package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.TypeCastException;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.utils.swipe.DragDropSwipeRecyclerView;
import brisarix.android.rss.reader.utils.swipe.SwipeOrientation;
import brisarix.android.rss.reader.utils.swipe.AnimResolver;

/**
 * Base adapter for a {@link DragDropSwipeRecyclerView}. It keeps the list content in a differ and attaches a touch
 * helper to the recycler view so that its items can be dragged and swiped.
 */
public abstract class DragDropSwipeController extends PagingDataAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * Associated recycler view.
     */
    public DragDropSwipeRecyclerView recyclerView;

    /**
     * Touch helper linking this class with the recycler view; it dispatches the drag and swipe events to {@link #swipeCallback}.
     */
    public final TouchHelper touchHelper;

    /**
     * Receives the drag and swipe events from the touch helper.
     */
    public final SwipeDragCallback swipeCallback;

    public DragDropSwipeController(DiffUtil.ItemCallback<Object> diffCallback) {
        // PagingDataAdapter keeps the list content in its differ and delivers the load states.
        super(diffCallback);
        DragDropSwipeController adapter = this;

        AdapterCallback moveConfig = new AdapterCallback(adapter, 14);
        DecoderConfig swipeConfig = new DecoderConfig(adapter, 14);
        AppWidgetGroup removeConfig = new AppWidgetGroup(adapter, 13);
        KeepListUpdateCallback isDragEnabledCallback = new KeepListUpdateCallback(adapter, 15);

        // recyclerView is still null at this point. The callback receives the real view in
        // onAttachedToRecyclerView.
        swipeCallback = new SwipeDragCallback(moveConfig, swipeConfig, removeConfig, isDragEnabledCallback,
                recyclerView);

        touchHelper = new TouchHelper(swipeCallback);

    }

    /**
     * Calls {@link #drawDivider} with every bound offset whose bit is set in {@code mask} replaced by null.
     */
    public static void drawDividerWithDefaults(DragDropSwipeController adapter, DragDropSwipeRecyclerView view, Canvas canvas,
            RecyclerView.ViewHolder viewHolder, Integer startX, Integer topY, Integer endX, Integer bottomY, int mask) {
        // Bits 8, 16, 32 and 64 clear start, top, end and bottom, and alpha is always null. A mask
        // of 0x18 passes null for startX and topY.
        adapter.drawDivider(view, canvas, viewHolder, (mask & 8) != 0 ? null : startX, (mask & 0x10) != 0 ? null : topY,
                (mask & 0x20) != 0 ? null : endX, (mask & 0x40) != 0 ? null : bottomY, null);
    }

    /**
     * The list element's layout orientation.
     *
     * @return Current [Orientation], or null after reporting that it is not defined.
     */
    public final SwipeOrientation resolveOrientation() {
        // With no view attached, or a view without an orientation, this goes to the failure path.
        SwipeOrientation orientation = recyclerView != null ? recyclerView.getOrientation() : null;
        if (orientation != null) return orientation;
        else {
            ErrorLog.report("The orientation of the DragDropSwipeRecyclerView is not defined.");
            return null;
        }
    }

    /**
     * Draws the divider of the recycler view around the item of [viewHolder] on the sides chosen by the list orientation.
     *
     * @param view The recycler view whose divider is drawn.
     * @param canvas Canvas the divider will be drawn on.
     * @param viewHolder The ViewHolder to which the divider decoration will be applied.
     * @param alpha The alpha to apply to the divider.
     */
    public final void drawDivider(DragDropSwipeRecyclerView view, Canvas canvas, RecyclerView.ViewHolder viewHolder, Integer startX, Integer topY, Integer endX, Integer bottomY, Float alpha) {

        View itemView = viewHolder.itemView;

        Drawable drawable = view.getDividerDrawable$app();
        // Without a divider drawable there is nothing to draw.
        if (drawable == null) return;

        // Relies on the Orientation constant order. Ordinals 0-1 draw with startX and endX, 2-3
        // with topY and bottomY, and 4-5 with both. Reordering the enum changes which sides get a
        // divider.
        switch (resolveOrientation().ordinal()) {
            case 0:
            case 1:
                AnimResolver.drawStart(itemView, canvas, drawable, startX, endX, alpha);
                break;
            case 2:
            case 3:
                AnimResolver.drawEnd(itemView, canvas, drawable, topY, bottomY, alpha);
                break;
            case 4:
            case 5:
                AnimResolver.drawStart(itemView, canvas, drawable, startX, endX, alpha);
                AnimResolver.drawEnd(itemView, canvas, drawable, topY, bottomY, alpha);
                break;
            default:
                ExceptionUtils.throwUnmatchedBranch();
                break;
        }

    }

    /**
     * Reads the item at [reason] from the differ (PagingDataAdapter.getItem, which also tells the
     * pager which item was read).
     *
     * @param reason Index of the requested item.
     *
     * @return The item at that index.
     */
    public final Object executeWithLock(int reason) {
        return getItem(reason);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {

        // Ensure the RecyclerView is the correct one.
        if (!(recyclerView instanceof DragDropSwipeRecyclerView))
            throw new TypeCastException("The recycler view must be an extension of DragDropSwipeRecyclerView.");

        // Delete internal access to the original recycler view element.
        this.recyclerView = null;
        // Delete the swipe callback's access to the recycler view as well.
        this.swipeCallback.recyclerView = null;

    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {

        // Ensure the RecyclerView is the correct one.
        if (!(recyclerView instanceof DragDropSwipeRecyclerView))
            throw new TypeCastException("The recycler view must be an extension of DragDropSwipeRecyclerView.");

        // Take internal access to the original recycler view element.
        DragDropSwipeRecyclerView view = this.recyclerView = (DragDropSwipeRecyclerView) recyclerView;

        // Move the touch helper from the recycler view it was attached to, if any, onto this one.
        TouchHelper touchHelper = this.touchHelper;
        touchHelper.attachToRecyclerView(recyclerView);
        // The swipe directions follow the list's orientation.
        this.swipeCallback.orientation = view.getOrientation();

        // Send recycler view to callback class.
        this.swipeCallback.recyclerView = view;

    }

    /** A row's swipe starts (told by the callback's state listener); subclasses act on it. */
    public void onSwipeStarted(BaseViewHolder viewHolder) {
    }

    /** A row's swipe has ended, the row back in place or swiped out; subclasses act on it. */
    public void onSwipeAnimationFinished(BaseViewHolder viewHolder) {
    }
}
