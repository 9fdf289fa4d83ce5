package unnamed;

/**
 * Linear interpolation helpers.
 */
public final class Interpolation {
    private Interpolation() {
    }

    /** (end - start) * fraction + offset; with offset == start this is the lerp from start to end. */
    public static float mix(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }
}
