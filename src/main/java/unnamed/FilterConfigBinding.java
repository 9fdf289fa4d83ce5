/*
 * Data binding for a filter settings layout. The constructor resolves eleven view slots, but
 * executeBindings only changes one thing: the hint view's visibility, based on pendingCount. A new
 * pendingCount reaches the view only after a dirty bit is set, as invalidateAll does before
 * requesting a rebind. executeBindings takes and clears the dirty bits under the object lock, so a
 * change flagged during a pass stays pending for the next pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.BoldTextView;
import brisarix.android.rss.reader.views.MediumFontSwitch;
import brisarix.android.rss.reader.views.RegularEditText;
import brisarix.android.rss.reader.views.RegularTextView;

public final class FilterConfigBinding extends DataBinding {
  /**
   * Maps layout view ids to their slot in the array from mapBindings. Slots 0 and 1, the root
   * layout and the hint view, have no entry here and are read directly by index.
   */
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

  static {
    VIEW_INDEX_MAP.put(R.id.filter_switch, 2);
    VIEW_INDEX_MAP.put(R.id.filter_config_container, 3);
    VIEW_INDEX_MAP.put(R.id.segmented_control, 4);
    VIEW_INDEX_MAP.put(R.id.segment_button_one, 5);
    VIEW_INDEX_MAP.put(R.id.segment_button_two, 6);
    VIEW_INDEX_MAP.put(R.id.filter_note, 7);
    VIEW_INDEX_MAP.put(R.id.keywords_recycler, 8);
    VIEW_INDEX_MAP.put(R.id.keyword_input, 9);
    VIEW_INDEX_MAP.put(R.id.add_button, 10);
  }

  public int pendingCount;

  public final BoldTextView addButton;

  public final LinearLayout filterConfigContainer;

  public final RegularTextView filterNote;

  public final MediumFontSwitch filterSwitch;

  public final RegularTextView hintView;

  public final RegularEditText keywordInput;

  public final RecyclerView keywordsRecycler;

  public final SegmentedButton segmentButtonOne;

  public final SegmentedButton segmentButtonTwo;

  public final SegmentedButtonGroup segmentedControl;

  public long dirtyFlags;

  public FilterConfigBinding(View view) {
    super(0, view, null);
    // Returns 11 slots, one per view. The casts below assume each slot holds the view type listed.
    Object[] objects = DataBinding.mapBindings(view, 11, null, FilterConfigBinding.VIEW_INDEX_MAP);
    this.addButton = (BoldTextView) objects[10];
    this.filterConfigContainer = (LinearLayout) objects[3];
    this.filterNote = (RegularTextView) objects[7];
    this.filterSwitch = (MediumFontSwitch) objects[2];
    this.keywordInput = (RegularEditText) objects[9];
    this.keywordsRecycler = (RecyclerView) objects[8];
    this.segmentButtonOne = (SegmentedButton) objects[5];
    this.segmentButtonTwo = (SegmentedButton) objects[6];
    this.segmentedControl = (SegmentedButtonGroup) objects[4];
    this.dirtyFlags = -1L;
    ((LinearLayout) objects[0]).setTag(null);
    this.hintView = (RegularTextView) objects[1];
    this.hintView.setTag(null);
    setRootTag(view);
    // invalidateAll overwrites the -1 set above with 2, so the first pass runs with only bit 2
    // dirty, which the mask 3 in executeBindings accepts.
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    int noitemCount;
    int keywordsCollectionWithBooleanIsEmptyViewVisible;
    // Snapshot and clear happen together under the lock, so an invalidation that arrives after
    // this point sets fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    noitemCount = this.pendingCount;
    // Mask 3 covers bits 1 and 2. invalidateAll sets bit 2, so every invalidation reaches this
    // branch.
    if ((dirtyFlags & 3L) != 0L) {
      // Example: a pendingCount of 3 gives 1 here and the hint gets 8 (View.GONE). A pendingCount
      // of 0 or less gives 0 and the hint gets 0 (View.VISIBLE).
      keywordsCollectionWithBooleanIsEmptyViewVisible = (noitemCount <= 0 ? 0 : 1);
      if ((dirtyFlags & 3L) != 0L) {
        if (keywordsCollectionWithBooleanIsEmptyViewVisible != 0) {
          dirtyFlags |= 8L;
        }
        else {
          dirtyFlags |= 4L;
        }
      }
      // The hint is hidden (GONE) while there is at least one item
      noitemCount = (keywordsCollectionWithBooleanIsEmptyViewVisible != 0 ? 8 : 0);
    }
    else {
      // With no matching dirty bit this value goes nowhere, because the setVisibility call below
      // is skipped under the same mask.
      noitemCount = 0;
    }
    if ((dirtyFlags & 3L) != 0L) {
      this.hintView.setVisibility(noitemCount);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit counts as pending, including the -1 set in the constructor.
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }
}
