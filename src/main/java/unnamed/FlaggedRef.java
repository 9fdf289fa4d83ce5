/*
 * Holds a mutable enabled flag and a LinkedTarget, false and null by default.
 */
package unnamed;

public final class FlaggedRef {
    public boolean enabled;
    public LinkedTarget target;
}
