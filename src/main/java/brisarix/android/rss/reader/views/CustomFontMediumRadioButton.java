package brisarix.android.rss.reader.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import unnamed.FontCache;

/** Radio button whose label is in the medium weight of the reader's selected font. Without the font in assets it keeps the default typeface. */
public class CustomFontMediumRadioButton extends AppCompatRadioButton {

    public CustomFontMediumRadioButton(Context context) {
        super(context);
        init();
    }

    public CustomFontMediumRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomFontMediumRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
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
