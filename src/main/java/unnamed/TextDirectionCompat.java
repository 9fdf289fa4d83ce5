/*
 * Sets a StaticLayout.Builder's text direction from a TextView and reports whether the view
 * scrolls horizontally, both through ApiCompatHelper.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public final class TextDirectionCompat extends TextLayoutHelper {
    @Override
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        builder.setTextDirection(ApiCompatHelper.getTextDirectionHeuristic(textView));
    }

    @Override
    public boolean isHorizontallyScrolling(TextView textView) {
        return ApiCompatHelper.isHorizontallyScrollable(textView);
    }
}
