package unnamed;

import brisarix.android.rss.reader.data.InvalidationTracker;

/** Another name of the app database; getHelper is its invalidation tracker. */
public interface AppDatabase2 extends AppDatabaseBase {

    default InvalidationTracker getHelper() {
        return getInvalidationTracker();
    }
}
