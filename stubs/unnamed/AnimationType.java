package unnamed;

/** Stand-in for PageIndicatorView's animation type; DROP items take three radii across (see IndicatorSpec). */
public enum AnimationType {
    NONE,
    DROP
}
