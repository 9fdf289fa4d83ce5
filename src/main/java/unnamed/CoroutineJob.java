/*
 * Releasable job that can cancel a child with a given cause, reporting a boolean result, and
 * exposes a parent holder.
 */
package unnamed;

public interface CoroutineJob extends Releasable {

    boolean cancelChild(Throwable cause);

    StateFlowHolder getParent();

}
