/*
 * Adds no members of its own; it only extends Flow.
 */
package unnamed;

public interface SelectableItem extends Flow {
}
