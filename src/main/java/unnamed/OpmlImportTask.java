package unnamed;

import java.util.List;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.Feed;

/**
 * The OPML import (background thread): every feed waiting in opml_import_tasks (stored there by
 * BackgroundTask 23) is subscribed in the local account, in the category its OPML folder names
 * (Uncategorized without one), and asked for its first refresh. Feeds already subscribed are left
 * as they are. The task rows are removed at the end.
 */
public final class OpmlImportTask implements Runnable {

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        PlumaDb db = AppContainer.getInstance().db;
        List<ExportOptions> rows = (List<ExportOptions>) DbExecutor.runTask((PlumaDb_Impl) db, true, false, new WorkDatabaseTask(1));
        for (ExportOptions row : rows) {
            // Local feed ids are the stream ids: "feed/" and the feed's URL.
            String id = "feed/" + row.label;
            if (db.feedDao().findByFeedId(id) != null) {
                continue;
            }
            String category = row.outputPath != null && !row.outputPath.isEmpty()
                    ? row.outputPath : Pluma.instance.getString(R.string.uncategorized);
            Feed feed = new Feed(id, row.fileName, null, null, category, ReaderSettings.getListViewMode());
            db.feedDao().insertFeed(feed);
            AppContainer.requestFeedRefresh(0, Pluma.instance, id, null);
        }
        DbExecutor.runTask((PlumaDb_Impl) db, false, true, new WorkDatabaseTask(0));
        Pluma.instance.notifyFeedListeners();
    }
}
