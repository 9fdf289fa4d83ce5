/*
 * Gathers notification settings, partly in public fields and partly written straight into a
 * platform Notification, and turns them into a Notification in build(). build() wraps the builder
 * in a PlatformNotificationBuilder, lets an attached style apply itself to that wrapper, builds
 * the platform notification and records the style's template class in its extras. Below API 26 it
 * also mutes sound and vibration on the group summary or on the children. setStyle links style and
 * builder both ways, and setLargeIcon shrinks oversized bitmaps on older releases.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

import brisarix.android.rss.reader.R;

public final class NotificationBuilder {
    public final ArrayList actions;
    public final ArrayList people;
    public final ArrayList invisibleActions;
    public int badgeIconType;
    public final ArrayList wearableActions;
    public final boolean enabled;
    public final Context context;
    public String channelId;
    public int number;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public long when;
    public IconCompat largeIcon;
    public boolean showWhen = true;
    public boolean localOnly = false;
    public InsetsAnimationListener style;
    public CharSequence contentTitle;
    public int priority = 0;
    public int color = 0;
    public int visibility = 0;
    public String groupKey;
    public boolean groupSummary;
    public Bundle extras;
    /**
     * setDefaults and setFlag write into this object directly instead of into builder fields, and
     * its when is stamped with the construction time.
     */
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context, String channelId) {
        this.actions = new ArrayList<>();
        this.people = new ArrayList<>();
        this.invisibleActions = new ArrayList<>();
        this.context = context;
        this.channelId = channelId;
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
        this.badgeIconType = 0;
        this.wearableActions = new ArrayList<>();
        this.enabled = true;
    }

    // Limits notification text to 5120 characters.
    public static CharSequence truncate(CharSequence charSequence) {
        // Null and short text come back as the same object; a 6000-character text yields its first
        // 5120 characters.
        return (charSequence == null || charSequence.length() <= 5120) ? charSequence : charSequence.subSequence(0, 5120);
    }

    public final Notification build() {
        PlatformNotificationBuilder compatBuilder = new PlatformNotificationBuilder(this);
        NotificationBuilder notificationBuilder = (NotificationBuilder) compatBuilder.builder;
        InsetsAnimationListener insetsAnimationListener = notificationBuilder.style;
        if (insetsAnimationListener != null) {
            insetsAnimationListener.apply(compatBuilder);
        }
        int groupAlertBehavior = compatBuilder.groupAlertBehavior;
        Notification build;
        if (Build.VERSION.SDK_INT >= 26) {
            build = ((Notification.Builder) compatBuilder.platformBuilder).build();
        } else {
            build = ((Notification.Builder) compatBuilder.platformBuilder).build();
            // Zero leaves alerts untouched; 2 silences a group summary and 1 silences a group
            // child, and a notification outside any group is never changed.
            if (groupAlertBehavior != 0) {
                // Before API 26 the group summary (flag 0x200) or the children are muted by hand,
                // depending on which of them should alert.
                if (build.getGroup() != null && (build.flags & 0x200) != 0 && groupAlertBehavior == 2) {
                    build.sound = null;
                    build.vibrate = null;
                    // Clearing bits 1 and 2 drops DEFAULT_SOUND and DEFAULT_VIBRATE so the
                    // defaults cannot bring back what was just nulled.
                    build.defaults &= ~3;
                }
                if (build.getGroup() != null && (build.flags & 0x200) == 0 && groupAlertBehavior == 1) {
                    build.sound = null;
                    build.vibrate = null;
                    build.defaults &= ~3;
                }
            }
        }
        if (insetsAnimationListener != null) {
            notificationBuilder.style.getClass();
        }
        // The template class name goes into extras under the compat key only when a style is set
        // and names a template.
        if (insetsAnimationListener != null) {
            BaseBundle bundle = build.extras;
            if (bundle != null) {
                String templateClass = insetsAnimationListener.getTemplateClassName();
                if (templateClass != null) {
                    bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", templateClass);
                }
            }
        }
        return build;
    }

    public final void setDefaults(int defaults) {
        Notification notification = this.notification;
        notification.defaults = defaults;
        // Defaults that include DEFAULT_LIGHTS (4) also set FLAG_SHOW_LIGHTS (1); a later call
        // without lights leaves that flag set.
        if ((defaults & 4) != 0) {
            notification.flags |= 1;
        }
    }

    /**
     * Sets or clears the bits of mask: flags 2 with setFlag(16, true) become 18, and setFlag(16,
     * false) turns them back into 2.
     */
    public final void setFlag(int mask, boolean value) {
        Notification notification = this.notification;
        if (value) {
            notification.flags = mask | notification.flags;
        } else {
            notification.flags = (~mask) & notification.flags;
        }
    }

    public final void setLargeIcon(Bitmap bitmap) {
        IconCompat iconCompat;
        if (bitmap == null) {
            iconCompat = null;
        } else {
            // Below API 27 a bitmap larger than the compat maximum is scaled down keeping its
            // aspect ratio; from 27 on it is kept as given.
            if (Build.VERSION.SDK_INT < 27) {
                Resources resources = this.context.getResources();
                int maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                int maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
                if (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
                    // The smaller ratio fits both sides: a 512x384 bitmap under a 256x256 limit
                    // gives min(0.5, 0.667) = 0.5 and becomes 256x192, while Math.max(1, ...)
                    // keeps a zero side from dividing by zero.
                    double min = Math.min((double) maxWidth / Math.max(1, bitmap.getWidth()), (double) maxHeight / Math.max(1, bitmap.getHeight()));
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * min), (int) Math.ceil(bitmap.getHeight() * min), true);
                }
            }
            PorterDuff.Mode mode = IconCompat.DEFAULT_TINT_MODE;
            bitmap.getClass();
            // Type 1 marks a bitmap icon, whose bitmap is held in b.
            iconCompat = new IconCompat(1);
            iconCompat.b = bitmap;
        }
        // A null bitmap clears any previous large icon.
        this.largeIcon = iconCompat;
    }

    /**
     * Links builder and style both ways; the recursive call finds the style already set and
     * returns, so the method runs at most twice.
     */
    public final void setStyle(InsetsAnimationListener insetsAnimationListener) {
        if (this.style != insetsAnimationListener) {
            this.style = insetsAnimationListener;
            if (insetsAnimationListener.builder != this) {
                insetsAnimationListener.builder = this;
                setStyle(insetsAnimationListener);
            }
        }
    }
}
