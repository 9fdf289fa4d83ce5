package unnamed;

import android.widget.CompoundButton;

/** Binding setters for checkable views (as androidx's CompoundButtonBindingAdapter). */
public final class TypeUtils {
    private TypeUtils() {
    }

    /** Checks or unchecks the switch unless it already is, so no change is reported for nothing. */
    public static void setSwitchState(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        setSwitchState(view, checked);
    }
}
