package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.TypeCastException;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.utils.swipe.DragDropSwipeRecyclerView;

/**
 * Base adapter for a {@link DragDropSwipeRecyclerView}. It keeps the list content in a differ and attaches a touch
 * helper to the recycler view so that its items can be dragged and swiped.
 */
public abstract class DragDropSwipeController extends BaseItemAdapter {

    /**
     * Holds the list content and delivers its updates and load states to the adapter.
     */
    public final DragState callbackHelper;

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

    /**
     * Set once {@link #allowStateRestoration} has switched the state restoration policy.
     */
    public boolean isDragEnabled;

    public DragDropSwipeController(Converters diffCallback) {
        MainDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
        BackgroundDispatcher backgroundDispatcher = BackgroundDispatchers.instance;
        // Every subclass must also be a DragDropSwipeAdapter, or construction fails with
        // ClassCastException.
        DragDropSwipeAdapter adapter = (DragDropSwipeAdapter) this;
        this.callbackHelper = new DragState(diffCallback, new MultiTypeHolder(adapter), mainDispatcher, backgroundDispatcher);
        // Starts at policy 3 so that allowStateRestoration can switch it to 1 later. Observers are
        // notified of each change.
        this.restorationPolicy = 3;
        this.observable.notifyPolicyChanged();
        registerAdapterDataObserver(new StateObserver(adapter, 2));

        addListener(new DragListener(adapter));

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
     * Switches the state restoration policy from 3 to 1 the first time it is called and notifies the observers.
     */
    public static final void allowStateRestoration(DragDropSwipeAdapter adapter) {
        // isDragEnabled makes the switch happen at most once, even if the policy is later set back
        // to 3.
        if (adapter.restorationPolicy == 3 && !adapter.isDragEnabled) {
            adapter.isDragEnabled = true;
            adapter.restorationPolicy = 1;
            adapter.observable.notifyPolicyChanged();
        }
    }

    /**
     * Calls {@link #drawDivider} with every bound offset whose bit is set in {@code mask} replaced by null.
     */
    public static void drawDividerDefault(DragDropSwipeAdapter adapter, DragDropSwipeRecyclerView view, Canvas canvas,
            ItemHolder viewHolder, Integer startX, Integer topY, Integer endX, Integer bottomY, int mask) {
        // Bits 8, 16, 32 and 64 clear start, top, end and bottom, and alpha is always null. A mask
        // of 0x18 passes null for startX and topY.
        adapter.drawDivider(view, canvas, viewHolder, (mask & 8) != 0 ? null : startX, (mask & 0x10) != 0 ? null : topY,
                (mask & 0x20) != 0 ? null : endX, (mask & 0x40) != 0 ? null : bottomY, null);
    }

    /**
     * Adds a listener that will receive notifications about events occurring on the [DragDropSwipeRecyclerView] adapter controlled
     * by this [DragDropSwipeController]. The first call also starts listening for load state changes.
     */
    public final void addListener(ItemClickListener itemClickListener) {

        DragState callbackHelper = this.callbackHelper;

        AtomicReference listenerRef = callbackHelper.listenerRef;

        // Only the first call installs the load state listener. Every later call just adds the
        // item listener.
        if (listenerRef.get() == null) {

            LoadStatesListener loadStatesListener = callbackHelper.loadStatesListener;

            listenerRef.set(loadStatesListener);

            DragDraftManager draftManager = callbackHelper.draftManager;

            LoadStateHolder loadStates = draftManager.loadStates;

            ((CopyOnWriteArrayList) ((ListenerRegistry) loadStates.listeners).list).add(loadStatesListener);

            LoadStateSnapshot value = (LoadStateSnapshot) ((AtomicState) loadStates.state).getValue();

            // An existing snapshot is delivered at once, so the listener does not wait for the
            // next load state change.
            if (value != null) {

                loadStatesListener.invoke(value);
            }
        }

        callbackHelper.listeners.add(itemClickListener);

    }

    /**
     * The list element's layout orientation.
     *
     * @return Current [Orientation], or null after reporting that it is not defined.
     */
    public final Orientation resolveOrientation() {
        // With no view attached, or a view without an orientation, this goes to the failure path.
        Orientation orientation = recyclerView != null ? recyclerView.getOrientation() : null;
        if (orientation != null) return orientation;
        else {
            Checks.fail("The orientation of the DragDropSwipeRecyclerView is not defined.");
            return null;
        }
    }

    @Override
    public final long getItemId(int position) {
        // Every item reports -1, the value of RecyclerView.NO_ID, so items have no stable ids.
        return -1L;
    }

    /**
     * Draws the divider of the recycler view around the item of [viewHolder] on the sides chosen by the list orientation.
     *
     * @param view The recycler view whose divider is drawn.
     * @param canvas Canvas the divider will be drawn on.
     * @param viewHolder The ViewHolder to which the divider decoration will be applied.
     * @param alpha The alpha to apply to the divider.
     */
    public final void drawDivider(DragDropSwipeRecyclerView view, Canvas canvas, ItemHolder viewHolder, Integer startX, Integer topY, Integer endX, Integer bottomY, Float alpha) {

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
                Failures.unreachable();
                break;
        }

    }

