package unnamed;

/** Stand-in for PageIndicatorView's orientation: the direction it lays its items out in (see IndicatorSpec). */
public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
