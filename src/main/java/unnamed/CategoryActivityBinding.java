/*
 * Looks up the category screen's title and view pager once from the given root. No data binding is
 * involved, so the activity sets both views directly.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import brisarix.android.rss.reader.R;

/** Views of the activity_category layout (CategoryActivity), by id. */
public final class CategoryActivityBinding {
    public final View root;
    public final TextView title;
    public final ViewPager2 pager;

    public CategoryActivityBinding(View root) {
        this.root = root;
        this.title = root.findViewById(R.id.screen_title);
        this.pager = root.findViewById(R.id.view_pager);
    }
}
