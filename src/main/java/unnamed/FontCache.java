/*
 * Lazily loads typefaces from the app's assets and caches them in one shared map, based on
 * ReaderSettings.fontFileName. Selected-font getters return null while Roboto is selected. Menu
 * getters choose between the OpenDyslexic and Jost families. The bold and medium variants take
 * their file name from getFontPath. Each getter checks the map, loads the asset on a miss, stores
 * it and returns it. A failed load prints the stack trace and returns null without caching, so the
 * next call tries again. Apart from getFontFromAsset, keys are fixed strings rather than file
 * names, so whatever is cached first under a key is returned afterwards.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.HashMap;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;

abstract public class FontCache {
    /**
     * Raw map from string keys to Typeface, shared by every getter.
     */
    public static final HashMap fontCache = new HashMap();

    public static Typeface getBoldFont() {
        // A null result means the Roboto setting is active. No cache lookup or asset load happens
        // in that case.
        if (isRobotoSelected()) return null;

        Typeface bold = (Typeface) fontCache.get("KEY_SELECTED_FONT_BOLD");
        if (bold == null) {
            try {
                // Argument 1 asks getFontPath for the bold file of the selected family.
                bold = Typeface.createFromAsset(Pluma.instance.getAssets(), getFontPath(1));
                fontCache.put("KEY_SELECTED_FONT_BOLD", bold);
                return bold;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bold;
    }

    public static Typeface getMediumFont() {
        if (isRobotoSelected()) return null;

        Typeface medium = (Typeface) fontCache.get("KEY_SELECTED_FONT_MEDIUM");
        if (medium == null) {
            try {
                // Any value other than 1 gives the medium file, which is a string resource for
                // Rubik.
                medium = Typeface.createFromAsset(Pluma.instance.getAssets(), getFontPath(-1));
                fontCache.put("KEY_SELECTED_FONT_MEDIUM", medium);
                return medium;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return medium;
    }

    public static Typeface getMenuBoldFont() {
        if (isRobotoSelected()) return null;

        Typeface menu = (Typeface) fontCache.get("KEY_MENU_FONT_BOLD");
        if (menu == null) {
            try {
                // Only an exact OpenDyslexic-Regular.ttf setting picks OpenDyslexic. Every other
                // font uses Jost for menus.
                menu = android.graphics.Typeface.createFromAsset(Pluma.instance.getAssets(), ReaderSettings.fontFileName.equals("OpenDyslexic-Regular.ttf") ? "OpenDyslexic-Bold.ttf" : "Jost-Bold.ttf");
                fontCache.put("KEY_MENU_FONT_BOLD", menu);
                return menu;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return menu;
    }

    public static Typeface getMenuSemiBoldFont() {
        if (isRobotoSelected()) return null;

        Typeface menu = (Typeface) fontCache.get("KEY_MENU_FONT_SEMIBOLD");
        if (menu == null) {
            try {
                menu = android.graphics.Typeface.createFromAsset(Pluma.instance.getAssets(), ReaderSettings.fontFileName.equals("OpenDyslexic-Regular.ttf") ? "OpenDyslexic-Medium.ttf" : "Jost-SemiBold.ttf");
                fontCache.put("KEY_MENU_FONT_SEMIBOLD", menu);
                return menu;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return menu;
    }

    public static Typeface getMenuFont() {
        if (isRobotoSelected()) return null;

        Typeface menu = (Typeface) fontCache.get("KEY_MENU_FONT");
        if (menu == null) {
            try {
                menu = android.graphics.Typeface.createFromAsset(Pluma.instance.getAssets(), ReaderSettings.fontFileName.equals("OpenDyslexic-Regular.ttf") ? "OpenDyslexic-Regular.ttf" : "Jost-Regular.ttf");
                fontCache.put("KEY_MENU_FONT", menu);
                return menu;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return menu;
    }


    public static String getFontPath(int boldMedium) {
        String name = "Overpass-Regular.ttf";
        try {
            // Keeps the family prefix before the first hyphen. For example, "Foo-Regular.ttf"
            // gives "Foo". With no hyphen, substring throws, the exception is caught, and name
            // keeps its initial value.
            name = ReaderSettings.fontFileName.substring(0, ReaderSettings.fontFileName.indexOf('-'));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Worked example: family "Foo" gives "Foo-Bold.ttf" for 1 and "Foo-Medium.ttf" for
        // anything else.
        if (boldMedium == 1) {
            return name + "-Bold" + ".ttf" ;
        } else {
            if (name.contains("Rubik")) {
                return Pluma.instance.getString(R.string.font_rubik_path);
            }
            return name + "-Medium" + ".ttf" ;
        }
    }

    public static Typeface getSelectedFont() {
        if (isRobotoSelected()) return null;

        Typeface selected = (Typeface) fontCache.get("KEY_SELECTED_FONT");
        if (selected == null) {
            try {
                selected = Typeface.createFromAsset(Pluma.instance.getAssets(), ReaderSettings.fontFileName);
                fontCache.put("KEY_SELECTED_FONT", selected);
                return selected;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return selected;
    }

    public static Typeface getFontFromAsset(String fileName) {
        // The file name itself is the key, so each asset is loaded at most once unless its load
        // fails.
        Typeface typeface = (Typeface) fontCache.get(fileName);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(Pluma.instance.getAssets(), fileName);
                fontCache.put(fileName, typeface);
                return typeface;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return typeface;
    }

    public static boolean isRobotoSelected() {
        // The equality check is exact, so the name has to match this file name in full for Roboto
        // to count as selected.
        return ReaderSettings.fontFileName.equals("Roboto-Regular.ttf");
    }
}
