/*
 * The three ways a move can involve a placeholder: into it, out of it, or repositioning it.
 */
package unnamed;

public enum PlaceholderMoveType {
    ITEM_TO_PLACEHOLDER,
    PLACEHOLDER_TO_ITEM,
    PLACEHOLDER_POSITION_CHANGE
}
