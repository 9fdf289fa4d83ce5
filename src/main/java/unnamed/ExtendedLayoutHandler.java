/*
 * Marker subtype with no members of its own; implementing it only tags a type.
 */
package unnamed;

public interface ExtendedLayoutHandler extends Marker {

}
