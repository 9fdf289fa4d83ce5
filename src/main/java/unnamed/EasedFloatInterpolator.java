/*
 * Supplies a default scale by interpolating between 0.4 and 1.0 on progress.
 */
package unnamed;

public final class EasedFloatInterpolator extends PlatformAdapter {
    @Override
    public final float getDefaultScale(float progress) {
        return Interpolators.lerp(0.4f, 1.0f, progress);
    }

    public EasedFloatInterpolator(int i) {
        super(i);
    }
}
