package unnamed;

/** The direction a page indicator lays its items out in (see IndicatorSpec). */
public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
