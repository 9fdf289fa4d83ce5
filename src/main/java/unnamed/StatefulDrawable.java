/*
 * Lets an object take a new int-array state, report it and reset.
 */
package unnamed;

public interface StatefulDrawable {
    boolean onStateChange(final int[] i);

    void reset();

    int[] getState();
}
