/*
 * Inflates the sheets' data-binding layouts, passing the layout id, inflater and parent straight
 * to DataBindingUtil.inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Binding helpers: layout inflation for the sheets.
 */
public final class BindingUtils {

    private BindingUtils() {
    }

    public static ViewDataBinding inflate(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return DataBindingUtil.inflate(layoutId, inflater, parent);
    }
}
