/*
 * Caches the width and ascent of a string measured with one TextPaint, and measures again only
 * while the dirty flag is set. Setting a new text appearance loads and applies its font to the
 * paint, copies the drawable state from the weakly held view and marks the cache dirty. It then
 * has the view reset and run its state change again.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextMeasureCache {
    public final TextPaint paint = new TextPaint(1);

    public final MeasureCallback measureCallback = new MeasureCallback(this, 1);

    public TextStyle textAppearance;

    public WeakReference viewRef;

    public float textWidth;

    public float textAscent;

    public boolean dirty = true;

    public TextMeasureCache(StatefulDrawable view) {
        viewRef = new WeakReference(null);
        viewRef = new WeakReference(view);
    }

    /**
     * Text is measured only when dirty. A clean cache returns the last width, even when a
     * different string is passed.
     */
    public final float getTextWidth(String text) {
        if (dirty) {
            measure(text);
            return textWidth;
        }
        return textWidth;
    }

    public final void setTextAppearance(TextStyle textAppearance, Context context) {
        if (this.textAppearance != textAppearance) {
            this.textAppearance = textAppearance;
            WeakReference viewRef = this.viewRef;
            if (textAppearance != null) {
                textAppearance.loadFont(context, this.paint, this.measureCallback);

                StatefulDrawable view = (StatefulDrawable) viewRef.get();
                if (view != null) {
                    this.paint.drawableState = view.getState();
                }
                textAppearance.applyFont(context, this.paint, this.measureCallback);
                dirty = true;
            }

            StatefulDrawable view = (StatefulDrawable) viewRef.get();
            if (view != null) {
                view.reset();
                view.onStateChange(view.getState());
            }
        }
    }

    public final void measure(String text) {
        // Null text measures as zero width and zero ascent, and it still clears dirty.
        this.textWidth = text == null ? 0.0F : this.paint.measureText((CharSequence) text, 0, text.length());
        this.textAscent = text == null ? 0.0F : Math.abs(this.paint.getFontMetrics().ascent);
        this.dirty = false;
    }
}
