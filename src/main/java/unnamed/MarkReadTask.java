package unnamed;

import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.PendingMarker;

/**
 * Marks many articles read at once (ListSnapshotTask 7): each PendingMarker is written to
 * pending_markers and kept in the container's pendingMarkers, as AppContainer.markRead does for one
 * article. accountType is the account of the list the articles came from.
 */
public final class MarkReadTask implements Runnable {
    public final AppContainer container;
    public final int accountType;
    public final List<?> markers;
    public final PlumaDb db;

    public MarkReadTask(AppContainer container, int accountType, List<?> markers, PlumaDb db) {
        this.container = container;
        this.accountType = accountType;
        this.markers = markers;
        this.db = db;
    }

    @Override
    public void run() {
        final MarkerDao dao = db.getMarkerDao();
        ((PlumaDb_Impl) db).performBlocking(false, true, connection -> {
            for (Object item : markers) {
                PendingMarker marker = (PendingMarker) item;
                dao.insertAdapter.insert((Database) connection, marker);
                container.pendingMarkers.put(marker.id, marker);
            }
            return null;
        });
    }
}
