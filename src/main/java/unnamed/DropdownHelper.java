package unnamed;

import android.widget.AutoCompleteTextView;

/**
 * Opens and closes the drop-down list of an exposed drop-down menu field (material
 * TextInputLayout's drop-down end icon), for a touch on the field or a click on the icon.
 */
public final class DropdownHelper {
    public AutoCompleteTextView autoCompleteTextView;
    /** Set right after a toggle, so the popup's own dismiss on that touch does not toggle again. */
    public boolean popupDirty;
    /** uptimeMillis of the last toggle. */
    public long lastToggleTime = Long.MAX_VALUE;
    public boolean expanded;

    public DropdownHelper(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    public final void toggleDropdown() {
        AutoCompleteTextView view = this.autoCompleteTextView;
        if (view == null) {
            return;
        }
        if (view.isPopupShowing()) {
            popupDirty = false;
        }
        if (popupDirty) {
            popupDirty = false;
            return;
        }
        expanded = !expanded;
        if (expanded) {
            view.requestFocus();
            view.showDropDown();
        } else {
            view.dismissDropDown();
        }
    }

    /** The end icon's click: the same toggle. */
    public final void toggle() {
        toggleDropdown();
    }
}
