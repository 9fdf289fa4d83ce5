/*
 * Declares no members of its own; it only extends TailableList.
 */
package unnamed;

public interface ArticleSource extends TailableList {
}
