/*
 * Draws and drives draggable vertical and horizontal scrollbars over a RecyclerView. Touches pass
 * through onInterceptTouchEvent and onTouchEvent, which pick a thumb, switch to dragging, and turn
 * finger movement into scrollBy calls through getScrollDelta. setState is the one place that
 * manages visibility: it starts the fade in through show(), sets the pressed drawable state and
 * reschedules the delayed hide task. onDrawOver paints track and thumb while the fade is not fully
 * out, and hides the bars whenever the view size changes. Shared fields (thumb centers, drag
 * positions, cached view size) tie drawing, hit testing and scrolling together.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class FastScroller extends ItemDecoration implements TouchListener {
    /**
     * Applied to the vertical thumb while dragging so the StateListDrawable shows its pressed
     * look; EMPTY_STATE_SET restores the normal look.
     */
    public static final int[] PRESSED_STATE_SET = {
            android.R.attr.state_pressed
    };
    public static final int[] EMPTY_STATE_SET = new int[0];
    /**
     * Scratch arrays refilled on every drag move with the usable track span [marginEnd, size -
     * marginEnd] and passed to getScrollDelta.
     */
    public final int[] verticalRange = new int[2];
    public final int[] horizontalRange = new int[2];
    public final StateListDrawable verticalThumb;
    public final Drawable verticalTrack;
    public final StateListDrawable horizontalThumb;
    public final Drawable horizontalTrack;
    public RecyclerView recyclerView;
    public int state = STATE_HIDDEN;
    /**
     * Records which axis the current drag controls; it is reset to DRAG_NONE when the finger
     * lifts.
     */
    public int dragState = DRAG_NONE;

    private static final int STATE_HIDDEN = 0;
    private static final int STATE_VISIBLE = 1;
    private static final int STATE_DRAGGING = 2;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_X = 1;
    private static final int DRAG_Y = 2;

    private static final int ANIMATION_STATE_OUT = 0;
    private static final int ANIMATION_STATE_FADING_IN = 1;
    private static final int ANIMATION_STATE_FADING_OUT = 3;

    /**
     * Posted to the RecyclerView with a delay by setState, and removed before each new delay is
     * scheduled and when callbacks are torn down.
     */
    public final ScrollbarHideTask hideRunnable = new ScrollbarHideTask(this, 7);
    private final ScrollListener scrollListener = new ScrollListener(this, 4);

    public final int verticalThumbWidth;
    public int verticalThumbHeight;
    public final int verticalTrackWidth;

    public int horizontalThumbWidth;
    public final int horizontalThumbHeight;
    public final int horizontalTrackHeight;

    /**
     * Runs the fade in from the current animated value up to 1; the listeners added in the
     * constructor receive its updates and its end.
     */
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0f, 1f);
    public int animationState = ANIMATION_STATE_OUT;

    private static final int SHOW_DURATION_MS = 500;
    private static final int HIDE_DELAY_AFTER_VISIBLE_MS = 1500;
    private static final int HIDE_DELAY_AFTER_DRAGGING_MS = 1200;

    /**
     * Last seen RecyclerView size; onDrawOver compares it every frame to detect a resize.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;

    public boolean verticalVisible = false;
    public final int marginStart;
    public final int marginEnd;

    public boolean horizontalVisible = false;

    /**
     * Thumb centers are used for hit testing, drawing and the 2 px move threshold; the drag fields
     * hold the last finger position along each axis.
     */
    public int verticalThumbCenterY;
    public float verticalDragY;

    public int horizontalThumbCenterX;
    public float horizontalDragX;


    public FastScroller(RecyclerView recyclerView, StateListDrawable verticalThumb, Drawable verticalTrack,
                        StateListDrawable horizontalThumb, Drawable horizontalTrack, int contentWidth,
                        int scrollbarMarginStart, int scrollbarMarginEnd) {
        this.verticalThumb = verticalThumb;
        this.verticalTrack = verticalTrack;
        this.horizontalThumb = horizontalThumb;
        this.horizontalTrack = horizontalTrack;
        // contentWidth acts as a minimum: each size is the larger of it and the drawable's
        // intrinsic width.
        verticalThumbWidth = Math.max(contentWidth, verticalThumb.getIntrinsicWidth());
        verticalTrackWidth = Math.max(contentWidth, verticalTrack.getIntrinsicWidth());
        horizontalThumbHeight = Math.max(contentWidth, horizontalThumb.getIntrinsicWidth());
        horizontalTrackHeight = Math.max(contentWidth, horizontalTrack.getIntrinsicWidth());
        marginStart = scrollbarMarginStart;
        marginEnd = scrollbarMarginEnd;

        // Both vertical drawables start fully opaque.
        verticalThumb.setAlpha(255);
        verticalTrack.setAlpha(255);

        showHideAnimator.addListener(new AnimationEndListener(this));
        showHideAnimator.addUpdateListener(new AnimationUpdateListener(this, 4));

        attachToRecyclerView(recyclerView);
    }

    void attachToRecyclerView(RecyclerView recyclerView) {
        // Attaching to the same view again is a no-op, so callbacks are never registered twice.
        if (this.recyclerView == recyclerView) {
            return;
        }
        // The previous view is detached first so it stops delivering events to this scroller;
        // passing null only detaches.
        if (this.recyclerView != null) {
            destroyCallbacks();
        }
        this.recyclerView = recyclerView;
        if (this.recyclerView != null) {
            setupCallbacks();
        }
    }

    private void setupCallbacks() {
        recyclerView.h(this, -1);
        recyclerView.z.add(this);
        recyclerView.i(scrollListener);
    }

    /**
     * Clears each reference the view holds to this scroller or its scroll listener, and cancels
     * the pending hide so it cannot run after detaching.
     */
    private void destroyCallbacks() {
        recyclerView.Z(this);
        recyclerView.z.remove(this);
        if (recyclerView.A == this) {
            recyclerView.A = null;
        }
        if (recyclerView.s0 != null) {
            recyclerView.s0.remove(scrollListener);
        }
        recyclerView.removeCallbacks(hideRunnable);
    }

    public final void show() {
        // Only the fading-out and out states start a fade in; while already fading in the animator
        // is left alone.
        switch (animationState) {
            case ANIMATION_STATE_FADING_OUT:
                showHideAnimator.cancel();
                // fall through
            case ANIMATION_STATE_OUT:
                animationState = ANIMATION_STATE_FADING_IN;
                // Starting from the current animated value lets a cancelled fade out resume from
                // where it stopped; e.g. at 0.4 the next fade in runs 0.4 to 1 over 500 ms.
                showHideAnimator.setFloatValues((float) showHideAnimator.getAnimatedValue(), 1f);
                showHideAnimator.setDuration(SHOW_DURATION_MS);
                showHideAnimator.setStartDelay(0);
                showHideAnimator.start();
                break;
        }
    }

    @Override
    public final void onTouchEvent(MotionEvent me) {
        // Touches are ignored while the bars are hidden.
        if (state == STATE_HIDDEN) {
            return;
        }

        // A press on either thumb starts a drag; presses elsewhere leave the state unchanged.
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
            boolean insideVerticalTrack = isOnVerticalThumb(me.getX(), me.getY());
            boolean insideHorizontalTrack = isOnHorizontalThumb(me.getX(), me.getY());

            if (insideVerticalTrack || insideHorizontalTrack) {
                // If the point hits both thumbs, the horizontal axis wins.
                if (insideHorizontalTrack) {
                    dragState = DRAG_X;
                    // The cast drops the fractional part of the touch coordinate.
                    horizontalDragX = (int) me.getX();
                } else if (insideVerticalTrack) {
                    dragState = DRAG_Y;
                    verticalDragY = (int) me.getY();
                }
                setState(STATE_DRAGGING);
            }
        }
        else if (me.getAction() == MotionEvent.ACTION_UP && state == STATE_DRAGGING) {
            // Leaving STATE_DRAGGING makes setState schedule the hide after
            // HIDE_DELAY_AFTER_DRAGGING_MS rather than the visible delay.
            verticalDragY = 0;
            horizontalDragX = 0;
            setState(STATE_VISIBLE);
            dragState = DRAG_NONE;
        }
        else if (me.getAction() == MotionEvent.ACTION_MOVE && state == STATE_DRAGGING) {
            // show() restarts the fade in only when the bars are fading out or out; during a
            // steady drag it does nothing.
            show();
            if (dragState == DRAG_X) {
                horizontalScrollTo(me.getX());
            }
            if (dragState == DRAG_Y) {
                verticalScrollTo(me.getY());
            }
        }
    }

    private void verticalScrollTo(float y) {
        final int[] scrollbarRange = verticalRange;
        // The usable span excludes marginEnd at both ends; e.g. viewHeight 1000 and marginEnd 50
        // give [50, 950].
        scrollbarRange[0] = marginEnd;
        scrollbarRange[1] = viewHeight - marginEnd;
        // The finger is clamped into that span, so dragging past either end acts like dragging to
        // the end.
        y = Math.max((float) marginEnd, Math.min((float) (viewHeight - marginEnd), y));
        // Moves under 2 px from the thumb center are dropped without scrolling and without
        // updating verticalDragY.
        if (Math.abs(verticalThumbCenterY - y) < 2) {
            return;
        }
        int scrollingBy = getScrollDelta(
                verticalDragY,
                y,
                scrollbarRange,
                recyclerView.computeVerticalScrollRange(),
                recyclerView.computeVerticalScrollOffset(),
                viewHeight);
        if (scrollingBy != 0) {
            recyclerView.scrollBy(0, scrollingBy);
        }
        // Storing the new position makes the next move measure its delta from here, so deltas are
        // not counted twice.
        verticalDragY = y;
    }

    private void horizontalScrollTo(float x) {
        final int[] scrollbarRange = horizontalRange;
        // Same steps as the vertical path, but over viewWidth; marginEnd is used at both ends here
        // too.
        scrollbarRange[0] = marginEnd;
        scrollbarRange[1] = viewWidth - marginEnd;
        x = Math.max((float) marginEnd, Math.min((float) (viewWidth - marginEnd), x));
        if (Math.abs(horizontalThumbCenterX - x) < 2) {
            return;
        }
        int scrollingBy = getScrollDelta(
                horizontalDragX,
                x,
                scrollbarRange,
                recyclerView.computeHorizontalScrollRange(),
                recyclerView.computeHorizontalScrollOffset(),
                viewWidth);
        if (scrollingBy != 0) {
            recyclerView.scrollBy(scrollingBy, 0);
        }
        horizontalDragX = x;
    }

    /**
     * Turns a finger move along the track into a scroll distance proportional to the scrollable
     * extent. Example: span [50, 950] is 900 px, a move from 100 to 190 is 0.1 of it; scroll range
     * 5000 and container 1000 leave 4000 scrollable px, so 400. At offset 3800 the target 4200 is
     * not below 4000, so it returns 0 instead of scrolling partway.
     */
    public static int getScrollDelta(
            float previousPosition,
            float currentPosition,
            int[] scrollbarRange,
            int scrollbarLength,
            int currentScrollOffset,
            int containerRange
    ) {
        final int scrollbarRangeLength = scrollbarRange[1] - scrollbarRange[0];
        // A zero-length span would divide by zero, so no scroll is made.
        if (scrollbarRangeLength == 0) {
            return 0;
        }
        final float percentChange = (currentPosition - previousPosition) / scrollbarRangeLength;
        final int totalPossibleOffset = scrollbarLength - containerRange;
        final int scrollingBy = (int) (percentChange * totalPossibleOffset);
        final int absoluteOffset = currentScrollOffset + scrollingBy;
        // Moves that would end outside [0, totalPossibleOffset) are dropped entirely rather than
        // clipped.
        if (absoluteOffset < totalPossibleOffset && absoluteOffset >= 0) {
            return scrollingBy;
        } else {
            return 0;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // The literal 1 matches STATE_VISIBLE and 2 matches STATE_DRAGGING or DRAG_Y, as in
        // onTouchEvent.
        if (state == 1) {
            boolean insideVerticalThumb = isOnVerticalThumb(ev.getX(), ev.getY());
            boolean insideHorizontalThumb = isOnHorizontalThumb(ev.getX(), ev.getY());
            // Only a press on a thumb is claimed, returning true; other touches while visible
            // return false so the list handles them.
            if (ev.getAction() == MotionEvent.ACTION_DOWN
                    && (insideVerticalThumb || insideHorizontalThumb)) {
                if (insideHorizontalThumb) {
                    dragState = 1;
                    horizontalDragX = (int) ev.getX();
                } else if (insideVerticalThumb) {
                    dragState = 2;
                    verticalDragY = (int) ev.getY();
                }
                setState(2);
                return true;
            }
        } else if (state == STATE_DRAGGING) {
            // While dragging, every event is claimed.
            return true;
        }
        return false;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent) {
        // On the first frame and after any resize the cached size is refreshed and the bars
        // hidden; nothing is drawn in that frame.
        if (viewWidth != recyclerView.getWidth() || viewHeight != recyclerView.getHeight()) {
            viewWidth = recyclerView.getWidth();
            viewHeight = recyclerView.getHeight();
            setState(STATE_HIDDEN);
            return;
        }

        // Bars are drawn while fading in, shown or fading out, and skipped only once fully out;
        // the visibility flags choose which axes appear.
        if (animationState != ANIMATION_STATE_OUT) {
            if (verticalVisible) {
                drawVerticalScrollbar(canvas);
            }
            if (horizontalVisible) {
                drawHorizontalScrollbar(canvas);
            }
        }
    }

    private void drawVerticalScrollbar(Canvas canvas) {
        int viewWidth = this.viewWidth;
        // In LTR the bar sits at the right edge and the thumb is centred on verticalThumbCenterY,
        // e.g. center 300 and height 100 give top 250.
        int left = viewWidth - verticalThumbWidth;
        int top = verticalThumbCenterY - verticalThumbHeight / 2;
        Drawable thumb = verticalThumb;
        // Drawables are bounded at the origin and placed by translating the canvas, so each
        // translate is undone before returning to leave the canvas as it was.
        thumb.setBounds(0, 0, verticalThumbWidth, verticalThumbHeight);
        int trackWidth = verticalTrackWidth;
        int trackLeft = viewHeight;

        Drawable track = verticalTrack;
        track.setBounds(0, 0, trackWidth, trackLeft);
        WeakHashMap animatorMap = ViewHelper.propertyAnimators;
        // Layout direction 1 is RTL: the bar sits at the left edge and the thumb is mirrored by
        // translating by its width and then scaling x by -1, so the flipped image still covers [0,
        // width].
        if (recyclerView.getLayoutDirection() == 1) {
            track.draw(canvas);
            canvas.translate(verticalThumbWidth, top);
            canvas.scale(-1, 1);
            thumb.draw(canvas);
            canvas.scale(-1, 1);
            canvas.translate(-verticalThumbWidth, -top);
        } else {
            canvas.translate(left, 0);
            track.draw(canvas);
            canvas.translate(0, top);
            thumb.draw(canvas);
            canvas.translate(-left, -top);
        }
    }

    private void drawHorizontalScrollbar(Canvas canvas) {
        int viewHeight = this.viewHeight;
        // The bar runs along the bottom edge with the thumb centred on horizontalThumbCenterX; the
        // track spans the full view width.
        int top = viewHeight - horizontalThumbHeight;
        int left = horizontalThumbCenterX - horizontalThumbWidth / 2;
        Drawable thumb = horizontalThumb;
        thumb.setBounds(0, 0, horizontalThumbWidth, horizontalThumbHeight);

        int trackWidth = viewWidth;
        int trackTop = horizontalTrackHeight;

        Drawable track = horizontalTrack;
        track.setBounds(0, 0, trackWidth, trackTop);

        // Translate to the bottom strip, draw the track, shift right to the thumb, then undo both
        // moves together.
        canvas.translate(0, top);
        track.draw(canvas);
        canvas.translate(left, 0);
        thumb.draw(canvas);
        canvas.translate(-left, -top);
    }

    public final boolean isOnVerticalThumb(float x, float y) {
        WeakHashMap animatorMap = ViewHelper.propertyAnimators;
        // The hit band is the thumb-width strip on the right edge, or the left edge in RTL;
        // vertically the thumb spans center ± half height inclusive, e.g. center 300 and height
        // 100 accept 250 to 350.
        if (recyclerView.getLayoutDirection() == 1 ? x <= (float) verticalThumbWidth
                : x >= (float) (viewWidth - verticalThumbWidth)) {
            int top = verticalThumbCenterY;
            int offsetY = verticalThumbHeight / 2;
            return y >= (float) (top - offsetY) && y <= (float) (top + offsetY);
        }
        return false;
    }

    public final boolean isOnHorizontalThumb(float x, float y) {
        // Only the bottom band of horizontalThumbHeight counts; horizontally the thumb spans
        // center ± half width inclusive.
        if (y >= (float) (viewHeight - horizontalThumbHeight)) {
            int left = horizontalThumbCenterX;
            int offsetX = horizontalThumbWidth / 2;
            return x >= (float) (left - offsetX) && x <= (float) (left + offsetX);
        }
        return false;
    }

    public final void setState(int state) {
        final RecyclerView view = recyclerView;
        ScrollbarHideTask mRunnable = hideRunnable;
        final StateListDrawable mVerticalThumb = verticalThumb;
        // Entering a drag shows the pressed thumb and cancels any pending hide so the bar stays up
        // while dragging.
        if (state == STATE_DRAGGING && this.state != STATE_DRAGGING) {
            mVerticalThumb.setState(PRESSED_STATE_SET);
            view.removeCallbacks(mRunnable);
        }
        // Switching to hidden only requests a redraw; any other state calls show().
        if (state == 0) {
            view.invalidate();
        } else {
            show();
        }

        // Ending a drag restores the normal thumb and schedules the hide after 1200 ms; becoming
        // visible any other way schedules it after 1500 ms, replacing any earlier pending hide.
        if (this.state == STATE_DRAGGING && state != STATE_DRAGGING) {
            mVerticalThumb.setState(EMPTY_STATE_SET);
            view.removeCallbacks(mRunnable);
            view.postDelayed(mRunnable, HIDE_DELAY_AFTER_DRAGGING_MS);
        } else if (state == STATE_VISIBLE) {
            view.removeCallbacks(mRunnable);
            view.postDelayed(mRunnable, HIDE_DELAY_AFTER_VISIBLE_MS);
        }
        // The old state is compared above, so it is overwritten only at the end.
        this.state = state;
    }

}
