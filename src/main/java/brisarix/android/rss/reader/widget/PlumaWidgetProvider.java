package brisarix.android.rss.reader.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import unnamed.WidgetUpdateTask;

/**
 * The home-screen widget: a title (tap: WidgetConfigActivity) over a list of articles that
 * PlumaWidgetService's WidgetRemoteViewsFactory fills from the widget's KEY_WIDGET_SETTING:<id>.
 * An item tap opens the fill-in intent of the factory in ArticleViewActivity. A widget without a
 * setting (not configured yet) keeps its initial layout.
 */
public class PlumaWidgetProvider extends AppWidgetProvider {
    /** How many widgets the last onUpdate drew. */
    public static int widgetState;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        widgetState = appWidgetIds.length;
        for (int widgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_pluma);
            Intent service = new Intent(context, PlumaWidgetService.class);
            service.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            // A data uri per widget, so each widget gets its own factory.
            service.setData(Uri.parse(service.toUri(Intent.URI_INTENT_SCHEME)));
            views.setRemoteAdapter(R.id.widget_list, service);
            views.setEmptyView(R.id.widget_list, R.id.widget_empty);
            int mutable = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
            views.setPendingIntentTemplate(R.id.widget_list, PendingIntent.getActivity(context, widgetId,
                    new Intent(context, ArticleViewActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | mutable));
            Intent configure = new Intent(context, WidgetConfigActivity.class);
            configure.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            views.setOnClickPendingIntent(R.id.widget_title, PendingIntent.getActivity(context, widgetId, configure,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            new WidgetUpdateTask(this, widgetId, context, appWidgetManager, context.getString(R.string.app_name), views).run();
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().remove("KEY_WIDGET_SETTING:" + widgetId).apply();
        }
    }

    /** A widget stored as "accountType<>subscription<>widgetType" (WidgetConfigActivity). */
    public static void updateSavedWidget(Context context, AppWidgetManager appWidgetManager, int widgetId, String title, RemoteViews views, String[] setting) {
        if ("showAll".equals(setting[1])) {
            title = context.getString(R.string.widget_show_all);
        } else if ("showTopStories".equals(setting[1])) {
            title = context.getString(R.string.widget_show_top_stories);
        }
        show(appWidgetManager, widgetId, title, views);
    }

    /** A widget stored in the older form "accountTypefeedIdsubscription": one feed. */
    public static void updateFeedWidget(Context context, AppWidgetManager appWidgetManager, int widgetId, String title, RemoteViews views, int accountType, String feedId) {
        show(appWidgetManager, widgetId, title, views);
    }

    private static void show(AppWidgetManager appWidgetManager, int widgetId, String title, RemoteViews views) {
        views.setTextViewText(R.id.widget_title, title);
        appWidgetManager.updateAppWidget(widgetId, views);
        appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.widget_list);
    }
}
