/*
 * Binds a settings layout of font chips, sliders and theme rows. The constructor collects views
 * from the array filled by mapBindings. executeBindings marks as selected the one font chip whose
 * path string resource equals fontPath. setFontPath and invalidateAll set bits in dirtyFlags and
 * request a rebind. executeBindings reads and clears those bits under the object's lock, so a
 * change made during a pass is kept for the next one. Sliders and theme views are exposed as
 * fields but are not bound here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.slider.Slider;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.ChipFontTextView;
import brisarix.android.rss.reader.views.MenuBoldTextView;

public final class FontSettingsBinding extends ViewDataBinding {
   /**
    * Maps view ids to slots 10 to 23 of the array filled by mapBindings; slots 0 to 9 are not
    * listed here.
    */
   public static final SparseIntArray idToIndex = new SparseIntArray();
   public final ImageView fontLargerIcon;
   public final Slider fontSlider;
   public final ImageView fontSmallerIcon;
   public final Slider heightSlider;
   public final ChipFontTextView hindVadodaraOption;
   public final ChipFontTextView libreFranklinOption;
   public final ImageView lowerHeightIcon;
   public final ChipFontTextView mulishOption;
   public final ChipFontTextView openDyslexicOption;
   public final ChipFontTextView openSansOption;
   public final ChipFontTextView overpassOption;
   public final ChipFontTextView robotoSlabOption;
   public final ChipFontTextView rubikOption;
   public final ChipFontTextView systemFontOption;
   public final ImageView tallerHeightIcon;
   public final RelativeLayout themeBlackContainer;
   public final ImageView themeBlackIndicator;
   public final RelativeLayout themeDarkContainer;
   public final ImageView themeDarkIndicator;
   public final RelativeLayout themeLightContainer;
   public final ImageView themeLightIndicator;
   /**
    * While null, executeBindings deselects every font chip.
    */
   public String fontPath;
   /**
    * The constructor starts this at -1 so every bit is set, and invalidateAll then replaces it
    * with 8.
    */
   public long dirtyFlags;

   public FontSettingsBinding(View root) {
      // 24 is the array length and covers slots 0 to 23.
      this(root, mapBindings(root, 24, null, idToIndex));
   }

   private FontSettingsBinding(View root, Object[] bindings) {
      super(0, root, null);
      // These indices must match idToIndex. menuCategoryTitle and themeContainer are cast but not
      // kept.
      ImageView fontLargerIcon = (ImageView)bindings[20];
      Slider fontSlider = (Slider)bindings[19];
      ImageView fontSmallerIcon = (ImageView)bindings[18];
      Slider heightSlider = (Slider)bindings[22];
      ChipFontTextView hindVadodaraOption = (ChipFontTextView)bindings[3];
      ChipFontTextView libreFranklinOption = (ChipFontTextView)bindings[6];
      ImageView lowerHeightIcon = (ImageView)bindings[21];
      MenuBoldTextView menuCategoryTitle = (MenuBoldTextView)bindings[10];
      ChipFontTextView mulishOption = (ChipFontTextView)bindings[7];
      ChipFontTextView openDyslexicOption = (ChipFontTextView)bindings[8];
      ChipFontTextView openSansOption = (ChipFontTextView)bindings[4];
      ChipFontTextView overpassOption = (ChipFontTextView)bindings[1];
      ChipFontTextView robotoSlabOption = (ChipFontTextView)bindings[5];
      ChipFontTextView rubikOption = (ChipFontTextView)bindings[2];
      ChipFontTextView systemFontOption = (ChipFontTextView)bindings[9];
      ImageView tallerHeightIcon = (ImageView)bindings[23];
      RelativeLayout themeBlackContainer = (RelativeLayout)bindings[16];
      ImageView themeBlackIndicator = (ImageView)bindings[17];
      LinearLayout themeContainer = (LinearLayout)bindings[11];
      RelativeLayout themeDarkContainer = (RelativeLayout)bindings[14];
      ImageView themeDarkIndicator = (ImageView)bindings[15];
      RelativeLayout themeLightContainer = (RelativeLayout)bindings[12];
      ImageView themeLightIndicator = (ImageView)bindings[13];
      this.fontLargerIcon = fontLargerIcon;
      this.fontSlider = fontSlider;
      this.fontSmallerIcon = fontSmallerIcon;
      this.heightSlider = heightSlider;
      this.hindVadodaraOption = hindVadodaraOption;
      this.libreFranklinOption = libreFranklinOption;
      this.lowerHeightIcon = lowerHeightIcon;
      this.mulishOption = mulishOption;
      this.openDyslexicOption = openDyslexicOption;
      this.openSansOption = openSansOption;
      this.overpassOption = overpassOption;
      this.robotoSlabOption = robotoSlabOption;
      this.rubikOption = rubikOption;
      this.systemFontOption = systemFontOption;
      this.tallerHeightIcon = tallerHeightIcon;
      this.themeBlackContainer = themeBlackContainer;
      this.themeBlackIndicator = themeBlackIndicator;
      this.themeDarkContainer = themeDarkContainer;
      this.themeDarkIndicator = themeDarkIndicator;
      this.themeLightContainer = themeLightContainer;
      this.themeLightIndicator = themeLightIndicator;
      // invalidateAll at the end of the constructor overwrites this with 8.
      this.dirtyFlags = -1L;
      hindVadodaraOption.setTag(null);
      libreFranklinOption.setTag(null);
      ((NestedScrollView)bindings[0]).setTag(null);
      mulishOption.setTag(null);
      openDyslexicOption.setTag(null);
      openSansOption.setTag(null);
      overpassOption.setTag(null);
      robotoSlabOption.setTag(null);
      rubikOption.setTag(null);
      systemFontOption.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   static {
      idToIndex.put(R.id.menu_category_title, 10);
      idToIndex.put(R.id.theme_container, 11);
      idToIndex.put(R.id.theme_light, 12);
      idToIndex.put(R.id.theme_light_indicator, 13);
      idToIndex.put(R.id.theme_dark, 14);
      idToIndex.put(R.id.theme_dark_indicator, 15);
      idToIndex.put(R.id.theme_black, 16);
      idToIndex.put(R.id.theme_black_indicator, 17);
      idToIndex.put(R.id.font_smaller, 18);
      idToIndex.put(R.id.font_slider, 19);
      idToIndex.put(R.id.font_larger, 20);
      idToIndex.put(R.id.lower_height, 21);
      idToIndex.put(R.id.height_slider, 22);
      idToIndex.put(R.id.taller_height, 23);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // The snapshot is taken and cleared under the lock, so a setFontPath call during binding
      // sets its bit for the next pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      String fontPath = this.fontPath;
      // 0x4 marks a font path change, 0x8 a full invalidation
      long fontPathDirty = dirtyFlags & 0xcL;
      boolean isSystemFont;
      boolean isLibreFranklin;
      boolean isOpenSans;
      boolean isRobotoSlab;
      boolean isOverpass;
      boolean isMulish;
      boolean isRubik;
      boolean isHindVadodara;
      boolean isOpenDyslexic;
      // Each chip compares fontPath with its own resource string. If fontPath equals the Rubik
      // path, only isRubik is true. The dyslexic option uses font_open_dyslexic rather than a
      // _path resource.
      if (fontPathDirty != 0L && fontPath != null) {
         isSystemFont = fontPath.equals(systemFontOption.getResources().getString(R.string.font_system_path));
         isLibreFranklin = fontPath.equals(libreFranklinOption.getResources().getString(R.string.font_librefranklin_path));
         isOpenSans = fontPath.equals(openSansOption.getResources().getString(R.string.font_opensans_path));
         isRobotoSlab = fontPath.equals(robotoSlabOption.getResources().getString(R.string.font_robotoslab_path));
         isOverpass = fontPath.equals(overpassOption.getResources().getString(R.string.font_overpass_path));
         isMulish = fontPath.equals(mulishOption.getResources().getString(R.string.font_mulish_path));
         isRubik = fontPath.equals(rubikOption.getResources().getString(R.string.font_rubik_path));
         isHindVadodara = fontPath.equals(hindVadodaraOption.getResources().getString(R.string.font_hindvadodara_path));
         isOpenDyslexic = fontPath.equals(openDyslexicOption.getResources().getString(R.string.font_open_dyslexic));
      } else {
         isSystemFont = false;
         isLibreFranklin = false;
         isOpenSans = false;
         isOpenDyslexic = false;
         isRobotoSlab = false;
         isOverpass = false;
         isMulish = false;
         isRubik = false;
         isHindVadodara = false;
      }
      // This runs whenever either bit is set, so a null path deselects all nine chips.
      if (fontPathDirty != 0L) {
         BindingAdapters.setSelected(hindVadodaraOption, isHindVadodara);
         BindingAdapters.setSelected(libreFranklinOption, isLibreFranklin);
         BindingAdapters.setSelected(mulishOption, isMulish);
         BindingAdapters.setSelected(openDyslexicOption, isOpenDyslexic);
         BindingAdapters.setSelected(openSansOption, isOpenSans);
         BindingAdapters.setSelected(overpassOption, isOverpass);
         BindingAdapters.setSelected(robotoSlabOption, isRobotoSlab);
         BindingAdapters.setSelected(rubikOption, isRubik);
         BindingAdapters.setSelected(systemFontOption, isSystemFont);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Any set bit, whatever its meaning, counts as pending.
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigning rather than OR-ing drops 0x4. 8 is still inside the 0xc mask, so the chips
         // are rebound.
         this.dirtyFlags = 8L;
      }
      this.requestRebind();
   }

   public final void setFontPath(String fontPath) {
      // The field is written outside the lock and the flag inside it. The pass reads fontPath
      // after taking its snapshot, so it sees a path set before the flag.
      this.fontPath = fontPath;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }
      // notifyChange comes first, then requestRebind schedules executeBindings to apply the new
      // path.
      this.notifyChange();
      this.requestRebind();
   }
}
