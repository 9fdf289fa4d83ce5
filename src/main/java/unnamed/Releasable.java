/*
 * Single-method interface; each implementer defines what release does.
 */
package unnamed;

public interface Releasable {
    void release();
}
