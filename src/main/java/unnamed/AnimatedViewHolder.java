/*
 * Tracks one item view's place and state in a RecyclerView: positions, item id, payloads and a
 * word of bit flags. Layout code shifts positions with offsetPosition, which first saves the old
 * and pre-layout positions, and getLayoutPosition prefers the saved pre-layout one. Most query
 * methods test a single flag bit, while setIsRecyclable keeps a nesting counter that drives the
 * not-recyclable bit. resetState returns the holder to unbound defaults so it can be reused, and
 * toString prints the whole state for logs.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AnimatedViewHolder {
    /**
     * Shared empty list handed out when there are no payloads; Collections.EMPTY_LIST is
     * immutable, so callers must not add to it.
     */
    public static final List EMPTY_PAYLOADS = Collections.EMPTY_LIST;
    public int adapterPosition;
    public BaseItemAdapter boundAdapter;
    public RecyclerView boundRecyclerView;
    public final View itemView;
    public long itemId = -1L;
    /**
     * -1 means no pre-layout position is saved; offsetPosition fills it and getLayoutPosition then
     * returns it instead of position.
     */
    public int preLayoutPosition = -1;
    public AnimatedViewHolder shadowedHolder = null;
    public AnimatedViewHolder shadowingHolder = null;
    public ArrayList unmodifiedPayloads = null;
    public List payloads = null;
    /**
     * Count of setIsRecyclable(false) calls not yet matched by setIsRecyclable(true).
     */
    public int recyclableCount = 0;
    public ItemAnimInfo animationInfo = null;
    public boolean changeScrap = false;
    public int ignoredFlags = 0;
    /**
     * Bits read here: 1 bound, 2 updated, 4 invalid, 8 removed, 16 not recyclable, 32 moved, 128
     * ignored, 256 tmp detached; 512 is read by toString and 1024 by getUnmodifiedPayloads.
     */
    public int flags = 0;
    public int oldPosition = -1;
    public int position = -1;
    public int pendingPosition = -1;
    public WeakReference weakOwner;

    /**
     * A null view is reported and rejected, so itemView is non-null for every later call.
     */
    public AnimatedViewHolder(View view) {
        if (view == null) {
            ErrorLog.report("itemView may not be null");
            throw null;
        }
        this.itemView = view;
        this.adapterPosition = -1;
    }

    public final void addFlags(int i) {
        this.flags = i | this.flags;
    }

    /**
     * Gives -1 while the holder has no RecyclerView; otherwise the RecyclerView computes the
     * position.
     */
    public final int getAdapterPositionInRecyclerView() {
        RecyclerView recyclerView = this.boundRecyclerView;
        if (recyclerView == null) {
            return -1;
        }
        return recyclerView.getAdapterPositionInRecyclerView(this);
    }

    /**
     * The position is returned only when the adapter that bound this holder is the one the
     * RecyclerView holds now; a missing adapter, view or position, or a different adapter, gives
     * -1.
     */
    public final int getBindingAdapterPosition() {
        RecyclerView recyclerView;
        BaseItemAdapter baseItemAdapter = this.boundAdapter;
        if (baseItemAdapter == null || (recyclerView = this.boundRecyclerView) == null) {
            return -1;
        }
        BaseItemAdapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return -1;
        }
        int I = this.boundRecyclerView.getAdapterPositionInRecyclerView(this);
        if (I == -1) {
            return -1;
        }
        if (baseItemAdapter == adapter) {
            return I;
        }
        return -1;
    }

    public final int getLayoutPosition() {
        int i = this.preLayoutPosition;
        return i == -1 ? this.position : i;
    }

    /**
     * Bit 1024 forces the empty list; otherwise a non-empty unmodifiedPayloads list is the test,
     * but the list returned is payloads.
     */
    public final List getUnmodifiedPayloads() {
        if ((this.flags & 1024) != 0) {
            return EMPTY_PAYLOADS;
        }
        ArrayList arrayList = this.unmodifiedPayloads;
        if (arrayList != null && arrayList.size() != 0) {
            return this.payloads;
        }
        return EMPTY_PAYLOADS;
    }

    /**
     * True only when the view has a parent other than boundRecyclerView; a view with no parent
     * counts as not detached.
     */
    public final boolean hasDetachedParent() {
        View view = this.itemView;
        return (view.getParent() == null || view.getParent() == this.boundRecyclerView) ? false : true;
    }

    public final boolean isBound() {
        return (this.flags & 1) != 0;
    }

    public final boolean isInvalid() {
        return (this.flags & 4) != 0;
    }

    public final boolean isRecyclable() {
        return (this.flags & 16) == 0 && !this.itemView.hasTransientState();
    }

    public final boolean isRemoved() {
        return (this.flags & 8) != 0;
    }

    /**
     * Scrap status comes from animationInfo being set, not from a flag bit.
     */
    public final boolean isScrap() {
        return this.animationInfo != null;
    }

    public final boolean isTmpDetached() {
        return (this.flags & 256) != 0;
    }

    public final boolean isUpdated() {
        return (this.flags & 2) != 0;
    }

    /**
     * Old and pre-layout positions are saved only while still -1, so repeated offsets add up from
     * one baseline. Example: position 5, offset 2, z false gives oldPosition 5, preLayoutPosition
     * 5, position 7; with z true preLayoutPosition also becomes 7.
     */
    public final void offsetPosition(int i, boolean z) {
        if (this.oldPosition == -1) {
            this.oldPosition = this.position;
        }
        if (this.preLayoutPosition == -1) {
            this.preLayoutPosition = this.position;
        }
        if (z) {
            this.preLayoutPosition += i;
        }
        this.position += i;
        View view = this.itemView;
        // Marks the layout params so layout code sees the holder changed; the cast requires
        // RecyclerLayoutParams, and a view without params is skipped.
        if (view.getLayoutParams() != null) {
            ((RecyclerLayoutParams) view.getLayoutParams()).viewHolderChanged = true;
        }
    }

    /**
     * Clears positions, id, flags, counter, shadow links and payloads so the holder can be bound
     * again; the payload list is emptied in place and kept.
     */
    public final void resetState() {
        this.flags = 0;
        this.position = -1;
        this.oldPosition = -1;
        this.itemId = -1L;
        this.preLayoutPosition = -1;
        this.recyclableCount = 0;
        this.shadowedHolder = null;
        this.shadowingHolder = null;
        ArrayList arrayList = this.unmodifiedPayloads;
        if (arrayList != null) {
            arrayList.clear();
        }
        this.flags &= -1025;
        this.ignoredFlags = 0;
        this.adapterPosition = -1;
        RecyclerView.clearNestedRecyclerViewIfNotNested(this);
    }

    /**
     * true decrements and false increments the counter; bit 16 is set when the count reaches 1 and
     * cleared when it returns to 0, e.g. false, false, true, true gives 1, 2, 1, 0. A true at 0
     * would give -1, so the count is reset to 0 and an error is logged.
     */
    public final void setIsRecyclable(boolean z) {
        int i = this.recyclableCount;
        int i2 = z ? i - 1 : i + 1;
        this.recyclableCount = i2;
        if (i2 < 0) {
            this.recyclableCount = 0;
            Log.e("View", "isRecyclable decremented below 0: unmatched pair of setIsRecyable() calls for " + this);
            return;
        }
        if (!z && i2 == 1) {
            this.flags |= 16;
        } else if (z && i2 == 0) {
            this.flags &= -17;
        }
    }

    public final boolean isIgnored() {
        return (this.flags & 128) != 0;
    }

    public final boolean isMoved() {
        return (this.flags & 32) != 0;
    }

    @Override
    public final String toString() {
        // Anonymous subclasses have an empty simple name, so they print as ViewHolder.
        String simpleName = getClass().isAnonymousClass() ? "ViewHolder" : getClass().getSimpleName();
        StringBuilder header = PreferenceWriter.startBuilder(simpleName, "{");
        header.append(Integer.toHexString(hashCode()));
        header.append(" position=");
        header.append(this.position);
        header.append(" id=");
        header.append(this.itemId);
        header.append(", oldPos=");
        header.append(this.oldPosition);
        header.append(", pLpos:");
        header.append(this.preLayoutPosition);
        StringBuilder sb = new StringBuilder(header.toString());
        if (isScrap()) {
            sb.append(" scrap ");
            sb.append(this.changeScrap ? "[changeScrap]" : "[attachedScrap]");
        }
        if (isInvalid()) {
            sb.append(" invalid");
        }
        if (!isBound()) {
            sb.append(" unbound");
        }
        if ((this.flags & 2) != 0) {
            sb.append(" update");
        }
        if (isRemoved()) {
            sb.append(" removed");
        }
        if (isIgnored()) {
            sb.append(" ignored");
        }
        if (isTmpDetached()) {
            sb.append(" tmpDetached");
        }
        if (!isRecyclable()) {
            sb.append(" not recyclable(" + this.recyclableCount + ")");
        }
        // Bit 512 or the invalid bit means no adapter position can be given.
        if ((this.flags & 512) != 0 || isInvalid()) {
            sb.append(" undefined adapter position");
        }
        if (this.itemView.getParent() == null) {
            sb.append(" no parent");
        }
        sb.append("}");
        return sb.toString();
    }
}
