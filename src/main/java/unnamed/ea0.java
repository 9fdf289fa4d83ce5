package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** {@link DataBindingUtil#inflate(int, LayoutInflater, ViewGroup)} under its short name. */
public final class ea0 {
    private ea0() {
    }

    public static ViewDataBinding a(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return DataBindingUtil.inflate(layoutId, inflater, parent);
    }
}
