/*
 * Binds one account row. Each binding pass reads the public account and showActions fields and
 * writes the title, status subtitle, action label, colours and action visibility into views the
 * constructor looks up once. Work is gated by bits in dirtyFlags, which are taken and cleared
 * under the object's lock: bit 4, set by invalidateAll, enables every part, mask 5 gates
 * visibility and mask 6 gates the account texts. The constructor calls invalidateAll only after
 * the views are cached, so the rebind it requests finds them in place.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.model.AccountWithUser;
import brisarix.android.rss.reader.views.BoldTextView;
import brisarix.android.rss.reader.views.MediumTextView;
import brisarix.android.rss.reader.views.RoundedImageView;

@SuppressWarnings("deprecation")
public final class AccountItemBinding2 extends DataBindingBase {

    /**
     * Gives the icon's view id slot 4 in the array that mapBindings builds in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_icon, 4);
    }

    public AccountWithUser account;
    public final RoundedImageView accountIcon;
    public final BoldTextView actionButton;

    public boolean showActions;
    public final MediumTextView subtitleView;
    public final MediumTextView titleView;
    public long dirtyFlags;

    public AccountItemBinding2(View view) {
        super(0, view, null);
        // The array has five slots: 0 is the root LinearLayout, 1 the title, 2 the subtitle, 3 the
        // action button and 4 the icon; the casts below depend on this order.
        Object[] mapBindings = DataBindingBase.mapBindings(view, 5, null, sViewsWithIds);
        RoundedImageView roundedImageView = (RoundedImageView) mapBindings[4];
        MediumTextView mediumTextView = (MediumTextView) mapBindings[1];
        MediumTextView mediumTextView2 = (MediumTextView) mapBindings[2];
        BoldTextView boldTextView = (BoldTextView) mapBindings[3];
        this.accountIcon = roundedImageView;
        this.titleView = mediumTextView;
        this.subtitleView = mediumTextView2;
        this.actionButton = boldTextView;
        // -1 marks every bit dirty until invalidateAll below replaces it with 4.
        this.dirtyFlags = -1;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((LinearLayout) mapBindings[0]).setTag(null);
        this.actionButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Snapshot and clear happen in one locked step, so an invalidateAll arriving during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean z2 = this.showActions;
        AccountWithUser accountWithUser = this.account;
        // Mask 5 covers bit 1 and the full-invalidate bit 4; after invalidateAll j is 4, so 4 & 5
        // = 4 and visibility is recomputed.
        long visibilityFlags = j & 5L;
        int i = 0;
        if (visibilityFlags != 0L) {
            if (visibilityFlags != 0L) {
                j |= z2 ? 16L : 8L;
            }
            // 8 is View.GONE and the default 0 is View.VISIBLE, so hiding the actions also frees
            // their layout space.
            if (!z2) {
                i = 8;
            }
        }
        // Mask 6 covers bit 2 and bit 4; with j = 4 the title, subtitle and action texts are all
        // rebound.
        long accountFlags = 6L & j;
        // title stays null when the account is null, so the title view is cleared while the
        // subtitle and action keep their previous text.
        String title = accountFlags != 0L && accountWithUser != null ? accountWithUser.getTitle(root.getContext()) : null;
        if (accountFlags != 0L) {
            BindingAdapters.setText(this.titleView, title);
            MediumTextView mediumTextView = this.subtitleView;
            // There are three subtitle states: verified and authenticated shows the account
            // subtitle in the primary text colour, verified but not authenticated shows the
            // session-expired string in red, and unverified shows the unverified string in red.
            if (accountWithUser != null) {
                if (accountWithUser.isVerified()) {
                    if (accountWithUser.isAuthenticated()) {
                        mediumTextView.setText(accountWithUser.getSubTitle(mediumTextView.getContext()));
                        mediumTextView.setTextColor(ReaderSettings.appTheme.primaryTextColor);
                    } else {
                        mediumTextView.setText(R.string.session_expired);
                        mediumTextView.setTextColor(ReaderSettings.appTheme.primaryRedColor);
                    }
                } else {
                    mediumTextView.setText(R.string.unverified);
                    mediumTextView.setTextColor(ReaderSettings.appTheme.primaryRedColor);
                }
            }
            TextView actionView = this.actionButton;
            if (accountWithUser != null) {
                // Logged-in accounts offer logout in red; others offer connect in the selected
                // accent colour.
                if (accountWithUser.isLoggedIn()) {
                    actionView.setText(R.string.logout);
                    actionView.setTextColor(ReaderSettings.appTheme.primaryRedColor);
                } else {
                    actionView.setText(R.string.connect);
                    actionView.setTextColor(ReaderSettings.appTheme.selectedAccentColor);
                }
            }
        }
        if ((j & 5L) != 0L) {
            this.actionButton.setVisibility(i);
        }
   }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 4 left before the first pass.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
   }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so other pending bits are replaced by 4, which both masks
            // include.
            this.dirtyFlags = 4;
       }
        rebind();
   }
}
