/*
 * Deferred work with two jobs, chosen by which constructor set kind; the generic Object fields
 * hold different types for each job. Kind 0 applies a batch of items to the database, then
 * refreshes the container, clears its cache, posts a sync task and, if given, runs the callback on
 * the main thread. Kind 1 reads a widget's stored setting from the default shared preferences and
 * refreshes the widget in one of two layouts, depending on the shape of that setting.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.HashMap;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.widget.PlumaWidgetProvider;

public final class WidgetUpdateTask implements Runnable {
    public final int kind;
    public final Object callback;
    public final Object context;
    public final Object data;
    public final Object list;
    /**
     * For kind 0 this selects save (1), remove (2) or apply (0); for kind 1 it holds the widget
     * id.
     */
    public final int mode;

    public WidgetUpdateTask(AppContainer appContainer, int i, ArrayList arrayList, PlumaDb plumaDb, Runnable runnable) {
        this.kind = 0;
        this.context = appContainer;
        this.mode = i;
        this.list = arrayList;
        this.data = plumaDb;
        this.callback = runnable;
    }

    public WidgetUpdateTask(PlumaWidgetProvider plumaWidgetProvider, int i, Context context, AppWidgetManager appWidgetManager, String str, RemoteViews remoteViews) {
        this.kind = 1;
        this.mode = i;
        this.context = context;
        this.list = appWidgetManager;
        this.data = str;
        this.callback = remoteViews;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AppContainer appContainer = (AppContainer) this.context;
                ArrayList items = (ArrayList) this.list;
                PlumaDb plumaDb = (PlumaDb) this.data;
                Runnable callback = (Runnable) this.callback;
                int mode = this.mode;
                // Any other mode skips the batch step but still refreshes, clears the cache and
                // posts the sync task.
                if (mode == 1) {
                    appContainer.getClass();
                    AppContainer.saveAll(items, plumaDb);
                } else if (mode == 2) {
                    appContainer.getClass();
                    AppContainer.removeAll(items, plumaDb);
                } else if (mode == 0) {
                    appContainer.applyAll(items, plumaDb);
                }
                appContainer.refresh();
                HashMap hashMap = appContainer.cache;
                if (hashMap != null) {
                    hashMap.clear();
                }
                AppContainer.post(new SyncTask3(appContainer, 2));
                // The callback is optional; when it is null, nothing is posted to the main thread.
                if (callback != null) {
                    Pluma.instance.runOnMainThread(callback);
                    return;
                }
                return;
            default:
                int widgetId = this.mode;
                Context context = (Context) this.context;
                AppWidgetManager appWidgetManager = (AppWidgetManager) this.list;
                String str = (String) this.data;
                RemoteViews remoteViews = (RemoteViews) this.callback;
                int state = PlumaWidgetProvider.widgetState;
                try {
                    // The key is the prefix plus the widget id, so widget 7 reads
                    // "KEY_WIDGET_SETTING:7"; a missing or empty value leaves the widget
                    // untouched.
                    String string = PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getString("KEY_WIDGET_SETTING:" + widgetId, null);
                    if (string != null && !string.isEmpty()) {
                        String[] split = string.split("<>");
                        // Three "<>"-separated parts select the saved-widget update; otherwise the
                        // value must split on "feedId" into exactly two parts, so "12feedIdNews"
                        // gives feed 12 and "News". Any other shape does nothing.
                        if (split.length == 3) {
                            PlumaWidgetProvider.updateSavedWidget(context, appWidgetManager, widgetId, str, remoteViews, split);
                        } else {
                            String[] parts = string.split("feedId");
                            if (parts.length == 2) {
                                PlumaWidgetProvider.updateFeedWidget(context, appWidgetManager, widgetId, str, remoteViews, Integer.parseInt(parts[0]), parts[1]);
                            }
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
