/*
 * Data-binding class for a preview panel. The constructor takes the views that mapBindings found
 * under the root, and executeBindings pushes loading, previewVisible, item and progress into those
 * views and into the included swipe-content binding. Each setter stores its value, ORs its own bit
 * into dirtyFlags (loading 2, previewVisible 4, item 8, progress 16) and requests a rebind.
 * invalidateAll sets bit 32, which every mask tested in executeBindings includes, so a full
 * invalidation refreshes every view. dirtyFlags is read and written only under this object's lock.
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

public final class PreviewPanelBinding extends ArticlesBinding {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags;

    public final RelativeLayout previewRoot;
    
    public final View closeDivider;

    static {
        // Nine view slots. Slot 6 includes the swipeable_recycler_content layout, whose binding is
        // placed in slot 7.
        INCLUDES = new IncludedLayouts(9);
        INCLUDES.setIncludes(6,
                new String[]{"swipeable_recycler_content"},
                new int[]{7},
                new int[]{R.layout.swipeable_recycler_content});
        VIEW_ID_MAP = new SparseIntArray();
        // The close button is located by its id and placed in slot 8.
        VIEW_ID_MAP.put(R.id.close_preview_button, 8);
    }

    private PreviewPanelBinding(View root, Object[] views) {
        super(null, root,
                (RecyclerView) views[4],
                (ImageView) views[8],
                (MediumTextView) views[3],
                (SwipeRefreshLayout) views[6],
                (DragDropViewHolder) views[7],
                (MenuBoldTextView) views[2],
                null);
        // -1 marks everything dirty during construction. invalidateAll at the end replaces it with
        // 32, which still matches every mask.
        dirtyFlags = -1L;
        // The tags that mapBindings used to find these views are cleared once each view is held.
        recyclerView.setTag(null);
        ((LinearLayout) views[0]).setTag(null);
        previewRoot = (RelativeLayout) views[1];
        previewRoot.setTag(null);
        closeDivider = (View) views[5];
        closeDivider.setTag(null);
        countView.setTag(null);
        refreshLayout.setTag(null);
        ViewDataBinding binding;
        binding = swipeContent;
        // Links the included binding to this one, so its rebind requests go through this binding.
        if (binding != null) {
            binding.mContainingBinding = PreviewPanelBinding.this;
        }

        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public PreviewPanelBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 9, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset happen under one lock, so a bit added by a concurrent setter
        // waits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean loading = this.loading;
        boolean previewVisible = this.previewVisible;
        ArticleSummary item = this.item;
        int progress = this.progress;
        // 36 is 32 | 4: either previewVisible changed or everything was invalidated.
        long previewDirty = dirtyFlags & 36L;
        int rootVisibility = 8;
        int listVisibility;
        if (previewDirty != 0L) {
            if (previewDirty != 0L) {
                if (previewVisible) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }

            // The recycler and divider are VISIBLE (0) when previewVisible is set and GONE (8)
            // otherwise. When nothing relevant changed, the 0 is never applied because the 36 mask
            // check below fails.
            if (previewVisible) {
                listVisibility = 0;
            } else {
                listVisibility = 8;
            }
        } else {
            listVisibility = 0;
        }

        // 40 is 32 | 8: either the item changed or everything was invalidated.
        long itemDirty = dirtyFlags & 40L;
        boolean hasItem = false;
        String countText;
        int countVisibility;
        if (itemDirty != 0L) {
            int count;
            if (item != null) {
                count = item.count;
            } else {
                count = 0;
            }

            boolean itemMissing;
            if (item == null) {
                itemMissing = true;
            } else {
                itemMissing = false;
            }

            boolean itemPresent;
            if (item != null) {
                itemPresent = true;
            } else {
                itemPresent = false;
            }

            if (itemDirty != 0L) {
                if (itemMissing) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            if ((dirtyFlags & 40L) != 0L) {
                if (itemPresent) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            // Trace: for a null item, count is 0, so the text is "0" and countVisibility is
            // INVISIBLE (4), previewRoot stays GONE (8), and the title falls back to the na
            // string. For an item with count 3, the text is "3" and everything is VISIBLE.
            countText = String.valueOf(count);
            boolean hasCount;
            if (count > 0) {
                hasCount = true;
            } else {
                hasCount = false;
            }

            if (!itemMissing) {
                rootVisibility = 0;
            }

            if ((dirtyFlags & 40L) != 0L) {
                if (hasCount) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }

            if (hasCount) {
                countVisibility = 0;
            } else {
                countVisibility = 4;
            }

            hasItem = itemPresent;
        } else {
            countVisibility = 0;
            rootVisibility = 0;
            countText = null;
        }

        long progressDirty = dirtyFlags & 48L;
        String title;
        // Bit 512 is set only on the item-present path above, so summary is read only from a
        // non-null item.
        if ((dirtyFlags & 512L) != 0L && item != null) {
            title = item.summary;
        } else {
            title = null;
        }

        long textDirty = dirtyFlags & 40L;
        String titleText;
        if (textDirty != 0L) {
            if (!hasItem) {
                titleText = titleView.getResources().getString(R.string.na);
            } else {
                titleText = title;
            }
        } else {
            titleText = null;
        }

        if ((dirtyFlags & 36L) != 0L) {
            recyclerView.setVisibility(listVisibility);
            closeDivider.setVisibility(listVisibility);
        }

        if (textDirty != 0L) {
            previewRoot.setVisibility(rootVisibility);
            BindingAdapters.setText(countView, countText);
            countView.setVisibility(countVisibility);
            BindingAdapters.setText(titleView, titleText);
        }

        // 34 is 32 | 2: either loading changed or everything was invalidated.
        if ((dirtyFlags & 34L) != 0L) {
            swipeContent.setLoading(loading);
        }

        // 48 is 32 | 16, for progress.
        if (progressDirty != 0L) {
            swipeContent.setProgress(progress);
        }

        // The included binding is flushed on every pass, even when nothing in this binding
        // changed.
        swipeContent.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if either this binding or the included one still has unapplied
            // bits.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (swipeContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, because 32 alone is in every mask, so earlier
            // individual bits add nothing.
            dirtyFlags = 32L;
        }

        swipeContent.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setPreviewVisible(boolean previewVisible) {
        // The field is stored before its bit is set, so a pass triggered by that bit reads the new
        // value.
        this.previewVisible = previewVisible;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 4L;
        }
        this.markDirty();
        requestRebind();
    }

    @Override
    public final void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 2L;
        }
        this.markDirty();
        requestRebind();
    }

    @Override
    public final void setProgress(int progress) {
        this.progress = progress;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 16L;
        }
        this.markDirty();
        requestRebind();
    }

    @Override
    public final void setItem(ArticleSummary item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 8L;
        }
        this.markDirty();
        requestRebind();
    }
}
