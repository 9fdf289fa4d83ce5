/*
 * Applies a big-picture expanded layout to a platform Notification.Builder, which it takes from
 * the params along with the context. From API 31 the picture is passed as an Icon; on earlier
 * versions a Bitmap is pulled out of the IconCompat only when getType reports 1. The large icon is
 * changed only when showLargeIcon is set, and getStyleClassName reports the compat style class
 * name.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureNotificationStyle extends InsetsAnimationListener {
    public IconCompat bigLargeIcon;
    public boolean showLargeIcon;
    public IconCompat bigPicture;

    @Override
    public final void apply(BuilderParams params) {
        Notification.Builder builder = (Notification.Builder) params.builder;
        Context context = (Context) params.context;
        Notification.BigPictureStyle style = (new Notification.BigPictureStyle(builder)).setBigContentTitle((CharSequence) null);
        IconCompat icon;
        Bitmap bitmap;
        if (this.bigPicture != null) {
            if (Build.VERSION.SDK_INT >= 31) {
                BigPictureApi31.setBigPicture(style, TypeUtils.toIcon(this.bigPicture, context));
            } else if (this.bigPicture.getType() == 1) {
                icon = this.bigPicture;
                int type = icon.mType;
                // Type -1 uses the stored object only if it is a Bitmap, otherwise null; type 5 is
                // converted with createLegacyIconFromAdaptiveIcon.
                if (type != -1) {
                    if (type == 1) {
                        bitmap = (Bitmap) icon.mObj1;
                    } else {
                        if (type != 5) {
                            // Any other type goes to throwIllegalState, and the return skips the
                            // rest of the method, including the large icon.
                            ExceptionUtils.throwIllegalState("called getBitmap() on ", icon);
                            return;
                        }

                        bitmap = IconCompat.createLegacyIconFromAdaptiveIcon((Bitmap) icon.mObj1, true);
                    }
                } else {
                    Object b = icon.mObj1;
                    if (b instanceof Bitmap) {
                        bitmap = (Bitmap) b;
                    } else {
                        bitmap = null;
                    }
                }

                style = style.bigPicture(bitmap);
            }
        }

        // With showLargeIcon set, a null bigLargeIcon clears the expanded large icon through a
        // null bitmap.
        if (this.showLargeIcon) {
            if (this.bigLargeIcon != null) {
                BigPictureApi.setBigLargeIcon(style, TypeUtils.toIcon(this.bigLargeIcon, context));
            } else {
                style.bigLargeIcon((Bitmap) null);
            }
        }

        if (Build.VERSION.SDK_INT >= 31) {
            BigPictureApi31.showBigPictureWhenCollapsed(style, false);
            BigPictureApi31.setContentDescription(style, (CharSequence) null);
        }

    }

    @Override
    public final String getStyleClassName() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }
}
