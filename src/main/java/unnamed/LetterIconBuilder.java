package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Settings of a {@link LetterIconDrawable}: color is the letter's colour (white unless set), typeface
 * the letter's font (the tile default when null). build takes the tile's background colour and the
 * text.
 */
public final class LetterIconBuilder {
    public int color = Color.WHITE;
    public Typeface typeface;

    public LetterIconDrawable build(int backgroundColor, String text) {
        nk0 settings = h03.a();
        settings.b = backgroundColor;
        settings.c = color;
        if (typeface != null) {
            settings.f = typeface;
        }
        settings.e = text != null ? text : "";
        return new LetterIconDrawable(settings);
    }
}
