package unnamed;

/**
 * A page indicator's measures (PageIndicatorView's indicator settings, a library no registry
 * serves): AppHelpers2.getItemOffset reads them to place an item. Only the members it reads.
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
