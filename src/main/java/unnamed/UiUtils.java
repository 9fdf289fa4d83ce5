package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import brisarix.android.rss.reader.R;

/**
 * Marks the entry of the current mode in a menu: its text and icon take the theme's selected
 * accent colour; the other entries keep the primary text colour and no icon tint.
 */
public final class UiUtils {

    private UiUtils() {
    }

    public static void setTextHighlighted(TextView view, boolean highlighted) {
        Context context = view.getContext();
        view.setTextColor(highlighted
                ? resolveColor(context, R.attr.selectedAccentColor)
                : resolveColor(context, android.R.attr.textColorPrimary));
    }

    public static void setImageHighlighted(ImageView view, boolean highlighted) {
        ImageViewCompat.setImageTintList(view, highlighted
                ? ColorStateList.valueOf(resolveColor(view.getContext(), R.attr.selectedAccentColor))
                : null);
    }

    private static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0xFF000000;
        }
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }
}