    /**
     * Reads the item at [reason] while holding the differ's lock flag.
     *
     * @param reason Index of the requested item.
     *
     * @return The item at that index.
     */
    public final Object executeWithLock(int reason) {

        DragState callbackHelper = this.callbackHelper;

        AtomicState mutex = callbackHelper.mutex;

        Object result;

        try {

            Object value;

            // Spins until compareAndSet stores TRUE. The current value is accepted whatever it is,
            // and a non-Boolean value throws ClassCastException.
            do {

                value = mutex.getValue();

                ((Boolean) value).booleanValue();

            } while (!mutex.compareAndSet(value, Boolean.TRUE));

            callbackHelper.actionIndex = reason;

            Section innerSection = (Section) callbackHelper.cachedSection.get();

            // A cached section takes precedence over the draft manager's content.
            if (innerSection != null) {

                result = Sections.itemAt(innerSection, reason);

            } else {

                result = callbackHelper.draftManager.getItem(reason);

            }

        } catch (Throwable passthrough) {

            // The flag is cleared before rethrowing, so a failed read does not leave it set.
            Object currentValue;

            do {

                currentValue = mutex.getValue();

                ((Boolean) currentValue).booleanValue();

            } while (!mutex.compareAndSet(currentValue, Boolean.FALSE));

            throw passthrough;

        }

        // The normal path clears the flag the same way. Both paths must reset it.
        Object currentValue;

        do {

            currentValue = mutex.getValue();

            ((Boolean) currentValue).booleanValue();

        } while (!mutex.compareAndSet(currentValue, Boolean.FALSE));

        return result;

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

        ItemTouchListener itemTouchListener = (ItemTouchListener) touchHelper.itemTouchListener;

        RecyclerView oldRecyclerView = touchHelper.recyclerView;

        // Re-attaching to the same view skips the whole move, so nothing is registered twice.
        if (oldRecyclerView != recyclerView) {

            if (oldRecyclerView != null) {

                // Everything the helper registered on the old view is removed before it is bound
                // to the new one.
                oldRecyclerView.Z(touchHelper);

                RecyclerView recyclerViewInner = touchHelper.recyclerView;

                recyclerViewInner.z.remove(itemTouchListener);

                if (recyclerViewInner.A == itemTouchListener) {

                    recyclerViewInner.A = null;
                }

                ArrayList arrayList = touchHelper.recyclerView.L;

                if (arrayList != null) {

                    arrayList.remove(touchHelper);
                }

                ArrayList arrayList2 = touchHelper.recoverAnimations;

                for (int i = arrayList2.size() - 1; i >= 0; i--) {

                    RecoverAnimation recoverAnimation = (RecoverAnimation) arrayList2.get(0);

                    ((SwipeDragCallback) touchHelper.callback).clearView(touchHelper.recyclerView, recoverAnimation.viewHolder);
                }

                arrayList2.clear();

                touchHelper.overdrawChild = null;

                VelocityTracker velocityTracker = touchHelper.velocityTracker;

                if (velocityTracker != null) {

                    // A VelocityTracker must be recycled after use. Nulling it makes the next
                    // gesture obtain a fresh one.
                    velocityTracker.recycle();

                    touchHelper.velocityTracker = null;
                }

                GestureListener selectedStartAnimator = (GestureListener) touchHelper.gestureListener;

                if (selectedStartAnimator != null) {

                    selectedStartAnimator.enabled = false;

                    touchHelper.gestureListener = null;
                }

                if (touchHelper.gestureDetector != null) {

                    touchHelper.gestureDetector = null;
                }
            }

            touchHelper.recyclerView = recyclerView;

            Resources resources = recyclerView.getResources();

            // Escape velocities and touch slop come from the new view's resources and context,
            // because they depend on that view's display.
            touchHelper.swipeEscapeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);

            touchHelper.maxSwipeEscapeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);

