/*
 * Runs the widget setup flow under Robolectric. Two local stories are stored, a widget of the
 * app's provider is placed on the shadow host, and the configuration activity is started with that
 * widget's id. After the first option switch is flipped and saved, the test checks the activity's
 * result, the per-widget preference and the redrawn title. It then builds the list as a host
 * would, through the widget service's factory: onCreate, then onDataSetChanged, before getCount
 * and getViewAt.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;

import brisarix.android.rss.reader.widget.PlumaWidgetProvider;
import brisarix.android.rss.reader.widget.PlumaWidgetService;
import brisarix.android.rss.reader.widget.WidgetConfigActivity;

/** A new home-screen widget is configured to show all stories, and its list shows the stored articles. */
@RunWith(AndroidJUnit4.class)
public class WidgetConfigTest {

    @Test
    public void configuredAllStoriesWidgetListsStoredArticles() {
        String[] titles = {"First stored story", "Second stored story"};
        StartRunner.storeLocalFeed(titles);

        // The host knows the app's widget provider (its manifest receiver), places a widget and starts
        // the configuration activity with the new widget id.
        ShadowAppWidgetManager host = Shadows.shadowOf(AppWidgetManager.getInstance(Pluma.instance));
        AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
        provider.provider = new ComponentName(Pluma.instance, PlumaWidgetProvider.class);
        host.addInstalledProvider(provider);
        // The provider info added above names the app's receiver, and the widget is created for
        // that class with the app's widget layout.
        int widgetId = host.createWidget(PlumaWidgetProvider.class, R.layout.widget_pluma);
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(Pluma.instance, WidgetConfigActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        WidgetConfigActivity config = StartRunner.launch(WidgetConfigActivity.class, configure);
        // Flipping the first option switch is the only choice made before saving; the preference
        // checked below is what that choice stores.
        config.findViewById(R.id.first_option_switch).performClick();
        config.findViewById(R.id.save_button).performClick();
        // Saving may finish the activity after the click returns, so the test waits up to two
        // seconds for isFinishing.
        StartRunner.settle(config::isFinishing, 2_000);

        assertTrue("the configuration did not close", config.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(config).getResultCode());
        // The default of -1 is not a widget id, so a result intent without the extra fails this
        // check.
        assertEquals(widgetId, Shadows.shadowOf(config).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // The key holds the widget id, so each placed widget keeps its own setting; the null
        // default makes a missing save fail.
        String setting = PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
                .getString("KEY_WIDGET_SETTING:" + widgetId, null);
        assertEquals("0<>showAll<>showAll", setting);
        // The placed widget is redrawn under its new title.
        TextView widgetTitle = host.getViewFor(widgetId).findViewById(R.id.widget_title);
        assertEquals(Pluma.instance.getString(R.string.widget_show_all), widgetTitle.getText().toString());

        // The widget's list, as the host asks the service for it.
        PlumaWidgetService service = Robolectric.setupService(PlumaWidgetService.class);
        Intent list = new Intent(Pluma.instance, PlumaWidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(list);
        factory.onCreate();
        factory.onDataSetChanged();
        // Two stored titles give a count of 2, and row i must show titles[i].
        assertEquals(titles.length, factory.getCount());
        for (int i = 0; i < titles.length; i++) {
            RemoteViews item = factory.getViewAt(i);
            // RemoteViews only describe a layout; applying them to a new parent inflates real
            // views whose title text can be read.
            TextView title = item.apply(Pluma.instance, new FrameLayout(Pluma.instance)).findViewById(R.id.title);
            assertEquals(titles[i], title.getText().toString());
        }
    }
}
