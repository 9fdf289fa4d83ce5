/*
 * Records List<Object> as a concrete type argument for TypeReference.
 */
package unnamed;

import java.util.List;

class ObjectListTypeToken extends TypeReference<List<Object>> {
    public ObjectListTypeToken() {}
}