            ViewConfiguration viewConfiguration = ViewConfiguration.get(touchHelper.recyclerView.getContext());

            touchHelper.touchSlop = viewConfiguration.getScaledTouchSlop();

            touchHelper.recyclerView.h(touchHelper, -1);

            touchHelper.recyclerView.z.add(itemTouchListener);

            RecyclerView recyclerView2 = touchHelper.recyclerView;

            ArrayList arrayList3 = recyclerView2.L;

            if (arrayList3 == null) {

                arrayList3 = new ArrayList();

                recyclerView2.L = arrayList3;
            }

            arrayList3.add(touchHelper);

            touchHelper.gestureListener = new GestureListener(touchHelper, 0);

            // The detector is rebuilt for each view because it is created with that view's
            // context.
            touchHelper.gestureDetector = new MultiTypeHolder(touchHelper.recyclerView.getContext(), (GestureListener) touchHelper.gestureListener);
        }

        // Send recycler view to callback class.
        this.swipeCallback.recyclerView = view;

    }

    /**
     * Builds a copy of the items the adapter currently shows, together with the counts before and after them.
     *
     * @return Snapshot of the current items.
     */
    public final Snapshot buildSnapshot() {

        DragState dragState = this.callbackHelper;

        Section section = (Section) dragState.cachedSection.get();

        if (section != null) {

            // count is the last index. For an empty section it is -1, so the loop is skipped and
            // the snapshot holds no items. A size of 3 copies indices 0 to 2.
            int count = section.size - 1;

            ArrayList outerList = new ArrayList();

            if (count >= 0) {

                for (int i = 0; i <= count; i++) {

                    outerList.add(section.getItem(i));

                }

            }

            return new Snapshot(outerList, section.leadingCount, section.trailingCount);

        } else {

            DragDraftManager currentManager = dragState.draftManager;

            Section nestedSection = currentManager.section;

            int c = nestedSection.leadingCount;
            int d = nestedSection.trailingCount;

            ArrayList treeList = nestedSection.pages;

            ArrayList result = new ArrayList();

            // Pages are flattened in order into one list, keeping the leading and trailing counts
            // unchanged.
            for (Object outerObj : treeList) {

                IndexHolder outerSection = (IndexHolder) outerObj;

                CollectionUtils.addAll(result, outerSection.elements);

            }

            return new Snapshot(result, c, d);

        }

    }

    /**
     * Submits [contentItem] to the differ on the coroutine scope kept by [traversalState], creating and starting that scope first if needed.
     */
    public final void dispatchAction(EventTraversalState traversalState, ContentItem contentItem) {

        DragState callbackHelper = this.callbackHelper;

        // Each submission gets a new, strictly increasing id that is passed to its SubmitTask.
        int actionId = callbackHelper.actionCounter.incrementAndGet();

        AtomicReference scopeRef = (AtomicReference) traversalState.registry.scopeRef;

        ScopeHolder hl;

        outer:
        while (true) {

            // The scope holder is created lazily and shared by all later submissions.
            hl = (ScopeHolder) scopeRef.get();

            if (hl != null) break;

            ParentJob job = new ParentJob(null);

            ScopeContext coroutineContext = ErrorMessages.combine(job, MainDispatcherHolder.dispatcher.immediate);

            hl = new ScopeHolder(traversalState, coroutineContext);

            do {

                // Only the thread that wins compareAndSet stores its holder and starts
                // DiffSuspendLambda on it. A loser leaves the do loop, and the outer loop re-reads
                // and uses the winner's holder, dropping its own unstarted one.
                if (scopeRef.compareAndSet(null, hl)) {

                    AccessibilityUtils.launch(hl, MainDispatcherHolder.dispatcher.immediate, null, new DiffSuspendLambda(hl, null, 3), 2);
                    break outer;
                }

            } while (scopeRef.get() == null);
        }

        // Every submission, the first included, is launched on the shared holder.
        AccessibilityUtils.launch(hl, null, null, new SubmitTask(callbackHelper, actionId, contentItem, null), 3);
    }

}
