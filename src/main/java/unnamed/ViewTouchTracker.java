/*
 * State holder that pairs a FrameHolder with a listener list, a KeySet, a pressed flag and a scale
 * starting at 1.0. The OptionalConverter and TaskDispatcher it creates receive this instance.
 */
package unnamed;

import java.util.ArrayList;

public final class ViewTouchTracker {

    /**
     * Static, so all instances share one ThreadLocal while each thread sees its own value.
     */
    public static final ThreadLocal threadLocalHolder = new ThreadLocal();
    public CrashContext crashContext;
    public final KeySet gestureDetector = new KeySet(0);
    public final ArrayList listeners = new ArrayList();
    public final OptionalConverter optionalConverter = new OptionalConverter(this, 4);
    public final FrameHolder frameHolder;
    public final TaskDispatcher dispatcher = new TaskDispatcher(this, 8);
    public boolean pressed = false;

    public float scale = 1.0f;

    public ViewTouchTracker(FrameHolder frameHolder2) {
        this.frameHolder = frameHolder2;
    }
}
