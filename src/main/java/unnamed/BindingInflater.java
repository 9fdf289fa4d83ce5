package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** {@link DataBindingUtil#inflate(int, LayoutInflater, ViewGroup)} under the name some screens use. */
public final class BindingInflater {
    private BindingInflater() {
    }

    public static ViewDataBinding inflate(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return DataBindingUtil.inflate(layoutId, inflater, parent);
    }
}
