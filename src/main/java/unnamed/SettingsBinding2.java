/*
 * Binds a settings layout with a collapsing toolbar, a two-button segmented control, two check
 * boxes and an included bottom bar. Two values drive it: selectedSource sets the title on both the
 * title view and the bottom bar, and selection shows the visibility container only when it is 0.
 * The constructor maps 13 views, links the included bar back to this binding and requests a first
 * rebind. invalidateAll and hasPendingBindings also cover the included bar's pending state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MediumCheckBox;
import brisarix.android.rss.reader.views.MenuBoldTextView;

public final class SettingsBinding2 extends DataBindingBase {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final ArticleToolbarBinding bottomBar;
    public final CollapsingToolbarLayout toolbarLayout;
    public final CoordinatorLayout coordinator;
    public final SegmentedButton firstButton;
    public final SegmentedButton secondButton;
    public final SegmentedButtonGroup segmentedGroup;
    public final MediumCheckBox showAllCheckBox;
    public final MediumCheckBox showTopStoriesCheckBox;
    public final MenuBoldTextView titleView;
    public long dirtyFlags;
    public final LinearLayoutCompat visibilityContainer;
    public int selection;
    public String selectedSource;

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int selection = this.selection;
        String selectedSource = this.selectedSource;
        int visibility = 0;
        // Dirty bits are tested as masks. 34 is 2 plus the 32 that invalidateAll sets and guards
        // the selection step. 36 is 4 plus 32 and guards the title step. After invalidateAll,
        // flags is 32, so both steps run.
        long selectedButton = flags & 34L;
        if (selectedButton != 0L) {
            boolean selected = selection == 0;
            if (selectedButton != 0L) {
                if (selected) {
                    flags |= 128L;
                } else {
                    flags |= 64L;
                }
            }

            // visibility stays 0 (View.VISIBLE) when selection is 0 and becomes 8 (View.GONE)
            // otherwise; for example, selection 1 hides the container.
            if (!selected) {
                visibility = 8;
            }
        }


        if ((36L & flags) != 0) {
            this.bottomBar.setTitle(selectedSource);
            BindingAdapters.setText(this.titleView, selectedSource);
        }

        if ((34L & flags) != 0) {
            this.visibilityContainer.setVisibility(visibility);
        }

        // The included bar is flushed on every pass, even when none of this binding's bits were
        // set.
        this.bottomBar.executePendingBindings();

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included bar counts as pending work here.
        if (this.bottomBar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only the 32 bit is enough, since both masks in executeBindings include it.
            this.dirtyFlags = 32L;
        }

        this.bottomBar.requestRebind();
        this.scheduleRebind();
    }

    public SettingsBinding2(View view) {
        super(1, view, null);
        // -1 sets every bit, so the first pass applies every binding.
        this.dirtyFlags = -1L;
        // 13 slots: the root at 0, the title view and visibility container at 1 and 2, the
        // included bar at 3, and views 4 to 12 from viewsWithIds.
        Object[] mapView = DataBindingBase.mapBindings(view, 13, SettingsBinding2.includedLayouts, SettingsBinding2.viewsWithIds);
        AppBarLayout app_bar = (AppBarLayout) mapView[5];
        CollapsingToolbarLayout toolbar_layout = (CollapsingToolbarLayout) mapView[6];
        CoordinatorLayout coordinator2 = (CoordinatorLayout) mapView[4];
        ArticleToolbarBinding bottom_bar = (ArticleToolbarBinding) mapView[3];
        LinearLayoutCompat fragment_container = (LinearLayoutCompat) mapView[12];
        MenuBoldTextView titleTextview = (MenuBoldTextView) mapView[1];
        SegmentedButton segment_button_one = (SegmentedButton) mapView[10];
        SegmentedButton segment_button_two = (SegmentedButton) mapView[11];
        SegmentedButtonGroup segmented_control = (SegmentedButtonGroup) mapView[9];
        MediumCheckBox show_all_checkbox = (MediumCheckBox) mapView[7];
        MediumCheckBox show_top_stories_checkbox = (MediumCheckBox) mapView[8];
        this.toolbarLayout = toolbar_layout;
        this.coordinator = coordinator2;
        this.bottomBar = bottom_bar;
        this.titleView = titleTextview;
        this.firstButton = segment_button_one;
        this.secondButton = segment_button_two;
        this.segmentedGroup = segmented_control;
        this.showAllCheckBox = show_all_checkbox;
        this.showTopStoriesCheckBox = show_top_stories_checkbox;
        // Links the included bar back to this binding, so a change inside it can request a rebind
        // here.
        if ((this.bottomBar != null)) {
            this.bottomBar.mContainingBinding = this;
        }
        RelativeLayout root = (RelativeLayout) mapView[0];
        // Tags on the root, the visibility container and the title view are cleared once they are
        // mapped.
        root.setTag(null);
        LinearLayoutCompat visibility_container = (LinearLayoutCompat) mapView[2];
        visibility_container.setTag(null);
        this.visibilityContainer = visibility_container;
        MenuBoldTextView text = this.titleView;
        text.setTag(null);
        this.setRootTag(view);
        this.requestRebind();
    }

    static {
        IncludedLayouts includedLayouts2 = new IncludedLayouts(13);
        includedLayouts = includedLayouts2;
        String[] tokens = new String[] {"bottom_floating_bar"};
        // Slot 0's layout includes bottom_floating_bar, whose binding fills slot 3.
        includedLayouts2.setIncludes(0, tokens, new int[] {3}, new int[] {R.layout.bottom_floating_bar});

        // Views that have ids but no bound expressions, mapped from id to slot.
        SparseIntArray map = new SparseIntArray();
        viewsWithIds = map;
        map.put(R.id.cord, 4);
        map.put(R.id.app_bar_layout, 5);
        map.put(R.id.app_bar_root_child, 6);
        map.put(R.id.show_all_checkbox, 7);
        map.put(R.id.show_top_stories_checkbox, 8);
        map.put(R.id.segmented_control, 9);
        map.put(R.id.segment_button_one, 10);
        map.put(R.id.segment_button_two, 11);
        map.put(R.id.fragment_container, 12);
    }
}
