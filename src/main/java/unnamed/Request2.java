/*
 * State and lifecycle contract for a request that can be started, queried, compared, cleared and
 * recycled.
 */
package unnamed;

public interface Request2 {
    void begin();

    void clear();

    boolean isResourceSet();

    boolean isRunning();

    boolean isEquivalentTo(Request2 request);

    boolean isComplete();

    boolean isFailed();

    void recycle();
}
