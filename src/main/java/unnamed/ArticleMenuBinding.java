/*
 * Binds an article menu layout. The constructor captures views from a six-slot binding array and
 * finds the favorite button by id. executeBindings then writes the title and two button
 * visibilities onto those views. dirtyFlags is the shared state: invalidateAll sets bit 8 and
 * requests a rebind, and executeBindings takes and clears the flags under the object lock. It then
 * updates only the views whose masks intersect those flags. hasPendingBindings reports whether any
 * bit is still set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MenuBoldTextView;

public final class ArticleMenuBinding extends PreviewArticleViewBinding {
    /**
     * Maps view ids to binding-array slots: the share button goes to slot 4 and the
     * open-in-browser button to slot 5.
     */
    public static final SparseIntArray viewIdIndexes;
    public final android.widget.ImageView favoriteButton;

    public ArticleMenuBinding(View root) {
        super(0, root, null);
        // The array has six slots, indexed as the casts below use them: 0 is the NestedScrollView
        // root, 1 the title view, and 2 to 5 the four row buttons.
        Object[] bindings = DataBinding.mapBindings(root, 6, null, viewIdIndexes);

        LinearLayoutCompat openInBrowserButton = (LinearLayoutCompat) bindings[5];
        LinearLayoutCompat saveButton = (LinearLayoutCompat) bindings[3];
        LinearLayoutCompat markReadButton = (LinearLayoutCompat) bindings[2];
        LinearLayoutCompat shareButton = (LinearLayoutCompat) bindings[4];

        this.openInBrowserButton = openInBrowserButton;
        this.saveButton = saveButton;
        this.markReadButton = markReadButton;
        this.shareButton = shareButton;
        // Unlike the other views, the favorite button is found directly by id rather than taken
        // from the binding array.
        this.favoriteButton = root.findViewById(brisarix.android.rss.reader.R.id.favorite_button);

        this.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

        NestedScrollView rootView = (NestedScrollView) bindings[0];
        rootView.setTag(null);

        MenuBoldTextView titleView = (MenuBoldTextView) bindings[1];
        this.titleView = titleView;
        titleView.setTag(null);

        this.saveButton.setTag(null);
        this.markReadButton.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;

        // The flags are read and cleared under the lock, so any bit set after the lock is released
        // stays in dirtyFlags for a later pass instead of being wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean showShare = this.showShare;
        FeedArticle article = this.article;
        boolean showOpenInBrowser = this.showOpenInBrowser;
        int visibleShare = 0;

        // Mask 11 covers bits 1, 2 and 8. After invalidateAll the flags are 8, and 8 & 11 = 8, so
        // this branch runs.
        long enableMask = flags & 11L;
        boolean invisibleShare;
        if (enableMask != 0L) {
            invisibleShare = !showShare;
            if (enableMask != 0L) {
                if (!showShare) {
                    flags |= 2048L;
                } else {
                    flags |= 1024L;
                }
            }
        } else {
            invisibleShare = false;
        }

        // Mask 10 covers bits 2 and 8. A null article leaves title null, and that null is still
        // passed to the title view below.
        String title = (flags & 10L) != 0L && article != null ? article.title : null;

        // Mask 14 covers bits 2, 4 and 8, the bits that recompute the open-in-browser visibility.
        enableMask = flags & 14L;
        boolean invisibleOpen;
        if (enableMask != 0L) {
            invisibleOpen = !showOpenInBrowser;
            if (enableMask != 0L) {
                if (!showOpenInBrowser) {
                    flags |= 32L;
                } else {
                    flags |= 16L;
                }
            }
        } else {
            invisibleOpen = false;
        }

        if ((flags & 1040L) != 0L) {
            long untangleMask = flags & 16L;
            if (untangleMask != 0L && untangleMask != 0L) {
                flags |= 128L;
            }

            untangleMask = flags & 1024L;
            if (untangleMask != 0L && untangleMask != 0L) {
                flags |= 256L;
            }
        }

        // A hidden button gets View.GONE (8), a shown one View.VISIBLE (0)
        long openMask = flags & 14L;
        // With showOpenInBrowser false and flags 8, 8 & 14 is nonzero and invisibleOpen is true,
        // so the value is 8.
        int visibleOpen = openMask != 0L && invisibleOpen ? 8 : 0;
        long shareMask = flags & 11L;
        if (shareMask != 0L && invisibleShare) {
            visibleShare = 8;
        }

        // Each view is written only when its own mask matches, so a pass driven by one bit leaves
        // views outside that bit's masks untouched.
        if ((flags & 10L) != 0L) {
            BindingAdapters.setText(this.titleView, title);
        }

        if (shareMask != 0L) {
            this.saveButton.setVisibility(visibleShare);
        }

        if (openMask != 0L) {
            this.markReadButton.setVisibility(visibleOpen);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit remains, including bits set after the last
            // executeBindings snapshot.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with bit 8, which every mask in
            // executeBindings includes.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.share_button, 4);
        viewIdIndexes.put(R.id.open_in_browser_button, 5);
    }
}
