package brisarix.android.rss.reader.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.FontCache;

/** Font-choice chip label; the screen sets each chip to the font it names, this is the menu font until then. Without the font in assets it keeps the default typeface. */
public class ChipFontTextView extends AppCompatTextView {

    public ChipFontTextView(Context context) {
        super(context);
        init();
    }

    public ChipFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChipFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
