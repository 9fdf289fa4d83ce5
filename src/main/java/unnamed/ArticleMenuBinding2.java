/*
 * Binds an article menu sheet: the title text and the visibility of the read-later, Instapaper and
 * Pocket rows are derived from three inputs, the article, a favorite flag and a read flag. Each
 * setter stores its input, sets a dirty bit (1 favorite, 2 article, 4 read) and calls
 * requestRebind, while invalidateAll sets bit 8 for a full refresh. executeBindings takes and
 * clears the bits under the instance lock and updates only the views whose inputs changed. Bits 16
 * and above are scratch marks recording which branch a value took within one pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MenuBoldTextView;

public final class ArticleMenuBinding2 extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayoutCompat addToPlaylistButton;
    public final ImageView favoriteButton;
    public Article mArticle;
    public boolean mIsFavorite;
    public boolean mIsRead;
    public final ImageView openInBrowserButton;
    public final LinearLayoutCompat playButton;
    public final LinearLayoutCompat playNextButton;
    public final LinearLayoutCompat readLaterButton;
    public final LinearLayoutCompat instapaperButton;
    public final LinearLayoutCompat pocketButton;
    public final LinearLayoutCompat shareButton;
    public long mDirtyFlags;
    public final MenuBoldTextView titleView;

    @Override
    public final void executeBindings() {
        long _all;
        // Snapshot and clear under the lock, so a setter that runs during this pass leaves its bit
        // for the next pass instead of being lost.
        synchronized (this) {
            _all = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean isFav = mIsFavorite;
        Article article = mArticle;
        boolean isRead = mIsRead;

        // Mask 11 is favorite, article or full refresh. Scratch bit 256 marks a favorite and later
        // unlocks the Instapaper URL check; 512 marks not favorite.
        long dirtyFavBits = _all & 11;
        int pocketVisibility = 0;
        boolean notFav;
        if (dirtyFavBits != 0) {
            notFav = !isFav;
            if (dirtyFavBits != 0) {
                if (notFav) {
                    _all |= 512L;
                } else {
                    _all |= 256L;
                }
            }
        } else {
            notFav = false;
        }

        String articleTitle;
        int readLaterVisibility;

        // Mask 10 is article or full refresh; a null article yields a null title and counts as not
        // in read later.
        if ((_all & 10) != 0) {
            boolean isInReadLater;
            if (article != null) {
                articleTitle = article.getTitle();
                isInReadLater = article.isInReadLater();
            } else {
                articleTitle = null;
                isInReadLater = false;
            }
            if ((_all & 10) != 0) {
                if (isInReadLater) {
                    _all |= 128L;
                } else {
                    _all |= 64L;
                }
            }
            // GONE (8) when the article is already in read later, VISIBLE (0) otherwise.
            readLaterVisibility = isInReadLater ? 8 : 0;
        } else {
            articleTitle = null;
            readLaterVisibility = 0;
        }

        boolean notRead;
        // Mask 14 is article, read or full refresh; scratch bit 1024 marks a read article and
        // unlocks the Pocket URL check, 2048 marks unread.
        if ((_all & 14) != 0) {
            notRead = !isRead;
            if ((_all & 14) != 0) {
                if (isRead) {
                    _all |= 1024L;
                } else {
                    _all |= 2048L;
                }
            }
        } else {
            notRead = false;
        }

        int favBtnVisibility = 0;
        int pocketBtnVisibility = 0;
        // 1280 is 1024 plus 256, so URLs are looked up only in a pass where the favorite or read
        // flag is true.
        if ((_all & 1280) != 0) {
            boolean hasPocketUrl;

            long dirtyArticleBits = _all & 256;
            if (dirtyArticleBits != 0) {
                boolean hasInstaUrl = false;
                if (article != null) {
                    hasInstaUrl = article.getInstapaperUrl() != null;
                }

                if (dirtyArticleBits != 0L) {
                    if (hasInstaUrl) {
                        _all |= 8192L;
                    } else {
                        _all |= 4096L;
                    }
                }

                if (hasInstaUrl) {
                    favBtnVisibility = 8;
                }
            }

            long pocketDirtyFlags = _all & 1024;
            if (pocketDirtyFlags != 0) {
                hasPocketUrl = false;
                if (article != null) {
                    hasPocketUrl = article.getPocketUrl() != null;
                }
                if (pocketDirtyFlags != 0L) {
                    if (hasPocketUrl) {
                        _all |= 16L;
                    } else {
                        _all |= 32L;
                    }
                }
                if (hasPocketUrl) {
                    pocketBtnVisibility = 8;
                }
            }
        }

        // Instapaper row: GONE when not favorite; when favorite, GONE if the article has an
        // Instapaper URL and VISIBLE if it has none or the article is null. Example: favorite with
        // a null URL sets 256, hasInstaUrl stays false, and visibility stays 0.
        if ((_all & 11) != 0) {
            if (notFav) {
                favBtnVisibility = 8;
            }
        } else {
            favBtnVisibility = 0;
        }

        if ((_all & 14) != 0) {
            // Pocket row: GONE when unread; when read, GONE if the article has a Pocket URL,
            // otherwise VISIBLE.
            pocketVisibility = notRead ? 8 : pocketBtnVisibility;
        }

        // Each view is written only when its mask matched, so a change to one input leaves views
        // that don't depend on it untouched.
        if ((_all & 10) != 0) {
            BindingAdapters.setText(titleView, articleTitle);
            readLaterButton.setVisibility(readLaterVisibility);
        }

        if ((_all & 11) != 0) {
            instapaperButton.setVisibility(favBtnVisibility);
        }

        if ((_all & 14) != 0) {
            pocketButton.setVisibility(pocketVisibility);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in masks 11, 10 and 14, so the next pass recomputes every bound view.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any input change or full refresh still awaits executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        // Ids cover slots 5 to 10 only; slots 0 to 4 (root, title and the three bound rows) come
        // from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favorite_button, 5);
        sViewsWithIds.put(R.id.open_in_browser_button, 6);
        sViewsWithIds.put(R.id.share_button, 7);
        sViewsWithIds.put(R.id.play_button, 8);
        sViewsWithIds.put(R.id.play_next_button, 9);
        sViewsWithIds.put(R.id.add_to_playlist_button, 10);
    }

    public ArticleMenuBinding2(View view) {
        super(0, view, null);
        Object[] objs = ViewDataBinding.mapBindings(view, 11,
                null, sViewsWithIds);
        LinearLayoutCompat addPlaylistBtn = (LinearLayoutCompat)objs[10];
        ImageView favoriteBtn = (ImageView)objs[5];
        ImageView openInBrowserBtn = (ImageView)objs[6];
        LinearLayoutCompat playBtn = (LinearLayoutCompat)objs[8];
        LinearLayoutCompat playNextBtn = (LinearLayoutCompat)objs[9];
        LinearLayoutCompat readLaterBtn = (LinearLayoutCompat)objs[2];
        LinearLayoutCompat instapaperBtn = (LinearLayoutCompat)objs[4];
        LinearLayoutCompat pocketBtn = (LinearLayoutCompat)objs[3];
        LinearLayoutCompat shareBtn = (LinearLayoutCompat)objs[7];
        addToPlaylistButton = addPlaylistBtn;
        favoriteButton = favoriteBtn;
        openInBrowserButton = openInBrowserBtn;
        playButton = playBtn;
        playNextButton = playNextBtn;
        readLaterButton = readLaterBtn;
        instapaperButton = instapaperBtn;
        pocketButton = pocketBtn;
        shareButton = shareBtn;
        // Replaced with 8 by the invalidateAll call at the end of the constructor.
        mDirtyFlags = -1L;
        NestedScrollView menuContainer = (NestedScrollView)objs[0];
        // The root and the four bound views have their binding tags cleared once captured; the
        // other buttons keep theirs.
        menuContainer.setTag(null);
        titleView = (MenuBoldTextView)objs[1];
        titleView.setTag(null);
        readLaterButton.setTag(null);
        instapaperButton.setTag(null);
        pocketButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /** Dirty bit 1: the Instapaper row is offered only with an Instapaper account. */
    public final void setIsFavorite(boolean isFavorite) {
        mIsFavorite = isFavorite;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    /** Dirty bit 2: title, read-later row and the save rows follow the article. */
    public final void setArticle(Article article) {
        mArticle = article;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    /** Dirty bit 4: the Pocket row is offered only with a Pocket account. */
    public final void setIsRead(boolean isRead) {
        mIsRead = isRead;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyChange();
        requestRebind();
    }
}
