/*
 * Text view that takes the cached selected font once, at construction; all three constructors end
 * in init, so views from XML and from code match.
 */
package brisarix.android.rss.reader.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.FontCache;

/** Text view in the reader's selected font. Without the font in assets it keeps the default typeface. */
public class RegularTextView extends AppCompatTextView {

    public RegularTextView(Context context) {
        super(context);
        init();
    }

    public RegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout editor preview skips the cache lookup and keeps the default face.
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = FontCache.getSelectedFont();
        // A null result is not applied, leaving whatever typeface the theme set.
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
