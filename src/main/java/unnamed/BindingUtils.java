package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import brisarix.android.rss.reader.R;

/**
 * Binding helpers: layout inflation for the sheets, and the skeleton previews of the article view
 * types (the previews of the selected type are drawn with the selected skeleton).
 */
public final class BindingUtils {

    private BindingUtils() {
    }

    public static ViewDataBinding inflate(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return DataBindingUtil.inflate(layoutId, inflater, parent);
    }

    public static void setSkeletonImage(ImageView view, boolean selected) {
        view.setImageResource(selected ? R.drawable.skeleton_selected_bg : R.drawable.skeleton_bg);
    }

    public static void setSkeletonBackground(View view, boolean selected) {
        view.setBackgroundResource(selected ? R.drawable.skeleton_selected_bg : R.drawable.skeleton_bg);
    }
}
