/*
 * Stand-in for StfalconImageViewer's swipe-to-dismiss handler (not served). An up or down drag
 * moves swipeView with the finger and reports each position to onSwipeViewMove (the first commit's
 * AlphaUpdateFunction, kind 0, fades the background); let go past a quarter of its height, it is
 * dismissed (shouldAnimateDismiss says whether it first slides out), else it slides back.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwipeDismissHandler implements View.OnTouchListener {
    public final View swipeView;
    public final Function0<?> onDismiss;
    public final Function2<Object, Object, ?> onSwipeViewMove;
    public final Function0<?> shouldAnimateDismiss;
    private boolean tracking;
    private float startY;

    public SwipeDismissHandler(View swipeView, Function0<?> onDismiss, Function2<Object, Object, ?> onSwipeViewMove,
                               Function0<?> shouldAnimateDismiss) {
        this.swipeView = swipeView;
        this.onDismiss = onDismiss;
        this.onSwipeViewMove = onSwipeViewMove;
        this.shouldAnimateDismiss = shouldAnimateDismiss;
    }

    private int translationLimit() {
        return swipeView.getHeight() / 4;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Any touch-down starts tracking in this stub, unlike StfalconImageViewer's
                // handler, which starts tracking only when the touch lands inside the swipe view's
                // hit rectangle.
                tracking = true;
                startY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    swipeView.setTranslationY(event.getY() - startY);
                    onSwipeViewMove.invoke(swipeView.getTranslationY(), translationLimit());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    tracking = false;
                    release(view.getHeight());
                }
                return true;
            default:
                return false;
        }
    }

    private void release(int parentHeight) {
        float translation = swipeView.getTranslationY();
        boolean dismiss = Math.abs(translation) > translationLimit();
        if (dismiss && !Boolean.TRUE.equals(shouldAnimateDismiss.invoke())) {
            onDismiss.invoke();
            return;
        }
        float target = dismiss ? Math.signum(translation) * parentHeight : 0f;
        swipeView.animate().translationY(target).setDuration(200)
                .setUpdateListener(animation -> onSwipeViewMove.invoke(swipeView.getTranslationY(), translationLimit()))
                .withEndAction(() -> {
                    if (dismiss) {
                        onDismiss.invoke();
                    }
                })
                .start();
    }
}
