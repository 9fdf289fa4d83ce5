/*
 * Holds the AnimatedViewHolder a box belongs to, plus four int edges starting at zero.
 */
package unnamed;

public final class ArticleBounds {
    public AnimatedViewHolder source;
    public int left = 0;
    public int top = 0;
    public int right = 0;

    public int bottom = 0;
}
