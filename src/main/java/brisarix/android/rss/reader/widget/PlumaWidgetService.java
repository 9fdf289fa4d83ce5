package brisarix.android.rss.reader.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.WidgetRemoteViewsFactory;

/** Serves the list of one home-screen widget (PlumaWidgetProvider) from a WidgetRemoteViewsFactory. */
public class PlumaWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetRemoteViewsFactory(getApplicationContext(), intent);
    }
}
