package brisarix.android.rss.reader.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import unnamed.FontCache;

/** Switch whose label is in the medium weight of the reader's selected font. Without the font in assets it keeps the default typeface. */
public class MediumFontSwitch extends SwitchCompat {

    public MediumFontSwitch(Context context) {
        super(context);
        init();
    }

    public MediumFontSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediumFontSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = FontCache.getMediumFont();
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
