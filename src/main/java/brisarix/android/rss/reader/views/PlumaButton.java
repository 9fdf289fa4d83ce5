package brisarix.android.rss.reader.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import unnamed.FontCache;

/** The app's button, in the semi-bold menu font. Without the font in assets it keeps the default typeface. */
public class PlumaButton extends AppCompatButton {

    public PlumaButton(Context context) {
        super(context);
        init();
    }

    public PlumaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlumaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = FontCache.getMenuSemiBoldFont();
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
