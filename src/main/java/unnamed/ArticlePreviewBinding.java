/*
 * Data binding for an article preview layout. Each setter stores a value, sets its dirty bit and
 * requests a rebind. executeBindings later takes and clears the mask and writes only the affected
 * views. The bits are 2 for swipe-enabled, 4 for is-read, 8 for the summary, 16 for progress and
 * 32 for invalidate-all; higher bits only record, within one pass, which branch was taken. The
 * included swipeable list has its own binding, dragBinding, which receives loading and progress
 * and is invalidated and executed along with this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MediumTextView;
import brisarix.android.rss.reader.views.MenuBoldTextView;

public final class ArticlePreviewBinding extends ArticlesBinding {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    public final View mboundView5;
    public long mDirtyFlags = -1L;

    static {
        // There are nine bound slots. Slot 6 hosts the include, whose binding lands in slot 7, and
        // the close-preview button is found by id into slot 8.
        IncludedLayouts includedLayouts = new IncludedLayouts(9);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(6, new String[]{"swipeable_recycler_content"}, new int[]{7}, new int[]{R.layout.swipeable_recycler_content});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.close_preview_button, 8);
    }

    public ArticlePreviewBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    // Views are mapped once and handed to the superclass constructor.
    private ArticlePreviewBinding(View view, Object[] mapBindings) {
        super(null, view, (RecyclerView) mapBindings[4], (ImageView) mapBindings[8], (MediumTextView) mapBindings[3], (SwipeRefreshLayout) mapBindings[6], (DragDropViewHolder) mapBindings[7], (MenuBoldTextView) mapBindings[2], (RelativeLayout) mapBindings[1]);
        // mapBindings found these views by their binding tags, so the tags are cleared once the
        // references are held.
        this.recyclerView.setTag(null);
        ((LinearLayout) mapBindings[0]).setTag(null);
        View view2 = (View) mapBindings[5];
        this.mboundView5 = view2;
        view2.setTag(null);
        this.countView.setTag(null);
        this.swipeRefresh.setTag(null);
        ViewDataBinding viewDataBinding = this.dragBinding;
        if (viewDataBinding != null) {
            // The include's binding is linked back to this one as its container.
            viewDataBinding.mContainingBinding = this;
        }
        this.titleView.setTag(null);
        this.toolbarLayout.setTag(null);
        setRootTag(view);
        // Bit 32 is part of every mask tested in executeBindings (36, 40, 34, 48), so the first
        // pass writes every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The mask is swapped out under the lock, so a setter running meanwhile adds its bit for
        // the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean swipeEnabled = this.isSwipeEnabled;
        boolean isRead = this.isReadBool;
        ArticleSummary summary = this.articleSummary;
        int progress = this.progress;
        long j3 = dirtyFlags & 36;
        int toolbarVisibility = 8;
        boolean hasSummary = false;
        int listVisibility;
        // Mask 36 means is-read or invalidate-all. Read state shows the list and the view in slot
        // 5 (0 = VISIBLE); unread hides them (8 = GONE).
        if (j3 != 0) {
            dirtyFlags = isRead ? dirtyFlags | 2048 : dirtyFlags | 1024;
            listVisibility = isRead ? 0 : 8;
        } else {
            listVisibility = 0;
        }
        long j4 = dirtyFlags & 40;
        String valueOf;
        int countVisibility;
        // Mask 40 means summary or invalidate-all. Example: a summary with count 3 gives text "3",
        // a visible count, a visible toolbar and the summary as title. A null summary gives count
        // 0, so the count is INVISIBLE (4), the toolbar GONE (8) and the title falls back to the
        // na string.
        if (j4 != 0) {
            int count = summary != null ? summary.count : 0;
            boolean summaryMissing = summary == null;
            boolean summaryPresent = summary != null;
            dirtyFlags = summaryMissing ? dirtyFlags | 128 : dirtyFlags | 64;
            if ((dirtyFlags & 40) != 0) {
                dirtyFlags = summaryPresent ? dirtyFlags | 512 : dirtyFlags | 256;
            }
            valueOf = String.valueOf(count);
            boolean hasCount = count > 0;
            if (!summaryMissing) {
                toolbarVisibility = 0;
            }
            if ((dirtyFlags & 40) != 0) {
                dirtyFlags = hasCount ? dirtyFlags | 8192 : dirtyFlags | 4096;
            }
            countVisibility = hasCount ? 0 : 4;
            hasSummary = summaryPresent;
        } else {
            // These defaults are never written, because the same mask gates the view updates
            // below.
            countVisibility = 0;
            toolbarVisibility = 0;
            valueOf = null;
        }
        long j5 = dirtyFlags & 48;
        // Bit 512 is only set in this pass when the summary is non-null, so the title is read only
        // from a present summary.
        String title = (dirtyFlags & 512) != 0 && summary != null ? summary.summary : null;
        long j6 = dirtyFlags & 40;
        String str = null;
        if (j6 != 0) {
            if (!hasSummary) {
                str = this.titleView.getResources().getString(R.string.na);
            } else {
                str = title;
            }
        }
        if ((dirtyFlags & 36) != 0) {
            this.recyclerView.setVisibility(listVisibility);
            this.mboundView5.setVisibility(listVisibility);
        }
        if (j6 != 0) {
            BindingAdapters.setText(this.countView, valueOf);
            this.countView.setVisibility(countVisibility);
            BindingAdapters.setText(this.titleView, str);
            this.toolbarLayout.setVisibility(toolbarVisibility);
        }
        // Mask 34 forwards the swipe flag to the include as its loading value, and mask 48
        // forwards progress.
        if ((dirtyFlags & 34) != 0) {
            this.dragBinding.setLoading(swipeEnabled);
        }
        if (j5 != 0) {
            this.dragBinding.setProgress(progress);
        }
        // The include is flushed on every pass, so its own pending changes go out together with
        // this binding's.
        this.dragBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if this binding has dirty bits or the include does.
        return this.dragBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The mask is assigned rather than OR-ed, because bit 32 already covers every other
            // bit.
            this.mDirtyFlags = 32;
        }
        this.dragBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setIsRead(boolean z) {
        // Each setter follows the same order: store the value, mark its bit under the lock, notify
        // observers, then schedule a rebind.
        this.isReadBool = z;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setIsSwipeEnabled(boolean z) {
        this.isSwipeEnabled = z;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setProgress(int i) {
        this.progress = i;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setArticleSummary(ArticleSummary summary) {
        this.articleSummary = summary;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyChange();
        requestRebind();
    }
}
