/*
 * Each constructor applies FontCache's semi-bold menu typeface after the superclass setup; the
 * layout editor preview skips it.
 */
package brisarix.android.rss.reader.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import unnamed.FontCache;

/** Extended floating action button whose label is in the semi-bold menu font (default without it). */
public class CustomFontExtFAB extends ExtendedFloatingActionButton {

    public CustomFontExtFAB(Context context) {
        super(context);
        init();
    }

    public CustomFontExtFAB(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomFontExtFAB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout editor preview skips FontCache and keeps the default typeface.
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = FontCache.getMenuSemiBoldFont();
        // Null when the font is unavailable, leaving the button's default typeface.
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
