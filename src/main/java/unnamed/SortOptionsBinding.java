/*
 * Binds the sort options menu and hands its radio group, four radio buttons and apply button to
 * the fields of the SortMenuBinding base class. There are no bound variables: dirtyFlags holds one
 * bit, which invalidateAll sets and executeBindings clears, and hasPendingBindings reports whether
 * it is set.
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

public final class SortOptionsBinding extends SortMenuBinding {
   /**
    * Maps view ids to slots 1 to 7 of the constructor's array; slot 0 holds the root
    * NestedScrollView.
    */
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public final PlumaButton applyButton;
   public final CustomFontMediumRadioButton dateAsc;
   public final CustomFontMediumRadioButton dateDesc;
   public long dirtyFlags;
   public final CustomFontMediumRadioButton feedAsc;
   public final CustomFontMediumRadioButton feedDesc;
   public final RadioGroup sortRadioGroup;

   static {
      VIEW_IDS.put(R.id.menu_category_title, 1);
      VIEW_IDS.put(R.id.sort_radio_group, 2);
      VIEW_IDS.put(R.id.date_asc, 3);
      VIEW_IDS.put(R.id.date_desc, 4);
      VIEW_IDS.put(R.id.feed_asc, 5);
      VIEW_IDS.put(R.id.feed_desc, 6);
      VIEW_IDS.put(R.id.apply_sort_button, 7);
   }

   public SortOptionsBinding(View view) {
      super(0, view, null);
      Object[] views = DataBinding.mapBindings(view, 8, null, VIEW_IDS);
      this.applyButton = (PlumaButton)views[7];
      this.dateAsc = (CustomFontMediumRadioButton)views[3];
      this.dateDesc = (CustomFontMediumRadioButton)views[4];
      this.feedAsc = (CustomFontMediumRadioButton)views[5];
      this.feedDesc = (CustomFontMediumRadioButton)views[6];
      MenuBoldTextView categoryTitle = (MenuBoldTextView)views[1];
      this.sortRadioGroup = (RadioGroup)views[2];
      // The base fields receive the options in the order date ascending, date descending, feed
      // ascending, feed descending, so code that uses firstOption through fourthOption depends on
      // this order.
      this.sortGroup = this.sortRadioGroup;
      this.firstOption = this.dateAsc;
      this.secondOption = this.dateDesc;
      this.thirdOption = this.feedAsc;
      this.fourthOption = this.feedDesc;
      // The super prefix is needed because this class declares its own applyButton field, which
      // hides the base field of the same name.
      super.applyButton = this.applyButton;
      this.dirtyFlags = -1L;
      ((NestedScrollView)views[0]).setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
