/*
 * Edit text that takes the cached selected font once, at construction; every constructor ends in
 * init, so inflated and code-built views get the same face.
 */
package brisarix.android.rss.reader.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.FontCache;

/** Edit text in the reader's selected font. Without the font in assets it keeps the default typeface. */
public class RegularEditText extends AppCompatEditText {

    public RegularEditText(Context context) {
        super(context);
        init();
    }

    public RegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RegularEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // In the layout editor preview the cache lookup is skipped and the default face stays.
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = FontCache.getSelectedFont();
        // Null is never passed to setTypeface, so the theme's typeface stays in place.
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
