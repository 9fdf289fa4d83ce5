package unnamed;

import android.graphics.Typeface;

/**
 * Holds either a typeface or an int result code.
 */
public final class FontResult {
    /**
     * Creates a result without a typeface.
     * @param code the result code
     */
    public FontResult(int code) {
        this.typeface = null;
        // Typeface is null here whatever code is passed, including 0.
        this.resultCode = code;
    }

    /**
     * Creates a result holding the given typeface, with result code 0.
     * @param typeface the typeface
     */
    public FontResult(Typeface typeface) {
        this.typeface = typeface;
        this.resultCode = 0;
    }

    public final int resultCode;
    public final Typeface typeface;

}
