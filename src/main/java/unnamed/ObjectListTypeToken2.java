/*
 * Subclassing keeps List<Object> as a generic supertype readable at runtime.
 */
package unnamed;

import java.util.List;

class ObjectListTypeToken2 extends TypeReference<List<Object>> {
}
