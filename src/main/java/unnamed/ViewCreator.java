/*
 * Creates views by name. The create methods each return one compat widget built from a context and
 * an attribute set. createView loads any View class by name, with an optional package prefix, and
 * caches its (Context, AttributeSet) constructor by name. It returns null on any failure. The
 * static attribute arrays and package prefixes are held for callers.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Constructor;

public class ViewCreator {

    /**
     * createView passes this array unchanged to the constructor, so the caller must fill it with
     * the context and attribute set first.
     */
    public final Object[] constructorArgs = new Object[2];
    public static final Class<?>[] constructorSignature = new Class[]{Context.class, AttributeSet.class};

    public static final int[] onClickAttrs = new int[]{android.R.attr.onClick};

    public static final int[] headingAttrs = new int[]{android.R.attr.accessibilityHeading};
    public static final int[] paneTitleAttrs = new int[]{android.R.attr.accessibilityPaneTitle};

    public static final int[] focusableAttrs = new int[]{android.R.attr.screenReaderFocusable};

    public static final String[] widgetPackagePrefixes =
            new String[]{
                    "android.widget.",
                    "android.view.",
                    "android.webkit."
            };

    /**
     * Static, so constructors found by one instance are reused by every instance.
     */
    public static final KeySet constructorCache = new KeySet(0);

    public CompatImageView createImageView(
            Context context, AttributeSet attrs) {
        return new CompatImageView(context, attrs);
    }

    public CompatEditText createEditText(
            Context context, AttributeSet attrs) {
        return new CompatEditText(context, attrs);
    }

    public AppCompatCheckBox createCheckBox(
            Context context, AttributeSet attrs) {
        return new AppCompatCheckBox(context, attrs);
    }

    public CompatSpinner createSpinner(
            Context context, AttributeSet attrs) {
        return new CompatSpinner(context, attrs, 0);
    }

    public AppCompatTextView createTextView(
            Context context, AttributeSet attrs) {
        return new AppCompatTextView(context, attrs);
    }

    public final View createView(
            Context context, String name, String prefix) {
        // The cache key is the bare name without prefix, so a name first found under one prefix is
        // reused for later calls with any prefix or none.
        Constructor<? extends View> constructor = (Constructor<? extends View>) constructorCache.get(name);
        try {
            if (constructor == null) {
                // Loads the class without initializing it, through the context's class loader. A
                // class that is not a View makes asSubclass throw, and the catch below turns that
                // into null.
                Class<? extends View> clazz =
                        Class.forName(prefix != null ? (prefix + name) : name, false, context.getClassLoader())
                                .asSubclass(View.class);
                constructor = clazz.getConstructor(constructorSignature);
                // Only successful lookups are cached, so a name that failed is looked up again on
                // the next call.
                constructorCache.put(name, constructor);
            }
            constructor.setAccessible(true);
            return constructor.newInstance(constructorArgs);
        } catch (Exception e) {
            // Missing or unusable class: the caller falls back to another way
            return null;
        }
    }
}
