/*
 * Builds a corner path scaled by the product of the two float arguments.
 */
package unnamed;

public final class ArcPathEffect extends CornerStyle {
    @Override
    public final void buildCornerPath(PathBuilder path, float f, float f2) {
        float f3 = f2 * f;
        path.reset(0.0f, f3, 180.0f, 90.0f);
        // sin(90°) is 1 and sin(0°) is 0, so with f3 = 10 the line ends at (10, 0).
        path.lineTo(
                (float) (Math.sin(Math.toRadians(90.0)) * f3),
                (float) (Math.sin(Math.toRadians(0.0)) * f3));
    }
}
