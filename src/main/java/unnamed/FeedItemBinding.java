package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MediumTextView;
import brisarix.android.rss.reader.views.RegularTextView;
import brisarix.android.rss.reader.views.RoundedImageView;

public final class FeedItemBinding extends ViewDataBinding {
    public FeedSettings item;
    public final RegularTextView timestampView;
    public final MediumTextView unreadCountView;
    public final ImageView bellIconView;
    public final RoundedImageView avatarView;
    public final MediumTextView titleView;
    public long dirtyFlags;

    public FeedItemBinding(View view) {
        super(0, view, null);
        // Six bound views: 0 root, 1 avatar, 2 title, 3 timestamp, 4 unread count, 5 bell.
        Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, null);
        RegularTextView regularTextView = (RegularTextView) bindings[3];
        MediumTextView mediumTextView = (MediumTextView) bindings[4];
        ImageView imageView = (ImageView) bindings[5];
        RoundedImageView roundedImageView = (RoundedImageView) bindings[1];
        MediumTextView mediumTextView2 = (MediumTextView) bindings[2];
        this.timestampView = regularTextView;
        this.unreadCountView = mediumTextView;
        this.bellIconView = imageView;
        this.avatarView = roundedImageView;
        this.titleView = mediumTextView2;
        // Marks everything dirty until e() narrows the flags to 0x8.
        this.dirtyFlags = -1L;
        regularTextView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.unreadCountView.setTag(null);
        this.bellIconView.setTag(null);
        this.avatarView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock that guards every write.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside the 0xa mask checked in a(), so the next pass rebinds every view.
            this.dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        String str;
        String str2;
        Drawable drawable;
        long j;
        long j2;
        int unreadCount;
        String title;
        boolean isNotificationDisabled;
        int visibility = 0;
        // The flags are read and cleared under the lock, so a change made during binding stays
        // pending for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        FeedSettings item = this.item;
        long j3 = j & 0xaL;
        // With a null item the count is 0, the title null and notifications treated as on, so the
        // count is hidden and the plain bell is shown.
        if (j3 != 0) {
            if (item != null) {
                isNotificationDisabled = item.isNotificationDisabled();
                unreadCount = item.getUnreadCount();
                title = item.getTitle();
            } else {
                unreadCount = 0;
                title = null;
                isNotificationDisabled = false;
            }
            if (j3 != 0) {
                j = isNotificationDisabled ? j | 0x20L : j | 0x10L;
            }
            String valueOf = String.valueOf(unreadCount);
            Drawable bellIcon = DrawableUtils.getDrawable(this.bellIconView.getContext(), isNotificationDisabled ? R.drawable.ic_bell_off : R.drawable.ic_bell);
            boolean hasUnread = unreadCount > 0;
            if ((j & 0xaL) != 0) {
                j = hasUnread ? j | 0x80L : j | 0x40L;
            }
            // Only a positive unread count leaves visibility at 0.
            if (!hasUnread) {
                visibility = 4;
            }
            drawable = bellIcon;
            j2 = 0xaL;
            str2 = valueOf;
            str = title;
        } else {
            str = null;
            str2 = null;
            drawable = null;
            j2 = 0xaL;
        }
        if ((j & j2) != 0) {
            RegularTextView regularTextView = this.timestampView;
            if (item != null) {
                // A sync newer than the last error shows the time in the secondary colour.
                // Otherwise any error message shows in the error colour. If neither applies, the
                // view keeps its previous text.
                if (item.getSyncTimestamp() > item.getSyncErrorTimestamp()) {
                    regularTextView.setText(item.getReadableTimestamp(regularTextView.getContext()));
                    regularTextView.setTextColor(ReaderSettings.appTheme.darkerGrayColor);
                } else if (item.getSyncErrorMessage() != null) {
                    regularTextView.setText(item.getSyncErrorMessage());
                    regularTextView.setTextColor(ReaderSettings.appTheme.primaryRedColor);
                }
            }
            BindingAdapters.setText(this.unreadCountView, str2);
            this.unreadCountView.setVisibility(visibility);
            this.bellIconView.setImageDrawable(drawable);
            BindingAdapters.loadFeedImage(this.avatarView, item);
            BindingAdapters.setText(this.titleView, str);
        }
    }
}
