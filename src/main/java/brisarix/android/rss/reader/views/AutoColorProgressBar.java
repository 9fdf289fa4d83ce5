/*
 * Each constructor tints the indeterminate and the determinate drawable with the theme's
 * colorAccent; when the theme does not resolve the attribute, the bar keeps its default tint.
 */
package brisarix.android.rss.reader.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/** Progress bar tinted with the theme's accent colour. */
public class AutoColorProgressBar extends ProgressBar {

    public AutoColorProgressBar(Context context) {
        super(context);
        init();
    }

    public AutoColorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoColorProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        TypedValue value = new TypedValue();
        // Resolving with references followed gives a resource id when the accent comes from a
        // colour resource, possibly a state list, and otherwise the raw colour in value.data.
        if (getContext().getTheme().resolveAttribute(brisarix.android.rss.reader.R.attr.colorAccent, value, true)) {
            ColorStateList tint = value.resourceId != 0
                    ? androidx.core.content.ContextCompat.getColorStateList(getContext(), value.resourceId)
                    : ColorStateList.valueOf(value.data);
            setIndeterminateTintList(tint);
            setProgressTintList(tint);
        }
    }
}
