/*
 * Wraps one FrameHolder, fixed at construction.
 */
package unnamed;

public final class DataHolder {
    public final FrameHolder delegate;

    public DataHolder(FrameHolder delegate) {
        this.delegate = delegate;
    }
}
