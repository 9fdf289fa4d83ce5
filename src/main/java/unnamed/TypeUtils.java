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

    /**
     * The API's sort parameter for a local article sort order, the inverse of the mapping the
     * category settings use (5 title_asc, 4 title_desc, 1 date_asc). Any other order is the
     * server's default (newest first) and sends no parameter (null).
     */
    public static String sortOrderToApi(int sortOrder) {
        switch (sortOrder) {
            case 5:
                return "title_asc";
            case 4:
                return "title_desc";
            case 1:
                return "date_asc";
            default:
                return null;
        }
    }

    public static String toSortParam(int sortOrder) {
        return sortOrderToApi(sortOrder);
    }
}
