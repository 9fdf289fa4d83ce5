/*
 * Observable subinterface that adds no members.
 */
package unnamed;

public interface ScopedHandle extends Observable {
}
