/*
 * Hands the chosen menu item's id to MainActivity.selectTab; kind is only stored, so both
 * navigation bars behave the same.
 */
package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;

import brisarix.android.rss.reader.main.MainActivity;

/** Tab selection in the main activity's bottom navigation (kind 1) or navigation rail (kind 2). */
public final class NavSelectListener implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;
    public final int kind;

    public NavSelectListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        activity.selectTab(item.getItemId());
        // Returning true tells the navigation bar to show the item as selected.
        return true;
    }
}
