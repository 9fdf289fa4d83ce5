package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MediumFontSwitch;

/**
 * Binding of the fragment_selection_inoreader_home layout (start-page choice for Inoreader
 * accounts): the stories (101), subscriptions (102) and read-later (103) rows, the switches that
 * enable the stories and read-later pages, and the selected page, whose row is shown selected.
 */
public class HomeSelectionBinding extends ViewDataBinding {
    public final LinearLayout firstItem;
    public final LinearLayout secondItem;
    public final LinearLayout thirdItem;
    public final MediumFontSwitch storiesCheck;
    public final MediumFontSwitch readLaterCheck;

    public int selectedPage;
    public long dirtyFlags = -1L;

    public HomeSelectionBinding(View root) {
        super(0, root, null);
        this.firstItem = root.findViewById(R.id.home_item_articles);
        this.secondItem = root.findViewById(R.id.home_item_subs);
        this.thirdItem = root.findViewById(R.id.home_item_read_later);
        this.storiesCheck = root.findViewById(R.id.stories_check);
        this.readLaterCheck = root.findViewById(R.id.read_later_check);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Stores the selected page and marks its row. */
    public void selectPage(int page) {
        this.selectedPage = page;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 3L) != 0L) {
            int page = selectedPage;
            firstItem.setSelected(page == 101);
            secondItem.setSelected(page == 102);
            thirdItem.setSelected(page == 103);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
