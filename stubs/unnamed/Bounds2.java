package unnamed;

/**
 * Stand-in for PageIndicatorView's animation value (a library no registry serves; see
 * com.rd.PageIndicatorView): the colours, radii and strokes that its colour and scale animations
 * write (AnimationUpdateDispatcher cases 2 and 5). Bounds adds the four edges.
 */
public class Bounds2 {
    public int color;
    public int colorReverse;
    public int radius;
    public int radiusReverse;
    public int stroke;
    public int strokeReverse;
}
