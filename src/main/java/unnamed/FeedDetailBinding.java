/*
 * Binds a feed settings layout to a FeedSettings view model. The constructor locates views through
 * a tag-and-id map, clears the binding tags, and calls invalidateAll, which sets dirty bit 8 and
 * requests a rebind. executeBindings then snapshots and clears dirtyFlags under the lock. When bit
 * 1 or 8 is set, it copies the view model's description, category, URLs and title into the views
 * and sets visibility for the description and the two local sections. hasPendingBindings reports
 * any dirty bit still set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.BoldTextView;
import brisarix.android.rss.reader.views.MediumFontSwitch;
import brisarix.android.rss.reader.views.MediumTextView;
import brisarix.android.rss.reader.views.RegularEditText;
import brisarix.android.rss.reader.views.RegularTextView;
import brisarix.android.rss.reader.views.RoundedImageView;

public final class FeedDetailBinding extends ViewDataBinding {
    /**
     * Maps layout ids to slots 10 through 33 of the 34-slot array the constructor reads; slots 0
     * through 9 are views found by binding tag instead.
     */
    public static final SparseIntArray sViewsWithIds;
    public final MediumTextView webUrlView;
    public final LinearLayout secondaryLocalSection;
    public final MediumTextView descriptionView;
    public final LinearLayout categoryContainer;
    public final RegularTextView categoryValue;
    public final ImageView clipboardIcon;
    public final RoundedImageView cover;
    public final RegularTextView deleteReadValue;
    public final RegularTextView deleteUnreadValue;
    public final RegularTextView lastUpdateLabel;
    public final LinearLayout listTypeContainer;
    public final RegularTextView listTypeValue;
    public final MediumFontSwitch muteNotification;
    public final LinearLayout primaryLocalSection;
    public final FloatingActionButton saveButton;
    /**
     * Read once per executeBindings pass; a null value binds null text to each text field.
     */
    public FeedSettings viewModel;
    public final MediumFontSwitch autoSaveSwitch;
    public final ImageView feedIcon;
    public final BoldTextView titleView;
    public final RegularEditText titleEdit;
    public final MediumTextView topicsHeading;
    public final RecyclerView topicsRecycler;
    public final RegularEditText urlEdit;
    /**
     * The rows that open the auto-delete sheet for read (read_cache_container) and unread stories
     * (unread_cache_container), under the names the settings screen gives them.
     */
    public final View filterContainer;
    public final View feedUrlSection;

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; invalidateAll in
     * the constructor replaces it with 8.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cord, 10);
        sViewsWithIds.put(R.id.app_bar_layout, 11);
        sViewsWithIds.put(R.id.app_bar_root_child, 12);
        sViewsWithIds.put(R.id.floaing_header, 13);
        sViewsWithIds.put(R.id.cover, 14);
        sViewsWithIds.put(R.id.save_button, 15);
        sViewsWithIds.put(R.id.nested_scrollview, 16);
        sViewsWithIds.put(R.id.last_update_label, 17);
        sViewsWithIds.put(R.id.desc_heading, 18);
        sViewsWithIds.put(R.id.topics_heading, 19);
        sViewsWithIds.put(R.id.topics_recycler, 20);
        sViewsWithIds.put(R.id.title_section, 21);
        sViewsWithIds.put(R.id.title_heading, 22);
        sViewsWithIds.put(R.id.feed_url_section, 23);
        sViewsWithIds.put(R.id.url_title, 24);
        sViewsWithIds.put(R.id.clipboard_icon, 25);
        sViewsWithIds.put(R.id.filter_container, 26);
        sViewsWithIds.put(R.id.auto_save_switch, 27);
        sViewsWithIds.put(R.id.mute_notification, 28);
        sViewsWithIds.put(R.id.delete_read_value, 29);
        sViewsWithIds.put(R.id.delete_unread_value, 30);
        sViewsWithIds.put(R.id.list_type_container, 31);
        sViewsWithIds.put(R.id.list_type_value, 32);
        sViewsWithIds.put(R.id.category_container, 33);
    }

    public FeedDetailBinding(View root) {
        super(0, root, null);
        // Each slot holds the view whose tag or id maps to it. Ids such as cord or app_bar_layout
        // are placed in the array but kept in no field.
        Object[] mapBindings = ViewDataBinding.mapBindings(root, 34, null, sViewsWithIds);
        this.descriptionView = (MediumTextView) mapBindings[4];
        // Tag-found views get their tag cleared once captured, here and for the other slots 0 to 9
        // below.
        this.descriptionView.setTag(null);
        this.autoSaveSwitch = (MediumFontSwitch) mapBindings[27];
        this.categoryContainer = (LinearLayout) mapBindings[33];
        this.categoryValue = (RegularTextView) mapBindings[9];
        this.categoryValue.setTag(null);
        this.clipboardIcon = (ImageView) mapBindings[25];
        this.cover = (RoundedImageView) mapBindings[14];
        this.deleteReadValue = (RegularTextView) mapBindings[29];
        this.deleteUnreadValue = (RegularTextView) mapBindings[30];
        this.lastUpdateLabel = (RegularTextView) mapBindings[17];
        this.listTypeContainer = (LinearLayout) mapBindings[31];
        this.listTypeValue = (RegularTextView) mapBindings[32];
        this.muteNotification = (MediumFontSwitch) mapBindings[28];
        this.primaryLocalSection = (LinearLayout) mapBindings[7];
        this.primaryLocalSection.setTag(null);
        ((RelativeLayout) mapBindings[0]).setTag(null);
        this.saveButton = (FloatingActionButton) mapBindings[15];
        this.feedIcon = (ImageView) mapBindings[1];
        this.feedIcon.setTag(null);
        this.titleView = (BoldTextView) mapBindings[2];
        this.titleView.setTag(null);
        this.titleEdit = (RegularEditText) mapBindings[5];
        this.titleEdit.setTag(null);
        this.webUrlView = (MediumTextView) mapBindings[3];
        this.webUrlView.setTag(null);
        this.topicsHeading = (MediumTextView) mapBindings[19];
        this.topicsRecycler = (RecyclerView) mapBindings[20];
        this.secondaryLocalSection = (LinearLayout) mapBindings[8];
        this.secondaryLocalSection.setTag(null);
        this.urlEdit = (RegularEditText) mapBindings[6];
        this.urlEdit.setTag(null);
        // Found directly by id rather than through the array; findViewById returns null if the
        // root lacks the id.
        this.filterContainer = root.findViewById(R.id.read_cache_container);
        this.feedUrlSection = root.findViewById(R.id.unread_cache_container);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtySnapshot;
        // Taking and zeroing the flags together means an invalidation arriving after this block
        // sets bits for a later pass rather than being lost.
        synchronized (this) {
            dirtySnapshot = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FeedSettings vm = this.viewModel;
        // Bits 1 and 8 are the ones that trigger rebinding; bit 8 comes from invalidateAll.
        long dirtyMasked = dirtySnapshot & 9L;
        boolean descHidden = true;
        String feedDescription = null;
        int descVisibility = 0;
        String feedCategory;
        boolean descMissing;
        int localVisibility;
        String feedUrl;
        String feedWebUrl;
        String feedTitle;
        if (dirtyMasked != 0L) {
            int accountType;
            if (vm != null) {
                feedDescription = vm.getDescription();
                feedCategory = vm.getCategory();
                feedWebUrl = vm.getWebUrl();
                feedTitle = vm.getTitle();
                accountType = vm.getAccountType();
                feedUrl = vm.getUrl();
            } else {
                feedCategory = null;
                feedWebUrl = null;
                feedTitle = null;
                feedUrl = null;
                accountType = 0;
            }
            descMissing = feedDescription == null;
            boolean isDefaultAccount = accountType == Account.TYPE_PLUMA;
            if (dirtyMasked != 0L) {
                // Bits 64/128, 256/512 and 16/32 record which branch each derived value took. Only
                // 64 (description present) lets the isEmpty check below run.
                dirtySnapshot |= descMissing ? 128L : 64L;
            }
            if ((dirtySnapshot & 9L) != 0L) {
                dirtySnapshot |= isDefaultAccount ? 512L : 256L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so both local sections show only for accounts
            // of type Account.TYPE_PLUMA.
            localVisibility = isDefaultAccount ? 0 : 8;
        } else {
            feedWebUrl = null;
            feedTitle = null;
            feedUrl = null;
            feedCategory = null;
            // With no relevant dirty bit nothing is written to the views below, so these defaults
            // are never shown.
            localVisibility = 0;
            descMissing = false;
        }
        // Example: description "" gives descMissing false, bit 64 and descEmpty true, so
        // descHidden stays true and the view is GONE. "Tech" gives descEmpty false and VISIBLE.
        // Null keeps descHidden true.
        boolean descEmpty = (dirtySnapshot & 64L) != 0L && feedDescription != null ? feedDescription.isEmpty() : false;
        long dirtyMaskedAfter = dirtySnapshot & 9L;
        if (dirtyMaskedAfter != 0L) {
            if (!descMissing) {
                descHidden = descEmpty;
            }
            if (dirtyMaskedAfter != 0L) {
                dirtySnapshot |= descHidden ? 32L : 16L;
            }
            descVisibility = descHidden ? 8 : 0;
        }
        if ((dirtySnapshot & 9L) != 0L) {
            BindingAdapters.setText(this.descriptionView, feedDescription);
            this.descriptionView.setVisibility(descVisibility);
            BindingAdapters.setText(this.categoryValue, feedCategory);
            BindingAdapters.setText(this.webUrlView, feedWebUrl);
            this.primaryLocalSection.setVisibility(localVisibility);
            // The image is loaded from the whole view model, not from a single field.
            BindingAdapters.loadFeedImage(this.feedIcon, vm);
            BindingAdapters.setText(this.titleView, feedTitle);
            // The same title feeds both the read-only heading and the editable field.
            BindingAdapters.setText(this.titleEdit, feedTitle);
            this.secondaryLocalSection.setVisibility(localVisibility);
            BindingAdapters.setText(this.urlEdit, feedUrl);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, including the initial all-ones value.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any other pending bits are replaced by 8 before the
            // rebind request.
            dirtyFlags = 8L;
        }
        requestRebind();
    }
}
