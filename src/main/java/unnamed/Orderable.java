/*
 * Marker interface: a Comparable that adds no members.
 */
package unnamed;

public interface Orderable extends Comparable {
}
