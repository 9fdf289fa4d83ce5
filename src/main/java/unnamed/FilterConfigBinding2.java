/*
 * A view binding for a filter settings layout that maps view ids to slots and stores the segmented
 * buttons, keyword list, input and note views. It shows the empty view only when itemCount is zero
 * or below. Dirty flags, guarded by this object's lock, record pending work: invalidateAll sets
 * them and requests a rebind, and executeBindings consumes them and applies the visibility.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.BoldTextView;
import brisarix.android.rss.reader.views.RegularEditText;
import brisarix.android.rss.reader.views.RegularTextView;

public final class FilterConfigBinding2 extends ViewDataBinding {
   /**
    * Maps each layout id to its slot in the 11-entry array built by the constructor; slots 0 and 1
    * are not listed.
    */
   public static final SparseIntArray VIEW_IDS;
   public int itemCount;
   public final BoldTextView emptyTitle;
   public final RegularTextView emptyView;
   public final RegularTextView filterNote;
   public long dirtyFlags;
   public final RegularEditText keywordInput;
   public final RecyclerView keywordsRecycler;
   public final SegmentedButton segmentButtonOne;
   public final SegmentedButton segmentButtonTwo;
   public final SegmentedButtonGroup segmentedControl;

   static {
      SparseIntArray ids = new SparseIntArray();
      VIEW_IDS = ids;
      ids.put(R.id.filter_config_container, 2);
      VIEW_IDS.put(R.id.segmented_control, 3);
      VIEW_IDS.put(R.id.segment_button_one, 4);
      VIEW_IDS.put(R.id.segment_button_two, 5);
      VIEW_IDS.put(R.id.filter_note, 6);
      VIEW_IDS.put(R.id.keywords_recycler, 7);
      VIEW_IDS.put(R.id.inputContainer, 8);
      VIEW_IDS.put(R.id.keyword_input, 9);
      VIEW_IDS.put(R.id.add_button, 10);
   }

   public FilterConfigBinding2(View root) {
      super(0, root, (BindingComponent)null);
      // Each view is then cast out of its slot, so a slot's type must match the layout or the cast
      // fails.
      Object[] bindings = ViewDataBinding.mapBindings(root, 11, null, VIEW_IDS);
      BoldTextView title = (BoldTextView)bindings[10];
      LinearLayout container = (LinearLayout)bindings[2];
      RegularTextView note = (RegularTextView)bindings[6];
      RelativeLayout inputContainer = (RelativeLayout)bindings[8];
      RegularEditText input = (RegularEditText)bindings[9];
      RecyclerView recycler = (RecyclerView)bindings[7];
      SegmentedButton buttonOne = (SegmentedButton)bindings[4];
      SegmentedButton buttonTwo = (SegmentedButton)bindings[5];
      SegmentedButtonGroup control = (SegmentedButtonGroup)bindings[3];
      this.emptyTitle = title;
      this.filterNote = note;
      this.keywordInput = input;
      this.keywordsRecycler = recycler;
      this.segmentButtonOne = buttonOne;
      this.segmentButtonTwo = buttonTwo;
      this.segmentedControl = control;
      // Starts with every bit set; invalidateAll at the end replaces this with 2.
      this.dirtyFlags = -1L;
      ((RelativeLayout)bindings[0]).setTag(null);
      RegularTextView empty = (RegularTextView)bindings[1];
      this.emptyView = empty;
      empty.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      // The flags are read and cleared under the lock, so a concurrent invalidate is either seen
      // now or left for the next pass.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      int count = this.itemCount;
      long changed = flags & 3L;
      // 0 is VISIBLE and becomes 8, GONE, when there are items. For example, itemCount 3 after
      // invalidateAll gives flags 2, changed 2 and hasItems true, so the empty view is hidden;
      // itemCount 0 shows it.
      int visibility = 0;
      if (changed != 0L) {
         boolean hasItems = count > 0;
         if (changed != 0L) {
            // Records which branch was taken in the local flags; only the low two bits are tested
            // afterwards.
            flags |= hasItems ? 8L : 4L;
         }

         if (hasItems) {
            visibility = 8;
         }
      }

      if ((flags & 3L) != 0L) {
         this.emptyView.setVisibility(visibility);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
