package unnamed;

/**
 * Stand-in for PageIndicatorView's indicator settings (a library no registry serves; see
 * com.rd.PageIndicatorView): the measures AppHelpers2.getItemOffset reads to place an item.
 */
public class IndicatorSpec {
    public int count;
    public int radius;
    public int stroke;
    public int spacing;
    public int horizontalPadding;
    public int verticalPadding;
    public Orientation orientation = Orientation.HORIZONTAL;
    public AnimationType animationType = AnimationType.NONE;

    public Orientation orientation() {
        return orientation;
    }

    public AnimationType animationType() {
        return animationType;
    }
}
