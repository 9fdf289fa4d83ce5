/*
 * Holds the views of an article options panel and sets their visibility from five inputs: the
 * article, the selected, expanded and hidden flags, and showSummary. The constructor casts a
 * 20-slot view array into the fields and clears their tags, then invalidateAll marks everything
 * dirty and asks for a rebind. executeBindings takes and clears the dirty bits under the object
 * lock, computes each visibility only when one of its bits is set, and updates only those views.
 * Assigning an input field sets no bit, so a change shows only after a pass with a matching bit,
 * such as one following invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MenuBoldTextView;
import brisarix.android.rss.reader.views.MenuTextView;
import brisarix.android.rss.reader.views.RoundedImageView;

public final class FeedOptionsBinding extends LayoutBinding {
    /**
     * Maps view ids to their slot in the 20-entry array the constructor reads; these entries
     * supply slots 11 to 19, and slots 0 to 10 are the other views the constructor casts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView aboutSubButton;
    public final LinearLayout actionsLayout;
    public final LinearLayoutCompat addToPlaylistButton;
    public final ImageView favoriteButton;
    public final MenuBoldTextView feedTitleView;
    public final LinearLayoutCompat instapaperRow;
    public final LinearLayoutCompat playButton;
    public final LinearLayoutCompat playNextButton;
    public final ImageView openInBrowserButton;
    public final LinearLayoutCompat pocketRow;
    public final LinearLayoutCompat readLaterRow;
    public final ImageView shareButton;
    public final LinearLayoutCompat summaryRow;
    public final LinearLayoutCompat contentRow;
    public final LinearLayoutCompat readRow;
    public final LinearLayoutCompat unreadRow;
    public final MenuBoldTextView articleView;
    public final RoundedImageView thumbnailView;
    /**
     * Inputs read by executeBindings; going by its masks, bit 0x01 belongs to selected, 0x02 to
     * expanded, 0x04 to article, 0x08 to hidden and 0x10 to showSummary.
     */
    public boolean showSummary;
    public Article article;
    public boolean expanded;
    public boolean hidden;
    public boolean selected;
    /**
     * Pending-change bits, read and written only under the object lock; 0x20 is part of every mask
     * in executeBindings, and that method adds higher bits only to its local copy.
     */
    public long dirtyFlags;

    static {
        FeedOptionsBinding.sViewsWithIds.put(R.id.share_button, 11);
        FeedOptionsBinding.sViewsWithIds.put(R.id.favorite_button, 12);
        FeedOptionsBinding.sViewsWithIds.put(R.id.open_in_browser_button, 13);
        FeedOptionsBinding.sViewsWithIds.put(R.id.play_button, 14);
        FeedOptionsBinding.sViewsWithIds.put(R.id.play_next_button, 15);
        FeedOptionsBinding.sViewsWithIds.put(R.id.add_to_playlist_button, 16);
        FeedOptionsBinding.sViewsWithIds.put(R.id.thumbnail, 17);
        FeedOptionsBinding.sViewsWithIds.put(R.id.last_update_label, 18);
        FeedOptionsBinding.sViewsWithIds.put(R.id.about_sub_button, 19);
    }

    public FeedOptionsBinding(final View root) {
        // Reads 20 view slots from the root, resolving ids through sViewsWithIds.
        this(root, LayoutBinding.mapBindings(root, 20, null, FeedOptionsBinding.sViewsWithIds));
    }

    private FeedOptionsBinding(final View root, final Object[] bindings) {
        super(0, root, null);
        this.aboutSubButton = (ImageView)bindings[19];
        this.addToPlaylistButton = (LinearLayoutCompat)bindings[16];
        this.favoriteButton = (ImageView)bindings[12];
        final MenuTextView lastUpdateLabel = (MenuTextView)bindings[18];
        this.summaryRow = (LinearLayoutCompat)bindings[7];
        this.contentRow = (LinearLayoutCompat)bindings[8];
        this.unreadRow = (LinearLayoutCompat)bindings[5];
        this.readRow = (LinearLayoutCompat)bindings[6];
        this.openInBrowserButton = (ImageView)bindings[13];
        this.playButton = (LinearLayoutCompat)bindings[14];
        this.playNextButton = (LinearLayoutCompat)bindings[15];
        this.readLaterRow = (LinearLayoutCompat)bindings[2];
        this.instapaperRow = (LinearLayoutCompat)bindings[4];
        this.pocketRow = (LinearLayoutCompat)bindings[3];
        this.shareButton = (ImageView)bindings[11];
        this.actionsLayout = (LinearLayout)bindings[9];
        this.thumbnailView = (RoundedImageView)bindings[17];
        this.feedTitleView = (MenuBoldTextView)bindings[10];
        // Starts with every bit set; the invalidateAll call at the end then replaces this with
        // 0x20 before the first pass.
        this.dirtyFlags = -1L;
        // Clears the tag on each view taken from slots 0 to 10, including the root scroll view in
        // slot 0.
        this.summaryRow.setTag(null);
        this.contentRow.setTag(null);
        this.unreadRow.setTag(null);
        this.readRow.setTag(null);
        ((NestedScrollView)bindings[0]).setTag(null);
        this.articleView = (MenuBoldTextView)bindings[1];
        this.articleView.setTag(null);
        this.readLaterRow.setTag(null);
        this.instapaperRow.setTag(null);
        this.pocketRow.setTag(null);
        this.actionsLayout.setTag(null);
        this.feedTitleView.setTag(null);
        this.setRootTag(root);
        // Marks every view dirty and requests a rebind, so the first pass brings all views in line
        // with the inputs.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set while this pass runs are kept for the
            // next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final boolean selected = this.selected;
        final boolean expanded = this.expanded;
        final Article article = this.article;
        final boolean hidden = this.hidden;
        final boolean showSummary = this.showSummary;
        // The instapaper row depends on both selected and the article, so this mask takes bits
        // 0x01, 0x04 and 0x20.
        final long selectedFlags = dirtyFlags & 0x25L;
        int instapaperRowVisibility = 0;
        boolean notSelected;
        if (selectedFlags != 0L) {
            notSelected = !selected;
            if (selectedFlags != 0L) {
                if (!selected) {
                    // Bit 0x10000 is set only when selected is true, and it later gates the
                    // Instapaper URL check.
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        else {
            notSelected = false;
        }
        final long expandedFlags = dirtyFlags & 0x22L;
        int actionsLayoutVisibility;
        if (expandedFlags != 0L) {
            if (expandedFlags != 0L) {
                dirtyFlags |= (expanded ? 8388608L : 4194304L);
            }
            // Visibility 8 is View.GONE and 0 is View.VISIBLE; the actions layout shows only while
            // expanded is true.
            if (!expanded) {
                actionsLayoutVisibility = 8;
            }
            else {
                actionsLayoutVisibility = 0;
            }
        }
        else {
            actionsLayoutVisibility = 0;
        }
        final long articleFlags = dirtyFlags & 0x24L;
        final String noUrl = null;
        int readVisibility;
        String feedTitle;
        int unreadVisibility;
        int readLaterRowVisibility;
        if (articleFlags != 0L) {
            boolean isRead;
            boolean isInReadLater;
            // A null article counts as unread and not in read later, with no feed title. The
            // unread and read-later rows then show, the read row is gone, and null is passed as
            // both the article and the feed title.
            if (article != null) {
                isRead = article.isRead();
                isInReadLater = article.isInReadLater();
                feedTitle = article.getFeedTitle();
            }
            else {
                isRead = false;
                isInReadLater = false;
                feedTitle = null;
            }
            if (articleFlags != 0L) {
                dirtyFlags |= (isRead ? 532480L : 266240L);
            }
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= (isInReadLater ? 2048L : 1024L);
            }
            // The read and unread rows are opposites: isRead true gives the read row 0 and the
            // unread row 8. The read-later row is hidden once the article is already in read
            // later.
            readVisibility = isRead ? 0 : 8;
            unreadVisibility = isRead ? 8 : 0;
            readLaterRowVisibility = isInReadLater ? 8 : 0;
        }
        else {
            // These defaults never reach a view, because the views they feed are set only when bit
            // 0x04 or 0x20 is present, which is the same test as above.
            unreadVisibility = 0;
            readLaterRowVisibility = 0;
            readVisibility = 0;
            feedTitle = null;
        }
        final long hiddenFlags = dirtyFlags & 0x2cL;
        boolean notHidden;
        if (hiddenFlags != 0L) {
            notHidden = !hidden;
            if (hiddenFlags != 0L) {
                if (!hidden) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    // Bit 0x4000 is set only when hidden is true, and it gates the Pocket URL
                    // check below.
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        else {
            notHidden = false;
        }
        final long summaryFlags = dirtyFlags & 0x30L;
        int summaryRowVisibility;
        if (summaryFlags != 0L) {
            if (summaryFlags != 0L) {
                dirtyFlags |= (showSummary ? 512L : 256L);
            }
            // The summary and content rows share this one value, which shows them only when
            // showSummary is true.
            if (!showSummary) {
                summaryRowVisibility = 8;
            }
            else {
                summaryRowVisibility = 0;
            }
        }
        else {
            summaryRowVisibility = 0;
        }
        // Rows for saving to Instapaper or Pocket are hidden once the article has a URL there.
        int instapaperVisibility;
        int pocketRowVisibility;
        // Example: selected true with an Instapaper URL sets 0x10000, so this check finds the URL
        // and instapaperVisibility becomes 8. Because notSelected is false, that 8 is what the
        // instapaper row receives, so the row is gone.
        if ((dirtyFlags & 0x14000L) != 0L) {
            final long instapaperFlags = 0x10000L & dirtyFlags;
            int pocketUrlMissing = 1;
            if (instapaperFlags != 0L) {
                int instapaperUrlMissing;
                if ((article != null ? article.getInstapaperUrl() : null) == null) {
                    instapaperUrlMissing = 1;
                }
                else {
                    instapaperUrlMissing = 0;
                }
                if (instapaperFlags != 0L) {
                    dirtyFlags |= (instapaperUrlMissing != 0 ? 2097152L : 1048576L);
                }
                if (instapaperUrlMissing == 0) {
                    instapaperVisibility = 8;
                }
                else {
                    instapaperVisibility = 0;
                }
            }
            else {
                instapaperVisibility = 0;
            }
            // When hidden is false, bit 0x4000 is absent, so the URL is not looked up and the
            // value stays 0 until the notHidden rule below.
            final long pocketFlags = dirtyFlags & 0x4000L;
            if (pocketFlags != 0L) {
                if ((article != null ? article.getPocketUrl() : noUrl) != null) {
                    pocketUrlMissing = 0;
                }
                if (pocketFlags != 0L) {
                    dirtyFlags |= (pocketUrlMissing != 0 ? 128L : 64L);
                }
                if (pocketUrlMissing == 0) {
                    pocketRowVisibility = 8;
                }
                else {
                    pocketRowVisibility = 0;
                }
            }
            else {
                pocketRowVisibility = 0;
            }
        }
        else {
            instapaperVisibility = 0;
            pocketRowVisibility = 0;
        }
        final long pocketRowFlags = dirtyFlags & 0x2cL;
        // When hidden is false, the pocket row is gone whatever its URL. When hidden is true, it
        // keeps the URL result, so it shows only for an article with no Pocket URL.
        if (pocketRowFlags != 0L) {
            if (notHidden) {
                pocketRowVisibility = 8;
            }
        }
        else {
            pocketRowVisibility = 0;
        }
        final long instapaperRowFlags = dirtyFlags & 0x25L;
        if (instapaperRowFlags != 0L) {
            // When not selected, the instapaper row is hidden outright; when selected, it shows
            // only if no Instapaper URL was found.
            instapaperRowVisibility = notSelected ? 8 : instapaperVisibility;
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            this.summaryRow.setVisibility(summaryRowVisibility);
            this.contentRow.setVisibility(summaryRowVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            this.unreadRow.setVisibility(unreadVisibility);
            this.readRow.setVisibility(readVisibility);
            // The article view and the feed title go through BindingAdapters and refresh on the
            // same bits as the read rows.
            BindingAdapters.setArticle(this.articleView, article);
            this.readLaterRow.setVisibility(readLaterRowVisibility);
            BindingAdapters.setText(this.feedTitleView, feedTitle);
        }
        if (instapaperRowFlags != 0L) {
            this.instapaperRow.setVisibility(instapaperRowVisibility);
        }
        if (pocketRowFlags != 0L) {
            this.pocketRow.setVisibility(pocketRowVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            this.actionsLayout.setVisibility(actionsLayoutVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change has not yet been taken by executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of OR-ing: 0x20 alone is enough, since every mask in
            // executeBindings includes it.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }
}
