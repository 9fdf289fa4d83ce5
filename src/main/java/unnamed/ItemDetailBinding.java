/*
 * Binds a settings layout whose views are a sort radio group, four radio buttons and a save
 * button, found by id and kept in final fields; it has no variables to bind. The constructor maps
 * eight views into an array whose slots come from sViewsWithIds, stores them, tags the root and
 * invalidates, so hasPendingBindings reports true until executeBindings clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.CustomFontMediumRadioButton;
import brisarix.android.rss.reader.views.MenuBoldTextView;
import brisarix.android.rss.reader.views.PlumaButton;

public final class ItemDetailBinding extends BaseDataBinding {
    public final CustomFontMediumRadioButton fullStoryRadioButton;
    public final PlumaButton savePreferredViewButton;
    public final RadioGroup sortRadioGroup;
    public final CustomFontMediumRadioButton summaryRadioButton;
    public final CustomFontMediumRadioButton textOnlyRadioButton;
    public final CustomFontMediumRadioButton webViewRadioButton;
    public long dirtyFlags;

    public ItemDetailBinding(View view) {
        super(0, view, null);

        // Slot 0 is the root scroll view and slots 1 to 7 are the numbers registered in
        // sViewsWithIds, so the array needs 8 slots to reach index 7.
        Object[] bindings = BaseDataBinding.mapBindings(view, 8, null, sViewsWithIds);

        CustomFontMediumRadioButton fullStoryRadioButton2 = (CustomFontMediumRadioButton) bindings[3];

        MenuBoldTextView menuCategoryTitle = (MenuBoldTextView) bindings[1];

        PlumaButton savePreferredViewButton2 = (PlumaButton) bindings[7];

        RadioGroup sortRadioGroup2 = (RadioGroup) bindings[2];

        CustomFontMediumRadioButton summaryRadioButton2 = (CustomFontMediumRadioButton) bindings[4];

        CustomFontMediumRadioButton textOnlyRadioButton2 = (CustomFontMediumRadioButton) bindings[5];

        CustomFontMediumRadioButton webViewRadioButton2 = (CustomFontMediumRadioButton) bindings[6];

        this.fullStoryRadioButton = fullStoryRadioButton2;
        this.savePreferredViewButton = savePreferredViewButton2;
        this.sortRadioGroup = sortRadioGroup2;
        this.summaryRadioButton = summaryRadioButton2;
        this.textOnlyRadioButton = textOnlyRadioButton2;
        this.webViewRadioButton = webViewRadioButton2;

        // All bits are set first; invalidateAll below replaces them with 0x4 and requests a
        // rebind.
        this.dirtyFlags = -1;

        ((NestedScrollView) bindings[0]).setTag(null);

        this.setRootTag(view);

        this.invalidateAll();
    }

    /**
     * Maps layout ids to their slots in the mapBindings array; although declared below the
     * constructor, it is filled when the class initializes, before any instance is built.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(brisarix.android.rss.reader.R.id.menu_category_title, 1);
        sViewsWithIds.put(brisarix.android.rss.reader.R.id.sort_radio_group, 2);
        sViewsWithIds.put(brisarix.android.rss.reader.R.id.full_story, 3);
        sViewsWithIds.put(R.id.summary, 4);
        sViewsWithIds.put(R.id.text_only, 5);
        sViewsWithIds.put(R.id.web_view, 6);
        sViewsWithIds.put(brisarix.android.rss.reader.R.id.save_preferred_view_button, 7);
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables to push into views, executing only clears the dirty flags.
            this.dirtyFlags = 0;
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != (long)0;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // the flags to 0.
            this.dirtyFlags = 0x4L;

        }
        this.requestRebind();
    }


}
