package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Collection helpers (kotlin.collections extension functions called from Java). */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Iterable.joinToString: a set bit in defaults means the argument was left out and takes its
     * default (1 separator ", ", 2 prefix "", 4 postfix "", 32 no transform).
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Function1 transform, int defaults) {
        if ((defaults & 1) != 0) {
            separator = ", ";
        }
        if ((defaults & 2) != 0) {
            prefix = "";
        }
        if ((defaults & 4) != 0) {
            postfix = "";
        }
        if ((defaults & 32) != 0) {
            transform = null;
        }
        return CollectionsKt.joinToString(items, separator, prefix, postfix, -1, "...", transform);
    }
}
