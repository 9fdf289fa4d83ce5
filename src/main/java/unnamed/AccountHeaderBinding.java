/*
 * Keeps an account header's avatar, title and subtitle in step with three inputs: an Account, a
 * SyncStatusModel and an AccountWithUser. Setters and invalidateAll only record dirty bits under
 * the object's lock and schedule a rebind. executeBindings later takes and clears both flag words,
 * then writes the views in a fixed order: user text first, then account avatar and title, then
 * sync-state subtitle. mDirtyFlags tracks state (0x1), account (0x2) and full invalidation (0x20),
 * while bit 1 of dirtyFlags tracks the user. Later steps can overwrite text set by earlier ones.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.AppBarLayout;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.views.MenuBoldTextView;
import brisarix.android.rss.reader.views.MenuSemiBoldTextView;
import brisarix.android.rss.reader.views.RoundedImageView;

public final class AccountHeaderBinding extends AccountItemBinding {

    /**
     * Static table keyed by view ids, filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_root_child, 4);
        sViewsWithIds.put(R.id.top_panel, 5);
        sViewsWithIds.put(R.id.account_thumbnail_container, 6);
        sViewsWithIds.put(R.id.tts_button, 7);
        sViewsWithIds.put(R.id.search_button, 8);
        sViewsWithIds.put(R.id.overflow_button, 9);
    }

    public long mDirtyFlags;
    /** The account shown by AccountHeaderFragment's header (dirty bit 1 of dirtyFlags): title and subtitle. */
    public brisarix.android.rss.reader.model.AccountWithUser user;
    public long dirtyFlags;

    public AccountHeaderBinding(BindingComponent bindingComponent, View root, RoundedImageView avatar, LinearLayout thumbnailContainer, AppBarLayout appBarLayout, ImageView overflowButton, MenuBoldTextView titleView,
                                ImageView searchButton, MenuSemiBoldTextView subtitleView, RelativeLayout topPanel,
                                ImageView ttsButton) {

        super(bindingComponent, root, avatar, thumbnailContainer, appBarLayout, overflowButton, titleView, searchButton,
                subtitleView, topPanel, ttsButton);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if either flag word has any bit set; both are read together
            // under one lock.
            if (mDirtyFlags == 0L && dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 0x20 falls inside both masks used in executeBindings (0x21
            // and 0x22), so on its own it forces the state and account branches to run.
            mDirtyFlags = 0x20L;
            dirtyFlags |= 1L;
        }
        scheduleRebind();
    }

    @Override
    public final void setAccount(Account account) {
        this.mAccount = account;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        scheduleRebind();
    }

    @Override
    public final void setState(SyncStatusModel state) {
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        scheduleRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        long userFlags;
        synchronized (this) {
            userFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((userFlags & 1L) != 0L && user != null) {
            this.titleView.setText(user.getTitle(this.titleView.getContext()));
            this.subtitleView.setText(user.getSubTitle(this.subtitleView.getContext()));
        }
        SyncStatusModel state = this.mState;
        Account account = this.mAccount;
        // Example: after setState alone the flags are 0x1, so hasState is true and hasAccount
        // false; after invalidateAll, 0x20 makes both true.
        boolean hasState = (dirtyFlags & 0x21L) != 0;
        boolean hasAccount = (dirtyFlags & 0x22L) != 0;
        String titleMenuBold = hasAccount && account != null ? account.title : null;

        if (hasAccount) {
            // A null account keeps the previous avatar and clears the title unless a user is shown.
            if (account != null) {
                this.avatar.setImageResource(account.getIconRes());
            }
            if (account != null || user == null) {
                BindingAdapters.setTitle(this.titleView, titleMenuBold);
            }
        }
        if (hasState) {
            // With no state, the subtitle gets the never-synced text only when no user text fills
            // it, and its color is left unchanged.
            if (state == null) {
                if (user == null) {
                    this.subtitleView.setText(R.string.synced_never);
                }
                return;
            }
            this.subtitleView.setText(state.message);
            this.subtitleView.setTextColor(state.statusStyle);
        }
    }
}
