/*
 * Annotation type with no elements, used purely as a marker.
 */
package unnamed;

public @interface Marker2 {
}
