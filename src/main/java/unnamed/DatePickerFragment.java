/*
 * A picker fragment that restores a theme resource id and date constraints, from saved state or
 * else from its arguments, under the same keys onSaveInstanceState writes.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DatePickerFragment<S> extends BasePickerFragment {
    public int themeResId;
    public DateConstraints calendarConstraints;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = savedInstanceState;
        // Saved state wins over arguments; the arguments are read only when savedInstanceState is
        // null.
        if (bundle == null) {
            bundle = this.arguments;
        }

        this.themeResId = bundle.getInt("THEME_RES_ID_KEY");
        // Constraints are read only when no date selector is stored. onSaveInstanceState always
        // stores null for the selector, so restored state always takes this branch.
        if (bundle.getParcelable("DATE_SELECTOR_KEY") == null) {
            this.calendarConstraints = (DateConstraints) bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");
            return;
        }

        CacheConfig.fail();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The themed context uses themeResId, so onCreate must have run first.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(this.getContext(), this.themeResId);
        inflater.cloneInContext(themedContext);
        throw null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("THEME_RES_ID_KEY", this.themeResId);
        outState.putParcelable("DATE_SELECTOR_KEY", null);
        outState.putParcelable("CALENDAR_CONSTRAINTS_KEY", this.calendarConstraints);
    }
}
