/*
 * Touch handling for a header that the user drags vertically inside a CoordinatorLayout and can
 * fling. onInterceptTouchEvent decides on ACTION_DOWN whether a drag starts, and claims the
 * gesture once movement passes the touch slop. onTouchEvent then moves the header through the
 * subclass's clamped offset setter and, on release, starts an OverScroller fling run by a posted
 * FlingRunnable. Both handlers share the pointer id, last Y, velocity tracker and scroller fields,
 * and both feed events to the tracker. The code casts itself to AppBarLayout.BaseBehavior and the
 * child to AppBarLayout.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.Reference;

public abstract class HeaderBehavior extends ViewOffsetBehavior {
    public FlingRunnable flingRunnable;
    public boolean isBeingDragged;
    /**
     * -1 marks the slop as not yet read; it is fetched from ViewConfiguration on the first
     * intercepted event.
     */
    public int touchSlop = -1;
    public int lastMotionY;
    /**
     * -1 means no pointer is being tracked.
     */
    public int activePointerId;
    public VelocityTracker velocityTracker;
    public OverScroller scroller;

    /**
     * Passing the full int range as bounds leaves the subclass with nothing to clamp against.
     */
    public final void setTopAndBottomOffset(CoordinatorLayout parent, View header, int newOffset) {
        setTopAndBottomOffsetClamped(parent, header, newOffset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, View child,
                                               MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        // During a drag, a move further than the slop from the last Y takes the gesture from the
        // children, and the new Y becomes the baseline.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isBeingDragged) {
            int pointerId = activePointerId;
            if (pointerId == -1) {
                return false;
            }
            int pointerIndex = ev.findPointerIndex(pointerId);
            if (pointerIndex == -1) {
                return false;
            }
            int y = (int) ev.getY(pointerIndex);
            if (Math.abs(y - lastMotionY) > touchSlop) {
                lastMotionY = y;
                return true;
            }
        }

        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activePointerId = -1;
            int x = (int) ev.getX();
            int y = (int) ev.getY();

            // A tracked scrolling child that is hidden or can still scroll up blocks dragging the header
            Reference scrollingChildRef = ((AppBarLayout.BaseBehavior) this).n;
            boolean canDrag = true;
            if (scrollingChildRef != null) {
                View scrollingChild = (View) scrollingChildRef.get();
                canDrag = scrollingChild != null && scrollingChild.isShown()
                        && !scrollingChild.canScrollVertically(-1);
            }
            // A drag starts only when canDrag holds and the parent's o(child, x, y) check on the
            // down point succeeds.
            isBeingDragged = canDrag && parent.o(child, x, y);

            if (isBeingDragged) {
                lastMotionY = y;
                activePointerId = ev.getPointerId(0);
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                // A touch that lands during a running fling stops it and intercepts at once, so
                // the header halts under the finger.
                if (scroller != null && !scroller.isFinished()) {
                    scroller.abortAnimation();
                    return true;
                }
            }
        }
        // Feeding every event seen while intercepting gives the tracker the history it needs for
        // the release velocity.
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        return false;
    }

    /**
     * Current offset that drag deltas are applied to.
     */
    public abstract int getDragOffset();

    /**
     * Implementations apply newOffset within minOffset..maxOffset and return an int result.
     */
    public abstract int setTopAndBottomOffsetClamped(CoordinatorLayout parent, View header, int newOffset, int minOffset, int maxOffset);

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, View child,
                                      MotionEvent ev) {
        boolean flinging = false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    return false;
                }

                int y = (int) ev.getY(pointerIndex);

                // dy is positive when the finger moves up, which lowers the offset. Example:
                // offset -100 with a 10 px upward move requests -110.
                int dy = lastMotionY - y;

                lastMotionY = y;
                AppBarLayout abl = (AppBarLayout) child;
                // Bounds run from minus the down nested scroll range, plus the top inset, up to 0;
                // a range of 300 and an inset of 24 give -276..0.
                int minOffset = -abl.getDownNestedScrollRange() + abl.getTopInset();
                setTopAndBottomOffsetClamped(parent, child, getDragOffset() - dy, minOffset, 0);
                break;

            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    // 1000 makes the velocity pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    float yvel = velocityTracker.getYVelocity(activePointerId);
                    AppBarLayout appBar = (AppBarLayout) child;
                    int flingMinOffset = -appBar.getTotalScrollRange();
                    // Any fling already posted is removed first, so only one runnable drives the
                    // offset.
                    FlingRunnable flingRunnable = this.flingRunnable;
                    if (flingRunnable != null) {
                        child.removeCallbacks(flingRunnable);
                        this.flingRunnable = null;
                    }
                    if (scroller == null) {
                        scroller = new OverScroller(child.getContext());
                    }

                    // Flings vertically from the current offset with the rounded velocity, bounded
                    // between minus the total scroll range and 0.
                    scroller.fling(0, getTopAndBottomOffset(), 0, Math.round(yvel),
                            0, 0, flingMinOffset, 0);

                    // If the scroller still has distance to cover, a FlingRunnable is posted on
                    // the next animation frame; otherwise the fling ends here without one.
                    if (scroller.computeScrollOffset()) {
                        this.flingRunnable = new FlingRunnable(this, parent, child, 0);
                        child.postOnAnimation(this.flingRunnable);
                    } else {
                        ((AppBarLayout.BaseBehavior) this).G(parent, appBar);

                        if (appBar.v) {
                            appBar.f(appBar.g(AppBarLayout.BaseBehavior.D(parent)));
                        }
                    }
                    // Marks the gesture as consumed, even though ACTION_UP then falls through into
                    // the reset below.
                    flinging = true;
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Shared reset for up and cancel: it ends the drag, forgets the pointer and
                // returns the tracker to its pool.
                isBeingDragged = false;
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Continue tracking with the other pointer
                int newPointerIndex = ev.getActionIndex() == 0 ? 1 : 0;

                // If index 0 lifted, index 1 takes over, and otherwise index 0 does.
                activePointerId = ev.getPointerId(newPointerIndex);
                // Adding 0.5f rounds the Y to the nearest pixel instead of truncating it.
                lastMotionY = (int) (ev.getY(newPointerIndex) + 0.5f);
                break;
        }

        // After up or cancel the tracker is already null, so this only records moves and pointer
        // changes.
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        // The event counts as handled while a drag is active or when the release produced a fling.
        return isBeingDragged || flinging;
    }

    public HeaderBehavior() {}

    public HeaderBehavior(int behaviorType) {
        super(behaviorType);
    }
}
