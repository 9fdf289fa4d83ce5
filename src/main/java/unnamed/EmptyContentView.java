/*
 * Adds no members of its own to ContentBase.
 */
package unnamed;

public final class EmptyContentView extends ContentBase {
}
