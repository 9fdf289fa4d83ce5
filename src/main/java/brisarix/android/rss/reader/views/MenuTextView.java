package brisarix.android.rss.reader.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.FontCache;

/** Text view in the menu font (Jost, or OpenDyslexic when that is the reader font). Without the font in assets it keeps the default typeface. */
public class MenuTextView extends AppCompatTextView {

    public MenuTextView(Context context) {
        super(context);
        init();
    }

    public MenuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MenuTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = FontCache.getMenuFont();
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
