/*
 * Lets layout code read a container's children, their decorated start and end edges, and its
 * padded bounds.
 */
package unnamed;

import android.view.View;

public interface ChildLayoutAccessor {
    int getDecoratedEnd(View child);

    int getStartAfterPadding();

    int getEndAfterPadding();

    View getChildAt(int index);

    int getDecoratedStart(View child);
}
