package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

/** Splits the ids and read times the sync sends into requests of at most CHUNK_SIZE items. */
public final class ResultUtils {
    public static final int CHUNK_SIZE = 100;

    private ResultUtils() {
    }

    /** Consecutive chunks of list, in order, each but the last CHUNK_SIZE long (views of list). */
    public static List<List> partition(List list) {
        return Lists.partition(list, CHUNK_SIZE);
    }
}
