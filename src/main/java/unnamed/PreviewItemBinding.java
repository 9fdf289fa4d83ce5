/*
 * Binds a preview list item: it holds its child views and an included swipeable content binding,
 * and uses mDirtyFlags to track which inputs changed. Setters and invalidateAll set dirty bits and
 * request a rebind. executeBindings then clears the bits under the lock and pushes only the
 * affected values into visibility, text and the included binding. Bit 4 tracks isBound, bits 2 and
 * 8 drive the title, action and preview views, and bit 16 tracks swipeCount. Bit 32 means
 * everything is dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MediumTextView;
import brisarix.android.rss.reader.views.MenuBoldTextView;

public final class PreviewItemBinding extends BindingBase {
   public final ImageView previewIcon;
   public final MediumTextView titleView;
   public final DragDropViewHolder recyclerContent;
   public final MenuBoldTextView subtitleView;
   public final RelativeLayout actionLayout;
   public final RelativeLayout previewLayout;
   public final MenuBoldTextView dateView;
   public boolean isSelected;
   public long mDirtyFlags;
   public boolean isBound;
   public int swipeCount;
   /**
    * Ten binding slots: slot 6 is filled by the included swipeable content layout, and slots 7 to
    * 9 by views found by id.
    */
   public static final LayoutIncludes includedLayouts = new LayoutIncludes(10);
   public static final SparseIntArray includedViews;

   static {
      includedLayouts.setIncludes(0, new String[]{"swipeable_recycler_content"}, new int[]{6}, new int[]{R.layout.swipeable_recycler_content});
      includedViews = new SparseIntArray();
      includedViews.put(R.id.read_later_header_icon, 7);
      includedViews.put(R.id.read_later_label, 8);
      includedViews.put(R.id.close_preview_button, 9);
   }

   public PreviewItemBinding(View root) {
      // mapBindings fills an array of 10 views, indexed as the static tables above lay out.
      this(root, BindingBase.mapBindings(root, 10, includedLayouts, includedViews));
   }

   private PreviewItemBinding(View root, Object[] bindings) {
      super(1, root, null);
      // Slot 9 is also the close-button id, so previewIcon is that view.
      this.previewIcon = (ImageView)bindings[9];
      this.titleView = (MediumTextView)bindings[5];
      this.recyclerContent = (DragDropViewHolder)bindings[6];
      this.subtitleView = (MenuBoldTextView)bindings[4];
      this.previewLayout = (RelativeLayout)bindings[1];
      this.dateView = (MenuBoldTextView)bindings[2];
      this.mDirtyFlags = -1L;
      ((LinearLayout)bindings[0]).setTag(null);
      this.actionLayout = (RelativeLayout)bindings[3];
      this.actionLayout.setTag(null);
      this.titleView.setTag(null);
      if (this.recyclerContent != null) {
         // The included binding must know its parent before invalidateAll runs at the end of the
         // constructor.
         this.recyclerContent.mContainingBinding = this;
      }

      this.subtitleView.setTag(null);
      this.previewLayout.setTag(null);
      this.dateView.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      // Flag 32 marks every binding as dirty.
      synchronized (this) {
         this.mDirtyFlags = 32L;
      }
      // The included binding is invalidated too, so one rebind refreshes both.
      this.recyclerContent.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      // The lock guards only mDirtyFlags; the included binding is queried outside it.
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }
      if (this.recyclerContent.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   public final void setSelected(boolean isBound) {
      // Writes isBound, not isSelected, and marks bit 4, which only affects
      // recyclerContent.setLoading.
      this.isBound = isBound;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }
      this.notifyChange();
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Flags are taken and cleared atomically, so a change made during binding sets fresh bits
         // and triggers another pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      boolean isSelected = this.isSelected;
      boolean isBound = this.isBound;
      int swipeCount = this.swipeCount;
      // Bits 2 or 32 recompute preview visibility: selected gives GONE (8), otherwise VISIBLE (0).
      long selectedFlags = dirtyFlags & 0x22L;
      int actionVisibility = 8;
      int previewVisibility;
      if (selectedFlags != 0L) {
         if (selectedFlags != 0L) {
            if (isSelected) {
               dirtyFlags |= 0x80L;
            } else {
               dirtyFlags |= 0x40L;
            }
         }
         if (isSelected) {
            previewVisibility = 8;
         } else {
            previewVisibility = 0;
         }
      } else {
         previewVisibility = 0;
      }
      String missingText = null;
      String titleText;
      int titleVisibility;
      if ((dirtyFlags & 0x2aL) != 0L) {
         // On bits 8 or 32 the title shows the text "0" but is INVISIBLE (4), keeping its space in
         // the layout.
         long titleFlags = dirtyFlags & 0x28L;
         if (titleFlags != 0L) {
            titleText = String.valueOf(0);
            if (titleFlags != 0L) {
               dirtyFlags |= 0x400L;
            }
            titleVisibility = 4;
         } else {
            titleVisibility = 0;
            titleText = null;
         }
         if ((dirtyFlags & 0x28L) != 0L) {
            dirtyFlags |= 0x100L;
         }
         if ((dirtyFlags & 0x2aL) != 0L) {
            dirtyFlags |= 0x4000L;
         }
      } else {
         titleVisibility = 0;
         titleText = null;
      }
      long swipeFlags = dirtyFlags & 0x30L;
      int dateVisibility;
      if (swipeFlags != 0L) {
         // Bits 16 or 32 recompute the date: it is VISIBLE when swipeCount is above 0 and GONE
         // otherwise, so 0 swipes hides it.
         boolean hasSwipes = swipeCount > 0;
         if (swipeFlags != 0L) {
            dirtyFlags |= hasSwipes ? 131072L : 65536L;
         }
         dateVisibility = hasSwipes ? 0 : 8;
      } else {
         dateVisibility = 0;
      }
      if ((dirtyFlags & 0x8000L) != 0L && (dirtyFlags & 0x22L) != 0L) {
         if (isSelected) {
            dirtyFlags |= 0x80L;
         } else {
            dirtyFlags |= 0x40L;
         }
      }
      // The subtitle gets the "na" string resource whenever bits 8 or 32 are set, and stays null
      // otherwise.
      String subtitleText = (dirtyFlags & 0x28L) != 0L ? this.subtitleView.getResources().getString(R.string.na) : missingText;
      long actionFlags = dirtyFlags & 0x2aL;
      if (actionFlags != 0L) {
         if (actionFlags != 0L) {
            dirtyFlags |= 0x1000L;
         }
      } else {
         actionVisibility = 0;
      }
      // Whenever this branch runs, actionVisibility is still 8, so the action layout is set to
      // GONE. After invalidateAll (flags 32), every branch below runs once.
      if ((dirtyFlags & 0x2aL) != 0L) {
         this.actionLayout.setVisibility(actionVisibility);
      }
      if ((dirtyFlags & 0x28L) != 0L) {
         BindingAdapters.setText(this.titleView, titleText);
         this.titleView.setVisibility(titleVisibility);
         BindingAdapters.setText(this.subtitleView, subtitleText);
      }
      if ((dirtyFlags & 0x24L) != 0L) {
         this.recyclerContent.setLoading(isBound);
      }
      if ((dirtyFlags & 0x30L) != 0L) {
         this.recyclerContent.setProgress(swipeCount);
         this.dateView.setVisibility(dateVisibility);
      }
      if ((dirtyFlags & 0x22L) != 0L) {
         this.previewLayout.setVisibility(previewVisibility);
      }
      // The included binding is flushed last so it sees the setLoading and setProgress values
      // pushed above.
      this.recyclerContent.executePendingBindings();
   }
}
