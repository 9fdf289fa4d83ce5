/*
 * Binds the article font settings screen. It looks up fifteen views from the layout and keeps the
 * font chips, slider, size icons, colour list and next button as fields. It marks the chip that
 * matches the current font path as selected. `setFontPath` and `invalidateAll` set bits in
 * `dirtyFlags` and request a rebind. `executeBindings` then takes and clears those bits under the
 * object's lock and, when a font bit is set, compares the path with each chip's font path string
 * resource. The chip whose string equals the path is selected and each other chip is deselected.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.ChipFontTextView;
import brisarix.android.rss.reader.views.PlumaButton;

public final class ArticleFontBinding extends ViewDataBinding {

    public final RecyclerView colorRecycler;
    public final ImageView fontLargerIcon;
    public final Slider fontSlider;
    public final ImageView fontSmallerIcon;
    public final ChipFontTextView hindVadodaraChip;
    public final ChipFontTextView libreFranklinChip;
    public final ChipFontTextView mulishChip;
    public final PlumaButton nextButton;
    public final ChipFontTextView openSansChip;
    public final ChipFontTextView overpassChip;
    public final ChipFontTextView robotoSlabChip;
    public final RelativeLayout header;
    public final ChipFontTextView rubikChip;
    public final ChipFontTextView systemChip;
    /**
     * Pending-change bits guarded by `synchronized (this)`: bit 2 means `fontPath` changed and bit
     * 4 is set by `invalidateAll`.
     */
    public long dirtyFlags;
    /**
     * Last value given to `setFontPath`. When it is null, every chip ends up deselected on the
     * next rebind.
     */
    public String fontPath;

    /**
     * Maps layout ids to their slot in the array returned by `mapBindings`. Slots 9 to 14 come
     * from this map; slots 0 to 8 are filled by `mapBindings` from other views.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(R.id.header, 9);
        idToIndex.put(R.id.color_recycler, 10);
        idToIndex.put(R.id.font_smaller, 11);
        idToIndex.put(R.id.font_slider, 12);
        idToIndex.put(R.id.font_larger, 13);
        idToIndex.put(R.id.next_button, 14);
    }

    public ArticleFontBinding(final View root) {
        super(0, root, null);

        // 15 is the slot count, one more than the highest index read below.
        Object[] objArr = ViewDataBinding.mapBindings(
                root,
                15,
                null,
                idToIndex);

        final RecyclerView colorRecycler = (RecyclerView) objArr[10];
        final ImageView fontLargerIcon = (ImageView) objArr[13];
        final Slider fontSlider = (Slider) objArr[12];
        final ImageView fontSmallerIcon = (ImageView) objArr[11];
        final LinearLayoutCompat header = (LinearLayoutCompat) objArr[9];
        final ChipFontTextView hindVadodaraChip = (ChipFontTextView) objArr[3];
        final ChipFontTextView libreFranklinChip = (ChipFontTextView) objArr[6];
        final ChipFontTextView mulishChip = (ChipFontTextView) objArr[7];
        final PlumaButton nextButton = (PlumaButton) objArr[14];
        final ChipFontTextView openSansChip = (ChipFontTextView) objArr[4];
        final ChipFontTextView overpassChip = (ChipFontTextView) objArr[1];
        final ChipFontTextView robotoSlabChip = (ChipFontTextView) objArr[5];
        // The `header` field receives slot 0, the layout root cast to `RelativeLayout`; the slot 9
        // view is read only into a local.
        final RelativeLayout root2 = (RelativeLayout) objArr[0];
        final ChipFontTextView rubikChip = (ChipFontTextView) objArr[2];
        final ChipFontTextView systemChip = (ChipFontTextView) objArr[8];

        this.colorRecycler = colorRecycler;
        this.fontLargerIcon = fontLargerIcon;
        this.fontSlider = fontSlider;
        this.fontSmallerIcon = fontSmallerIcon;
        this.hindVadodaraChip = hindVadodaraChip;
        this.libreFranklinChip = libreFranklinChip;
        this.mulishChip = mulishChip;
        this.nextButton = nextButton;
        this.openSansChip = openSansChip;
        this.overpassChip = overpassChip;
        this.robotoSlabChip = robotoSlabChip;
        this.header = root2;
        this.rubikChip = rubikChip;
        this.systemChip = systemChip;
        // Starts with every bit set, until `invalidateAll` at the end of the constructor narrows
        // it to 4.
        this.dirtyFlags = -1L;

        // Clears the tags of the looked-up views after lookup; the root gets the binding's tag
        // through `setRootTag`.
        this.hindVadodaraChip.setTag(null);
        this.libreFranklinChip.setTag(null);
        this.mulishChip.setTag(null);
        this.openSansChip.setTag(null);
        this.overpassChip.setTag(null);
        this.robotoSlabChip.setTag(null);
        this.header.setTag(null);
        this.rubikChip.setTag(null);
        this.systemChip.setTag(null);
        this.setRootTag(root);
        // Marks the initial state dirty so the first `executeBindings` applies the chip selection.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Snapshot and reset under the lock, so a change that arrives during the rebind sets fresh
        // bits for a later pass instead of being wiped.
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String path = this.fontPath;
        // Keeps only bits 2 and 4. For example, after `invalidateAll` the pending value is 4, and
        // 4 & 6 = 4, so the chips are refreshed. A value with neither bit gives 0 and leaves the
        // chips untouched.
        long fontFlags = pendingFlags & 6;
        boolean isSystemFont = false;
        boolean isLibreFranklinFont = false;
        boolean isOpenSansFont = false;
        boolean isHindVadodaraFont = false;
        boolean isRobotoSlabFont = false;
        boolean isOverpassFont = false;
        boolean isMulishFont = false;
        boolean isRubikFont = false;
        // With a null path the flags stay false, so the block below deselects every chip rather
        // than skipping them.
        if (!(fontFlags == 0 || path == null)) {

            // Each chip compares against its own font path resource using exact `String` equality,
            // so a path that differs in case or spacing selects no chip.
            isSystemFont =
                    path.equals(
                            this.systemChip.getResources().getString(R.string.font_system_path));

            isLibreFranklinFont =
                    path.equals(
                            this.libreFranklinChip.getResources().getString(R.string.font_librefranklin_path));

            isOpenSansFont =
                    path.equals(
                            this.openSansChip.getResources().getString(R.string.font_opensans_path));

            isRobotoSlabFont =
                    path.equals(
                            this.robotoSlabChip.getResources().getString(R.string.font_robotoslab_path));

            isOverpassFont =
                    path.equals(
                            this.overpassChip.getResources().getString(R.string.font_overpass_path));

            isMulishFont =
                    path.equals(
                            this.mulishChip.getResources().getString(R.string.font_mulish_path));

            isRubikFont =
                    path.equals(
                            this.rubikChip.getResources().getString(R.string.font_rubik_path));

            isHindVadodaraFont =
                    path.equals(
                            this.hindVadodaraChip.getResources().getString(R.string.font_hindvadodara_path));
        }

        // Selection is pushed to all eight chips together, so no more than one is selected when
        // the eight resource strings differ.
        if (fontFlags != 0) {
            StringUtils2.setSelectedState(this.hindVadodaraChip, isHindVadodaraFont);
            StringUtils2.setSelectedState(this.libreFranklinChip, isLibreFranklinFont);
            StringUtils2.setSelectedState(this.mulishChip, isMulishFont);
            StringUtils2.setSelectedState(this.openSansChip, isOpenSansFont);
            StringUtils2.setSelectedState(this.overpassChip, isOverpassFont);
            StringUtils2.setSelectedState(this.robotoSlabChip, isRobotoSlabFont);
            StringUtils2.setSelectedState(this.rubikChip, isRubikFont);
            StringUtils2.setSelectedState(this.systemChip, isSystemFont);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending bit 2 is dropped. The path is still re-read
            // because 4 also passes the mask of 6.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    /**
     * Stores the path before setting bit 2 under the lock, so the rebind requested below reads the
     * new value.
     */
    public final void setFontPath(String fontPath) {
        this.fontPath = fontPath;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyChange();
        super.requestRebind();
    }
}
