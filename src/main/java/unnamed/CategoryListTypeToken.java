/*
 * Captures the generic type List<InoreaderCategory> through a TypeToken subclass, so Gson can
 * deserialize into that exact list type.
 */
package unnamed;

import java.util.List;

import brisarix.android.rss.reader.model.InoreaderCategory;

class CategoryListTypeToken extends com.google.gson.reflect.TypeToken<List<InoreaderCategory>> {

}
