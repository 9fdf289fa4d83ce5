/*
 * Binds a layout whose root RelativeLayout includes a bottom floating bar and holds a fragment
 * container, pushing the title string into the included bar's binding. Dirty bits in mDirtyFlags
 * are read and cleared under the instance lock in executeBindings, and the included binding is
 * flushed after the title on every pass, so it is refreshed whenever this one is.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import brisarix.android.rss.reader.R;

public final class FragmentMainBinding extends ViewDataBinding {

    public final ArticleToolbarBinding includedBottomBar;
    public final RelativeLayout rootLayout;
    public long mDirtyFlags;
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public String title;

    static {
        // Three bound views: the root at index 0, the included bottom bar at 1 and the container
        // at 2, matching the casts in the constructor.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"bottom_floating_bar"},
                new int[]{1},
                new int[]{R.layout.bottom_floating_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 2);
    }

    public FragmentMainBinding(View root) {
        super(1, root, null);
        Object[] bindings = ViewDataBinding.mapBindings(root, 3, sIncludes, sViewsWithIds);
        ArticleToolbarBinding bottomBar = (ArticleToolbarBinding) bindings[1];
        FrameLayout container = (FrameLayout) bindings[2];
        RelativeLayout rootLayout = (RelativeLayout) bindings[0];

        this.includedBottomBar = bottomBar;
        this.rootLayout = rootLayout;
        // All bits set, so the first executeBindings passes the 6 mask and pushes the title.
        this.mDirtyFlags = -1;

        if (bottomBar != null) {
            // Links the included binding back to this containing one.
            bottomBar.mContainingBinding = this;
        }
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String text;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        text = this.title;
        // Mask 6 covers bits 2 and 4; invalidateAll sets 4, so a full invalidation always re-sends
        // the title.
        if ((dirtyFlags & 6L) != 0) {
            this.includedBottomBar.setTitle(text);
        }
        this.includedBottomBar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Even with no own dirty bits, this binding counts as pending while the included bar has
        // work.
        return this.includedBottomBar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.includedBottomBar.requestRebind();
        this.requestRebind();
    }
}
