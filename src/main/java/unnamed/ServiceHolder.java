package unnamed;

import java.util.List;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.model.PendingMarker;

/**
 * Observes the pending read markers for the splash screen (kind 1): each value refreshes the app
 * container's pending-marker map; the first value lets the splash finish its startup.
 */
public final class ServiceHolder implements ResultCallback {
    public final Object host;
    public final Object liveData;
    public final int kind;
    private boolean delivered;

    public ServiceHolder(Object host, Object liveData, int kind) {
        this.host = host;
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        AppContainer container = AppContainer.getInstance();
        if (value instanceof List) {
            container.pendingMarkers.clear();
            for (Object item : (List) value) {
                PendingMarker marker = (PendingMarker) item;
                container.pendingMarkers.put(marker.id, marker);
            }
        }
        if (!delivered) {
            delivered = true;
            Pluma.instance.runOnMain(new DispatchRunnable(this, 14));
        }
    }
}
