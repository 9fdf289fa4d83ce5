package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MediumTextView;
import brisarix.android.rss.reader.views.MenuBoldTextView;

/**
  * Data binding for a subscription list row.
  */
public final class SubscriptionItemBinding extends BindingBase {

    /**
     * Bit 1 means checked, 2 draggable, 4 subscription, 8 edit mode and 16 all. Masks combine bit
     * 16 with one input, so 20 means the subscription or all. Starting at -1 marks every bit
     * dirty.
     */
    public long dirtyFlags = -1L;
    public boolean mDraggable;
    public boolean mChecked;
    public ItemState mSubscription;
    public boolean mEditMode;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler and divider are found by id at slots 6 and 7. The other views fill slots 0
        // to 5 of the 8-slot array.
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }

    public final MenuBoldTextView titleView;
    public final MaterialCheckBox checkBox;
    public final ImageButton dragHandle;
    public final MediumTextView badgeView;
    public final RecyclerView recyclerView;
    public final MediumTextView subtitleView;

    public SubscriptionItemBinding(View root) {
        super(0, root, null);
        Object[] bindings = BindingBase.mapBindings(root, 8, null, sViewsWithIds);
        this.titleView = (MenuBoldTextView) bindings[2];
        this.checkBox = (MaterialCheckBox) bindings[5];
        this.dragHandle = (ImageButton) bindings[1];
        this.badgeView = (MediumTextView) bindings[4];
        this.recyclerView = (RecyclerView) bindings[6];
        this.titleView.setTag(null);
        this.checkBox.setTag(null);
        this.dragHandle.setTag(null);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.subtitleView = (MediumTextView) bindings[3];
        this.subtitleView.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 16, which every mask tests, so the first pass updates every view.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Flags are read and cleared under the same lock the setters use. A change made during
        // binding leaves a bit set for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean localChecked = this.mChecked;
        boolean localDraggable = this.mDraggable;
        ItemState localSubscription = this.mSubscription;
        boolean localEditMode = this.mEditMode;

        String subscriptionTitle = null;
        Drawable subscriptionBadgeBg = null;
        int dragHandleVisibility = 0;
        int checkboxVisibility = 0;
        Drawable dragHandleIcon = null;

        if ((dirty & 18L) != 0L) {
            if ((dirty & 18L) != 0L) {
                dirty |= localDraggable ? 65536L : 32768L;
            }
            dragHandleIcon = localDraggable
                    ? ColorConverter.getDrawable(this.dragHandle.getContext(), R.drawable.round_drag_indicator_black_24)
                    : ColorConverter.getDrawable(this.dragHandle.getContext(), R.drawable.ic_arrow_down);
        }

        if ((dirty & 20L) != 0L) {
            int folderId = 0;
            if (localSubscription != null) {
                subscriptionTitle = localSubscription.getTitle();
                folderId = localSubscription.getFolderId();
            }
            // A folder id of 0, or no subscription at all, selects the gray badge background.
            boolean useGrayBackground = folderId == 0;
            if ((dirty & 20L) != 0L) {
                dirty |= useGrayBackground ? 16384L : 8192L;
            }
            subscriptionBadgeBg = useGrayBackground
                    ? ColorConverter.getDrawable(this.badgeView.getContext(), R.drawable.new_count_gray_bg)
                    : ColorConverter.getDrawable(this.badgeView.getContext(), R.drawable.new_count_bg);
        }

        if ((dirty & 28L) != 0L) {
            if ((dirty & 28L) != 0L) {
                dirty |= localEditMode ? 64L : 32L;
            }
            if ((dirty & 24L) != 0L) {
                dirty |= localEditMode ? 4096L : 2048L;
            }
            if ((dirty & 24L) != 0L) {
                dragHandleVisibility = localEditMode ? View.GONE : View.VISIBLE;
                if ((dirty & 24L) != 0L) {
                    dirty |= localEditMode ? 128L : 256L;
                }
                checkboxVisibility = localEditMode ? View.VISIBLE : View.GONE;
            }
        }

        boolean hideBadge = false;
        // Bit 32 is only added when edit mode is off, so the unread count is checked only outside
        // edit mode.
        if ((dirty & 32L) != 0L) {
            // A missing subscription counts as zero unread.
            int subscriptionUnreadCount = (localSubscription != null) ? localSubscription.getUnreadCount() : 0;
            hideBadge = subscriptionUnreadCount == 0;
        }

        int badgeVisibility = 0;
        if ((dirty & 28L) != 0L) {
            // Edit mode hides the badge whatever the unread count is.
            hideBadge = localEditMode || hideBadge;
            if ((dirty & 28L) != 0L) {
                dirty |= hideBadge ? 1024L : 512L;
            }
            badgeVisibility = hideBadge ? View.GONE : View.VISIBLE;
        }

        if ((dirty & 20L) != 0L) {
            BindingAdapters.setTextValue(this.titleView, subscriptionTitle);
            if (localSubscription != null && localSubscription.getItemCount() != 0) {
                int count = localSubscription.getItemCount();
                // Exactly one uses the singular string. Every other non-zero count uses the
                // plural.
                if (count == 1) {
                    this.subtitleView.setText(String.format(this.subtitleView.getContext().getString(R.string.subscription_count), Integer.valueOf(count)));
                } else {
                    this.subtitleView.setText(String.format(this.subtitleView.getContext().getString(R.string.subscriptions_count), Integer.valueOf(count)));
                }
            } else {
                this.subtitleView.setText(R.string.no_subscriptions_subtitle);
            }

            if (localSubscription != null && localSubscription.getUnreadCount() != 0) {
                int unreadCount = localSubscription.getUnreadCount();
                // Only account type 1 with more than 999 unread gets a trailing plus, so 1500
                // shows as "1500+".
                if (localSubscription.getAccountType() == Account.TYPE_INOREADER && unreadCount > 999) {
                    this.badgeView.setText(unreadCount + "+");
                } else {
                    this.badgeView.setText(String.valueOf(unreadCount));
                }
                this.badgeView.setVisibility(View.VISIBLE);
            } else {
                this.badgeView.setVisibility(View.GONE);
            }
            this.badgeView.setBackground(subscriptionBadgeBg);
        }

        if ((dirty & 17L) != 0L) {
            TypeUtils.setChecked(this.checkBox, localChecked);
        }
        if ((dirty & 24L) != 0L) {
            this.checkBox.setVisibility(checkboxVisibility);
            this.dragHandle.setVisibility(dragHandleVisibility);
        }
        if ((dirty & 18L) != 0L) {
            this.dragHandle.setImageDrawable(dragHandleIcon);
        }
        // Mask 28 also matches whenever mask 20 does. This runs after the subscription block, so
        // its visibility overrides the one set there.
        if ((dirty & 28L) != 0L) {
            this.badgeView.setVisibility(badgeVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    public final void setDraggable(boolean isDraggable) {
        this.mDraggable = isDraggable;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.markDirty();
        this.requestRebind();
    }

    public final void setEditMode(boolean inEditMode) {
        this.mEditMode = inEditMode;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.markDirty();
        this.requestRebind();
    }
}
