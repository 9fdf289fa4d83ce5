package unnamed;

/** A page indicator's animation; DROP items take three radii across (see IndicatorSpec). */
public enum AnimationType {
    NONE,
    DROP
}
