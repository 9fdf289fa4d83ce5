package unnamed;

import android.text.TextPaint;

/**
 * Wraps a TextPaint preset to text size 10, alongside a static per-thread slot.
 */
public final class TextPaintHolder {

    public static final ThreadLocal localBuilder = new ThreadLocal();

    public final TextPaint paint = new TextPaint();

    public TextPaintHolder() {
        this.paint.setTextSize(10.0f);
    }

}
