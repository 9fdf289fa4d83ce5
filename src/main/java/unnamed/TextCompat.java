package unnamed;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.widget.TextView;

import androidx.core.text.PrecomputedTextCompat;

/**
 * The API 28 text calls of AppHelpers2's TextView helpers, and the text metrics params they build
 * (core's PrecomputedTextCompat.Params, which AppHelpers2 names TextLayoutCacheKey; textParams
 * builds the ones that its public constructor can't).
 */
public final class TextCompat {

    private TextCompat() {
    }

    public static PrecomputedText.Params getTextMetricsParams(TextView view) {
        return view.getTextMetricsParams();
    }

    public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
        return symbols.getDigitStrings();
    }

    public static void setFirstBaselineToTopHeight(TextView view, int firstBaselineToTopHeight) {
        view.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
    }

    public static PrecomputedTextCompat.Params textParams(TextPaint paint, TextDirectionHeuristic textDirection,
            int breakStrategy, int hyphenationFrequency) {
        return new PrecomputedTextCompat.Params.Builder(paint).setTextDirection(textDirection)
                .setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).build();
    }
}
