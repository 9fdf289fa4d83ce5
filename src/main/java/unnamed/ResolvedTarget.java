/*
 * Immutable holder that bundles a MenuPopupWindow, an ImageRequest and an int index, all set once
 * in the constructor.
 */
package unnamed;

public final class ResolvedTarget {
    public final MenuPopupWindow first;
    public final ImageRequest second;
    public final int index;

    public ResolvedTarget(MenuPopupWindow menuPopupWindow, ImageRequest imageRequest, int i) {
        this.first = menuPopupWindow;
        this.second = imageRequest;
        this.index = i;
    }
}
