package unnamed;

import androidx.collection.ArrayMap;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Room's relation-loader helpers (androidx.room.util RelationUtil/StringUtil) for the Kotlin DAOs,
 * which can't name those top-level functions without the library's Kotlin module file.
 */
public final class RelationBatching {

    private RelationBatching() {
    }

    /** Runs fetchBlock over the map in chunks of at most 999 keys (SQLite's bind limit). */
    public static <K, V> void recurse(ArrayMap<K, V> map, boolean isRelationCollection,
            Function1<? super ArrayMap<K, V>, Unit> fetchBlock) {
        RelationUtil.recursiveFetchArrayMap(map, isRelationCollection, fetchBlock);
    }

    /** Appends count comma-separated "?" placeholders. */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
