/*
 * Click handler that moves a GlobalSearchActivity to one search filter. It checks the matching
 * button in filterGroup and then calls applyFilter with that filter's code. filterType 0 selects
 * author (code 2), 1 selects everything (code 0), and any other value selects title (code 1).
 */
package unnamed;

import android.view.View;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.search.GlobalSearchActivity;

public final class SearchFilterClickListener implements View.OnClickListener {

    public final GlobalSearchActivity activity;
    public final int filterType;

    public SearchFilterClickListener(GlobalSearchActivity globalSearchActivity, int i) {
        this.filterType = i;
        this.activity = globalSearchActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.filterType;
        GlobalSearchActivity globalSearchActivity = this.activity;
        switch (i) {
            case 0: {
                int state = GlobalSearchActivity.STATE;
                // The button is checked before the filter is applied, so the visible selection
                // already matches when applyFilter runs.
                globalSearchActivity.filterGroup.check(R.id.filter_author);
                globalSearchActivity.applyFilter(2);
                break;
            }
            case 1: {
                int state = GlobalSearchActivity.STATE;
                globalSearchActivity.filterGroup.check(R.id.filter_everything);
                globalSearchActivity.applyFilter(0);
                break;
            }
            default: {
                int state = GlobalSearchActivity.STATE;
                globalSearchActivity.filterGroup.check(R.id.filter_title);
                globalSearchActivity.applyFilter(1);
                break;
            }
        }
    }
}
