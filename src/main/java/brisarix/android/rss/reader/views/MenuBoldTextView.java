package brisarix.android.rss.reader.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.FontCache;

/** Text view in the bold menu font (Jost, or OpenDyslexic when that is the reader font). Without the font in assets it keeps the default typeface. */
public class MenuBoldTextView extends AppCompatTextView {

    public MenuBoldTextView(Context context) {
        super(context);
        init();
    }

    public MenuBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MenuBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = FontCache.getMenuBoldFont();
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
