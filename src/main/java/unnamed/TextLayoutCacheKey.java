/*
 * Value key for text layout settings: a TextPaint plus text direction, break strategy and
 * hyphenation frequency, compared attribute by attribute rather than by paint identity. It can be
 * built from explicit values or read from a PrecomputedText.Params. equals and hashCode read the
 * paint's current attributes on each call, so changing the shared paint afterwards changes the
 * key.
 */
package unnamed;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutCacheKey {

    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;

    @Override
    public final int hashCode() {
        TextPaint paint = this.paint;
        // The hash covers text size, scale, skew, letter spacing, flags, locales, typeface,
        // elegant height and the three layout fields. Every hashed value is also compared in
        // equals, which additionally compares font feature settings.
        Object[] arr = {paint.getTextSize(), Float.valueOf(paint.getTextScaleX()),
                Float.valueOf(paint.getTextSkewX()), Float.valueOf(paint.getLetterSpacing()),
                Integer.valueOf(paint.getFlags()), paint.getTextLocales(), paint.getTypeface(),
                paint.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency};
        return Objects.hash(arr);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        TextPaint textPaint = this.paint;
        sb.append("textSize=" + textPaint.getTextSize());
        sb.append(", textScaleX=" + textPaint.getTextScaleX());
        sb.append(", textSkewX=" + textPaint.getTextSkewX());
        sb.append(", letterSpacing=" + textPaint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        sb.append(", textLocale=" + textPaint.getTextLocales());
        sb.append(", typeface=" + textPaint.getTypeface());
        // Variation settings are printed only on API 26 and above.
        if (Build.VERSION.SDK_INT >= 26) {
            sb.append(", variationSettings=" + Config.getVariationSettings(textPaint));
        }
        sb.append(", textDir=" + this.textDirection);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }

    public TextLayoutCacheKey(TextPaint paint, TextDirectionHeuristic textDir, int strategy, int frequency) {
        // On API 29 and above, the values also pass through PrecomputedText.Params.Builder. The
        // built object is discarded, and only the four fields below are kept.
        if (Build.VERSION.SDK_INT >= 29) {
            new PrecomputedText.Params.Builder(paint).setBreakStrategy(strategy).setHyphenationFrequency(frequency).setTextDirection(textDir).build();
        }
        this.paint = paint;
        this.textDirection = textDir;
        this.breakStrategy = strategy;
        this.hyphenationFrequency = frequency;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLayoutCacheKey)) {
            return false;
        }
        TextLayoutCacheKey cacheKey = (TextLayoutCacheKey) obj;
        Paint otherPaint = cacheKey.paint;
        Paint paint = this.paint;
        // The cheap int fields are compared first, then the paint attributes. Floats use ==, so
        // textSize 14.0 matches only an exact 14.0. A null typeface matches only another null.
        // textDirection is compared by reference.
        return this.breakStrategy == cacheKey.breakStrategy && this.hyphenationFrequency == cacheKey.hyphenationFrequency
                && paint.getTextSize() == otherPaint.getTextSize() && paint.getTextScaleX() == otherPaint.getTextScaleX()
                && paint.getTextSkewX() == otherPaint.getTextSkewX() && paint.getLetterSpacing() == otherPaint.getLetterSpacing()
                && paint.isElegantTextHeight() == otherPaint.isElegantTextHeight()
                && TextUtils.equals(paint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings())
                && paint.getFlags() == otherPaint.getFlags() && paint.getTextLocales().equals(otherPaint.getTextLocales())
                && (paint.getTypeface() == null ? otherPaint.getTypeface() == null : paint.getTypeface().equals(otherPaint.getTypeface()))
                && this.textDirection == cacheKey.textDirection;
    }

    /**
     * Reads all four values from an existing Params through PrecomputedTextApi.
     */
    public TextLayoutCacheKey(PrecomputedText.Params params) {
        this.paint = PrecomputedTextApi.getTextPaint(params);
        this.textDirection = PrecomputedTextApi.getTextDirection(params);
        this.breakStrategy = PrecomputedTextApi.getBreakStrategy(params);
        this.hyphenationFrequency = PrecomputedTextApi.getHyphenationFrequency(params);
    }
}
