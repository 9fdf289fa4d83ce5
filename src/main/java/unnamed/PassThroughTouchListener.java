package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Row touch listener used when long-press dragging is off: consumes nothing, so the row handles its own touches. */
public final class PassThroughTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
