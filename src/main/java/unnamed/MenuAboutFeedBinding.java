/*
 * Binds a FeedSettings view model to the views of a feed menu layout: the constructor collects the
 * views once, and executeBindings writes title, category, bell icon, unsubscribe text and favorite
 * visibility when the low two dirty bits are set. mDirtyFlags is shared under this object's lock:
 * invalidateAll sets it and requests a rebind, executeBindings reads and clears it in one
 * synchronized step, and hasPendingBindings reports whether any bit remains. The constructor ends
 * with invalidateAll, so the first pass covers every view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MediumFontSwitch;
import brisarix.android.rss.reader.views.MenuBoldTextView;
import brisarix.android.rss.reader.views.MenuSemiBoldTextView;
import brisarix.android.rss.reader.views.MenuTextView;

public final class MenuAboutFeedBinding extends ViewDataBinding {
    /**
     * Pairs four layout ids with slots 8 to 11 of the 12-slot array that mapBindings fills.
     */
    public static final SparseIntArray VIEW_IDS;
    public final LinearLayout aboutFeedContainer;
    public final ImageView bellIcon;
    public final LinearLayout categoryContainer;
    public final MenuTextView categoryText;
    public final LinearLayout favoriteContainer;
    /**
     * Assigned from outside; executeBindings reads it once per pass and treats null as an empty
     * model.
     */
    public FeedSettings mViewModel;
    /**
     * Bits 0 and 1 (mask 3) mark that a rebind is needed; higher bits are only set inside
     * executeBindings while it picks branches.
     */
    public long mDirtyFlags;
    public final LinearLayout markAllReadButton;
    public final MediumFontSwitch muteSwitch;
    public final LinearLayout topStoriesContainer;
    public final MenuBoldTextView titleText;
    public final MenuSemiBoldTextView unsubscribeContainer;
    public final LinearLayout unsubscribeText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.mute_notification, 8);
        sparseIntArray.put(R.id.category_container, 9);
        sparseIntArray.put(R.id.menu_mark_all_read_button, 10);
        sparseIntArray.put(R.id.menu_about_feed_button, 11);
    }

    public MenuAboutFeedBinding(View view) {
        super(0, view, null);
        Object[] mapBindings = ViewDataBinding.mapBindings(view, 12, null, VIEW_IDS);
        LinearLayout linearLayout = (LinearLayout) mapBindings[9];
        this.categoryContainer = linearLayout;
        MenuTextView menuTextView = (MenuTextView) mapBindings[3];
        this.categoryText = menuTextView;
        MenuBoldTextView menuBoldTextView = (MenuBoldTextView) mapBindings[1];
        this.titleText = menuBoldTextView;
        LinearLayout linearLayout2 = (LinearLayout) mapBindings[11];
        this.aboutFeedContainer = linearLayout2;
        LinearLayout linearLayout3 = (LinearLayout) mapBindings[4];
        this.unsubscribeText = linearLayout3;
        LinearLayout linearLayout4 = (LinearLayout) mapBindings[10];
        this.markAllReadButton = linearLayout4;
        LinearLayout linearLayout5 = (LinearLayout) mapBindings[5];
        this.favoriteContainer = linearLayout5;
        LinearLayout linearLayout6 = (LinearLayout) mapBindings[6];
        this.topStoriesContainer = linearLayout6;
        MediumFontSwitch mediumFontSwitch = (MediumFontSwitch) mapBindings[8];
        this.muteSwitch = mediumFontSwitch;
        // This -1 is replaced by 2 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.categoryText.setTag(null);
        this.titleText.setTag(null);
        ((NestedScrollView) mapBindings[0]).setTag(null);
        ImageView imageView = (ImageView) mapBindings[2];
        this.bellIcon = imageView;
        imageView.setTag(null);
        MenuSemiBoldTextView menuSemiBoldTextView = (MenuSemiBoldTextView) mapBindings[7];
        this.unsubscribeContainer = menuSemiBoldTextView;
        menuSemiBoldTextView.setTag(null);
        linearLayout3.setTag(null);
        linearLayout5.setTag(null);
        linearLayout6.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a flag raised during this pass stays set for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FeedSettings viewModel = this.mViewModel;
        long j = dirtyFlags & 3;
        String localCategory = null;
        Drawable drawable = null;
        String localTitle;
        int hasAll;
        String str;
        String contentDescription;
        if (j != 0) {
            int localAccount;
            boolean localMuted;
            // With no view model, title and category stay null, the account counts as type 0 and
            // notifications as not muted, so the bell shows ic_bell and the text reads
            // unsubscribe.
            if (viewModel != null) {
                localCategory = viewModel.getCategory();
                localTitle = viewModel.getTitle();
                localAccount = viewModel.getAccountType();
                localMuted = viewModel.isNotificationDisabled();
            } else {
                localTitle = null;
                localAccount = 0;
                localMuted = false;
            }
            if (j != 0) {
                dirtyFlags |= localMuted ? 8192L : 4096L;
            }
            boolean isTopStoriesText;
            boolean isTopStoriesContainer;
            if (localCategory != null) {
                // When the category equals the top_stories string, both the unsubscribe text and
                // the top-stories content description switch to the disable string.
                isTopStoriesText = localCategory.equals(this.unsubscribeContainer.getResources().getString(R.string.top_stories));
                isTopStoriesContainer = localCategory.equals(this.topStoriesContainer.getResources().getString(R.string.top_stories));
            } else {
                isTopStoriesText = false;
                isTopStoriesContainer = false;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= isTopStoriesText ? 8L : 4L;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= isTopStoriesContainer ? 32768L : 16384L;
            }
            // hasAll is 1 only for Account.TYPE_PLUMA; it gates both favorite-related views below.
            hasAll = localAccount == Account.TYPE_PLUMA ? 1 : 0;
            int drawableRes = localMuted ? R.drawable.ic_bell_off : R.drawable.ic_bell;
            drawable = DrawableUtils.getDrawable(this.bellIcon.getContext(), drawableRes);
            if ((3 & dirtyFlags) != 0) {
                if (hasAll != 0) {
                    // 640 sets bits 128 and 512, which lets the block below read isFavorite; 320
                    // sets 64 and 256 instead, so isFavorite is skipped.
                    dirtyFlags |= 640;
                } else {
                    dirtyFlags |= 320;
                }
            }
            str = isTopStoriesText ? this.unsubscribeContainer.getResources().getString(R.string.disable) : this.unsubscribeContainer.getResources().getString(R.string.unsubscribe);
            contentDescription = isTopStoriesContainer ? this.topStoriesContainer.getResources().getString(R.string.disable) : this.topStoriesContainer.getResources().getString(R.string.unsubscribe);
        } else {
            localTitle = null;
            hasAll = 0;
            str = null;
            contentDescription = null;
        }
        boolean favorite;
        boolean notFavorite;
        if ((640 & dirtyFlags) != 0) {
            if (viewModel != null) {
                favorite = viewModel.isFavorite();
            } else {
                favorite = false;
            }
            // notFavorite needs bit 128, which only the hasAll branch sets. Example: a PLUMA
            // account that is not a favorite gives favorite false and notFavorite true.
            notFavorite = (128 & dirtyFlags) != 0 && !favorite;
        } else {
            favorite = false;
            notFavorite = false;
        }
        long j2 = dirtyFlags & 3;
        int notFavoriteVisibility;
        int favoriteVisibility;
        if (j2 != 0) {
            // Both flags are forced false unless hasAll, so for a non-PLUMA account
            // unsubscribeText and favoriteContainer both get 8 (View.GONE).
            notFavorite = hasAll != 0 ? notFavorite : false;
            favorite = hasAll != 0 ? favorite : false;
            if (j2 != 0) {
                dirtyFlags |= notFavorite ? 32L : 16L;
            }
            if ((3 & dirtyFlags) != 0) {
                dirtyFlags |= favorite ? 2048L : 1024L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE; continuing the PLUMA non-favorite example,
            // unsubscribeText becomes visible and favoriteContainer gone.
            notFavoriteVisibility = notFavorite ? 0 : 8;
            favoriteVisibility = favorite ? 0 : 8;
        } else {
            notFavoriteVisibility = 0;
            favoriteVisibility = 0;
        }
        // Views are written only when bit 0 or 1 was dirty; otherwise the pass leaves every view
        // as it was.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setText(this.categoryText, localCategory);
            BindingAdapters.setText(this.titleText, localTitle);
            this.bellIcon.setImageDrawable(drawable);
            BindingAdapters.setText(this.unsubscribeContainer, str);
            this.unsubscribeText.setVisibility(notFavoriteVisibility);
            this.favoriteContainer.setVisibility(favoriteVisibility);
            // The content description is set only when SDK_INT is at least 4.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.topStoriesContainer.setContentDescription(contentDescription);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 lies inside mask 3, so the next executeBindings pass rewrites every view.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
