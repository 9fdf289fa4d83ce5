/*
 * Binds an article-view chooser layout and highlights one preview group according to an integer
 * mode. The constructor maps the layout's views into fields and schedules a first bind. setMode
 * stores the value and marks it dirty. executeBindings later reads the dirty bits and passes a
 * true or false flag to each preview image and title through AppHelpers2. dirtyFlags is shared by
 * these methods under the object's lock: bit 1 means the mode changed and bit 2 means everything
 * must be rebound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MenuBoldTextView;
import brisarix.android.rss.reader.views.PlumaButton;
import brisarix.android.rss.reader.views.RegularTextView;
import brisarix.android.rss.reader.views.RoundedImageView;

public final class ArticleViewTypeBinding extends DataBinding {
   /**
    * Maps layout view ids to slots 10 to 15 of the array built in the constructor; slots 0 to 9
    * have no entry here and are also read by index.
    */
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public final PlumaButton applyButton;
   public final LinearLayout comfortableContainer;
   public long dirtyFlags;
   public final ImageView image1;
   public final ImageView image2;
   public final LinearLayout magazineContainer;
   public int mode;
   public final RegularTextView title1;
   public final RegularTextView title2;
   public final RegularTextView title3;
   public final RegularTextView title4;
   public final RoundedImageView thumbnail1;
   public final RoundedImageView thumbnail2;
   public final RoundedImageView thumbnail3;
   public final LinearLayout textOnlyContainer;
   public final LinearLayout thumbnailContainer;

   static {
      VIEW_IDS.put(R.id.menu_category_title, 10);
      VIEW_IDS.put(R.id.text_only_view_container, 11);
      VIEW_IDS.put(R.id.thumbnail_view_container, 12);
      VIEW_IDS.put(R.id.comfortable_view_container, 13);
      VIEW_IDS.put(R.id.magazine_view_container, 14);
      VIEW_IDS.put(R.id.apply_article_view_button, 15);
   }

   public ArticleViewTypeBinding(View view) {
      super(0, view, null);
      // The array has 16 slots, one per view index used below; the header view in slot 10 is cast
      // but kept in no field.
      Object[] views = DataBinding.mapBindings(view, 16, null, VIEW_IDS);
      MenuBoldTextView categoryTitle = (MenuBoldTextView)views[10];
      this.applyButton = (PlumaButton)views[15];
      this.comfortableContainer = (LinearLayout)views[13];
      this.magazineContainer = (LinearLayout)views[14];
      this.textOnlyContainer = (LinearLayout)views[11];
      this.thumbnailContainer = (LinearLayout)views[12];
      // Starts with every bit set; invalidateAll at the end of the constructor replaces this with
      // bit 2.
      this.dirtyFlags = -1L;
      ((NestedScrollView)views[0]).setTag(null);
      this.image1 = (ImageView)views[1];
      this.image1.setTag(null);
      this.title1 = (RegularTextView)views[2];
      this.title1.setTag(null);
      this.thumbnail1 = (RoundedImageView)views[3];
      this.thumbnail1.setTag(null);
      this.title2 = (RegularTextView)views[4];
      this.title2.setTag(null);
      this.thumbnail2 = (RoundedImageView)views[5];
      this.thumbnail2.setTag(null);
      this.image2 = (ImageView)views[6];
      this.image2.setTag(null);
      this.title3 = (RegularTextView)views[7];
      this.title3.setTag(null);
      this.thumbnail3 = (RoundedImageView)views[8];
      this.thumbnail3.setTag(null);
      this.title4 = (RegularTextView)views[9];
      this.title4.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      // Taking and clearing the flags under the lock means a setMode that arrives during binding
      // sets bit 1 again and is not lost.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      int mode = this.mode;
      boolean modeIs0 = false;
      boolean modeIs1 = false;
      boolean modeIs2 = false;
      boolean modeIs4 = false;
      // Either bit triggers the work, so a full invalidation also applies the current mode.
      // Example: mode 4 passes true to thumbnail2, image2 and title3 and false to the six others;
      // mode 3 or any unlisted value passes false to all nine.
      if((flags & 3L) != 0L) {
         modeIs1 = mode == 1;
         modeIs0 = mode == 0;
         modeIs2 = mode == 2;
         modeIs4 = mode == 4;
      }

      if((flags & 3L) != 0L) {
         AppHelpers2.setSkeletonImage(this.image1, modeIs2);
         AppHelpers2.setSkeletonBackground(this.title1, modeIs2);
         AppHelpers2.setSkeletonImage(this.thumbnail1, modeIs1);
         AppHelpers2.setSkeletonBackground(this.title2, modeIs1);
         AppHelpers2.setSkeletonImage(this.thumbnail2, modeIs4);
         AppHelpers2.setSkeletonImage(this.image2, modeIs4);
         AppHelpers2.setSkeletonBackground(this.title3, modeIs4);
         AppHelpers2.setSkeletonImage(this.thumbnail3, modeIs0);
         AppHelpers2.setSkeletonBackground(this.title4, modeIs0);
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
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   public final void setMode(int mode) {
      this.mode = mode;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged();
      this.requestRebind();
   }
}
