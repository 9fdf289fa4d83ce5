package unnamed;

import android.content.Context;

import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.model.Category;

/** Stores parts of the own-server user data that came with a sync or sign-in. */
public final class AppHelpers {

    private AppHelpers() {
    }

    /**
     * Stores the user's headline sources (insert or replace by id). clearFirst drops the stored
     * ones before, so only the given list is left. A null list stores nothing.
     */
    public static void saveHeadlineSources(Context context, List<HeadlineSource> sources, boolean clearFirst) {
        if (sources == null) {
            return;
        }
        HeadlineSourceDao dao = PlumaDb.getInstance(context).headlineSourceDao();
        if (clearFirst) {
            dao.deleteAll();
        }
        for (HeadlineSource source : sources) {
            dao.insert(source);
        }
    }

    /**
     * The server's category settings (sort orders, view mode, filter) were just stored: the open
     * lists reload, so they show the categories with those settings.
     */
    public static void applyCategories(Context context, List<Category> categories) {
        ReaderSettings.reloadPending = true;
    }
}
