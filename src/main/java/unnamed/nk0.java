package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.shapes.RectShape;

/**
 * Settings for a letter tile ({@link h03}): background color, text color, font size (-1 picks
 * it from the bounds), text, typeface and shape. {@link h03#a()} fills in the defaults.
 */
public final class nk0 {
    /** Background color. */
    public int b;
    /** Text color. */
    public int c;
    /** Font size in pixels, or -1 for half the smaller side. */
    public int d;
    /** The text drawn in the middle. */
    public String e;
    public Typeface f;
    public RectShape g;
}
