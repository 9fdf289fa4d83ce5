/*
 * Loads a typeface from an AssetManager for a given string, returning a Task.
 */
package unnamed;

import android.content.res.AssetManager;

public interface TypefaceLoader {
    Task loadTypeface(AssetManager assetManager, String str);
}
