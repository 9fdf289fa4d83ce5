/*
 * Forwards text size and typeface changes to a TypeUtils callback after marking the FontSettings
 * as changed. A new typeface is first re-created in the settings' style so the chosen style is
 * kept.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontSizeListener extends AnimResolver {
    public final FontSettings settings;
    public final TypeUtils callback;

    public FontSizeListener(FontSettings settings, TypeUtils callback) {
        this.settings = settings;
        this.callback = callback;
    }

    @Override
    public final void onTextSizeChanged(int size) {
        settings.changed = true;
        callback.onTextSizeChanged(size);
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface) {
        Typeface newTypeface = Typeface.create(typeface, settings.style);
        settings.typeface = newTypeface;
        settings.changed = true;
        callback.onTypefaceChanged(newTypeface, false);
    }
}
