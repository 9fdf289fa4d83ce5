/*
 * Data binding for the OPML export screen: a container holding an included recycler layout plus
 * select-all and deselect-all buttons. The constructor maps views by index from the static include
 * and id tables. Setters record dirty bits and request a rebind. executeBindings then clears the
 * bits and pushes count and hasSelection into the included binding. Bit 8 covers everything and is
 * set by invalidateAll. Bit 4 marks a selection change. The 0xA mask (2|8) gates the count and
 * visibility update, and the 0xC mask (4|8) gates the selection update.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MediumTextView;

public final class FragmentExportOpmlBinding extends ViewDataBinding {

    public final MediumTextView deselectAllButton;
    public final BaseFragmentBindings includedContent;
    public final MediumTextView selectAllButton;
    public long dirtyFlags;
    public boolean hasSelection;
    public int count;
    public final LinearLayout contentContainer;
    public static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;

    public FragmentExportOpmlBinding(View view) {
        // The first argument is passed to the base binding.
        super(1, view, null);

        // Slot 2 holds the included recycler binding, and slots 3 and 4 hold the buttons, as set
        // up in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(view, 5, FragmentExportOpmlBinding.sIncludes, FragmentExportOpmlBinding.sViewsWithIds);
        this.deselectAllButton = (MediumTextView) bindings[4];
        this.includedContent = (BaseFragmentBindings) bindings[2];
        this.selectAllButton = (MediumTextView) bindings[3];

        // Marks everything dirty until invalidateAll below narrows the flags to bit 8.
        this.dirtyFlags = -1L;

        ((LinearLayout) bindings[0]).setTag(null);

        this.contentContainer = (LinearLayout) bindings[1];
        this.contentContainer.setTag(null);


        if (this.includedContent != null) {
            // Lets the included layout find its parent binding.
            this.includedContent.mContainingBinding = this;
        }
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        // Registers the recycler content layout as an include in slot 2 under the root at index 0.
        FragmentExportOpmlBinding.sIncludes.setIncludes(0, new String[]{"fragment_recycler_content"}, new int[]{2}, new int[]{R.layout.fragment_recycler_content});

        sViewsWithIds = new SparseIntArray();
        // These id-to-slot entries are what put the buttons in slots 3 and 4.
        sViewsWithIds.put(brisarix.android.rss.reader.R.id.select_all, 3);
        FragmentExportOpmlBinding.sViewsWithIds.put(brisarix.android.rss.reader.R.id.deselect_all, 4);
    }

    @Override
    public final void executeBindings() {
        long flags = 0L;
        int visibility = 0;
        boolean hasItems = false;
        // Flags are read and cleared under the lock, so a change made during the rebind sets fresh
        // bits for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int count = this.count;
        boolean hasSelection = this.hasSelection;

        // Runs for bit 2 or bit 8. For example, after invalidateAll the flags equal 8, and 8 & 0xA
        // is 8.
        if ((flags & 0xAL) != 0) {
            if (count > 0) {
                hasItems = true;
            }

            if ((flags & 0xAL) != 0) {
                if (hasItems) {
                    // Bits 32 and 16 only record which branch was taken. Nothing in this class
                    // reads them.
                    flags |= 32L;
                } else {
                    flags |= 16L;
                }
            }

            // hidden but still taking space when the list is empty
            if (!hasItems) {
                visibility = 4;
            }
        }

        // Both the container visibility and the included item count follow the same count value.
        if ((flags & 0xAL) != 0) {
            this.contentContainer.setVisibility(visibility);
            this.includedContent.setItemCount(count);
        }


        // setHasSelection sets bit 4, and 4 & 0xC is non-zero, so only a selection change or a
        // full invalidate reaches this line.
        if ((flags & 0xCL) != 0) {
            this.includedContent.setShowSelection(hasSelection);
        }

        // Flushes the included binding's own pending changes in the same pass.
        this.includedContent.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // The whole binding counts as pending while the included layout still has changes to bind.
        return this.includedContent.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks, so the next executeBindings refreshes count, visibility and
            // selection.
            this.dirtyFlags = 8L;
        }

        this.includedContent.invalidateAll();
        this.requestRebind();
    }


    /** Shows the included list's progress while the items load. */
    public final void setLoading(boolean loading) {
        if (includedContent instanceof RecyclerProgressBinding) {
            ((RecyclerProgressBinding) includedContent).progress.setVisibility(loading ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    public final void setHasSelection(boolean hasSelection) {
        // The field is written before the dirty bit is set, so the rebind reads the new value.
        this.hasSelection = hasSelection;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyChange();
        this.requestRebind();
    }
}
