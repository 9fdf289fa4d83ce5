/*
 * Supplies list rows for an app widget. The constructor reads the widget's saved setting from
 * default shared preferences, keyed by widget id. onDataSetChanged loads the matching articles.
 * getViewAt builds one row per article with title, subtitle, read-state color, a click fill-in
 * intent and a thumbnail. items stays null until the first onDataSetChanged, and getCount and
 * getItemId treat null as empty.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.article.reading.ArticleViewActivity;

public final class WidgetRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    public final Context context;

    public List items;

    public WidgetConfig config;

    public int accountType;
    public String subscriptionId, widgetType;

    public WidgetRemoteViewsFactory(Context context, Intent intent) {

        this.context = context;

        int appWidgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID
        );

        String configString = PreferenceManager.getDefaultSharedPreferences(Pluma.context).getString
                ("KEY_WIDGET_SETTING:" + appWidgetId, null);

        if (configString != null && !configString.isEmpty()) {
            // The three-part form "type<>subscription<>widgetType" fills all fields, e.g.
            // "2<>showAll<>categoryWidget" gives 2, showAll and categoryWidget. Otherwise a split
            // on "feedId" into exactly two parts, e.g. "1feedIdabc", gives 1 and "abc" with widget
            // type feedWidget. Any other shape leaves config null. A non-numeric type makes
            // parseInt throw NumberFormatException.
            String[] props = configString.split("<>");
            if (props.length == 3) {

                accountType = Integer.parseInt(props[0]);
                subscriptionId = props[1];
                widgetType = props[2];

                config = new WidgetConfig(accountType, subscriptionId, widgetType);
            } else {
                props = configString.split("feedId");
                if (props.length == 2) {
                    accountType = Integer.parseInt(props[0]);
                    subscriptionId = props[1];
                    widgetType = "feedWidget";
                    config = new WidgetConfig(accountType, subscriptionId, widgetType);
                }
            }
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDataSetChanged() {
        // Without a config, the list is empty, so getCount returns 0.
        if (config != null) {
            items = AppContainer.getInstance().getArticles(config);
        } else {
            items = new ArrayList<>();
        }

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RemoteViews getViewAt(int i) {

        RemoteViews listItemsView = null;
        // An empty list or an index out of range returns null.
        if (items != null && items.size() > 0) {
            if (i >= 0 && i < items.size()) {
                listItemsView = new RemoteViews(context.getPackageName(), R.layout.item_widget);

                Article article = (Article) items.get(i);

                listItemsView.setTextViewText(R.id.title, article.getTitle());

                listItemsView.setTextViewText(R.id.sync_status, article.getSubtitle(context));

                if (article.isRead()) {
                    // Read articles use the current theme's secondary text color, and unread ones
                    // use the primary color.
                    listItemsView.setTextColor(R.id.title, ReaderSettings.appTheme.secondaryTextColor);
                } else {
                    listItemsView.setTextColor(R.id.title, ReaderSettings.appTheme.primaryTextColor);
                }

                Intent fillInIntent = null;

                // The special subscription ids are checked before the widget type. If nothing
                // matches, the row gets no click intent.
                if ("showTopStories".equals(subscriptionId)) {
                    fillInIntent = ArticleViewActivity.intentForUrl(context, article.getId());
                } else if ("showAll".equals(subscriptionId)) {
                    // "showAll" passes a null subscription, so the intent is not tied to one
                    // category.
                    fillInIntent = ArticleViewActivity
                            .intentForCategory(context, config.accountType, null, article.getId(), 0, 0);
                    fillInIntent.putExtra("KEY_VIEW_MODE", 6);
                } else if ("feedWidget".equals(widgetType)) {
                    String articleUrl = article.getId();
                    fillInIntent = new Intent(context, ArticleViewActivity.class);
                    fillInIntent.putExtra("KEY_ACCOUNT_TYPE", accountType);
                    fillInIntent.putExtra("KEY_ARTICLE_URL", articleUrl);
                    fillInIntent.putExtra("KEY_SUBSCRIPTION_ID", subscriptionId);
                    fillInIntent.putExtra("KEY_VIEW_FILTER", 0);
                    fillInIntent.putExtra("KEY_SORT_ORDER", 0);
                    fillInIntent.putExtra("KEY_VIEW_MODE", 6);
                } else if ("categoryWidget".equals(widgetType)) {
                    fillInIntent = ArticleViewActivity
                            .intentForCategory(context, config.accountType, subscriptionId, article.getId(), 0, 0);
                    fillInIntent.putExtra("KEY_VIEW_MODE", 6);
                }

                if (fillInIntent != null) {
                    listItemsView.setOnClickFillInIntent(R.id.widget_item_root, fillInIntent);
                }

                String imageUrl = article.getImageUrl();
                if (imageUrl != null) {
                    Bitmap bitmap;
                    try {
                        // Blocks until Glide returns a 250 by 250 bitmap. On any failure, the
                        // stack trace is printed and the thumbnail is left as the layout defines
                        // it.
                        bitmap = Glide.with(context)
                                .asBitmap()
                                .load(imageUrl)
                                .submit(250, 250)
                                .get();
                        listItemsView.setImageViewBitmap(R.id.thumbnail, bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else {
                    listItemsView.setImageViewResource(R.id.thumbnail, R.drawable.place_holder);
                }

                return listItemsView;
            }
        }

        return listItemsView;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null asks the platform to show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        // Ids come from each article's getStableId. An index out of range or a null article gives
        // 0.
        return true;
    }

    @Override
    public long getItemId(int i) {
        if (items != null && i >= 0 && i < items.size()) {
            Article article = (Article) items.get(i);
            if (article != null) {
                return article.getStableId();
            }
        }
        return 0;
    }
}
