/*
 * Gson type token that captures the generic type List<String> for deserializing string lists.
 */
package unnamed;

import java.util.List;

class StringListTypeToken extends com.google.gson.reflect.TypeToken<List<String>> {
    public StringListTypeToken() {}
}
