package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import brisarix.android.rss.reader.Pluma;

/**
 * Opens links outside the app (the "open in browser" actions and the About screen's links).
 */
public final class Navigator {

    private Navigator() {
    }

    /** Opens url in the user's browser; a null or empty url, or no app able to show it, does nothing. */
    public static void openUrl(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** Opens the article's web page in the user's browser (the "open in external browser" setting). */
    public static void openArticle(Context context, ArticleItem article) {
        if (article != null) {
            openUrl(context, article.getUrl());
        }
    }

    public static void openInBrowser(Context context, ArticleItem article) {
        openArticle(context, article);
    }

    /**
     * Hands a link that is not a web page (mailto:, tel:, market:, intent: ...) to the app that
     * handles it and returns true; web links (http, https) and links no app takes return false,
     * so the caller shows them itself.
     */
    public static boolean handleUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Same as handleUri: true when another app took the link. */
    public static boolean openInApp(Context context, Uri uri) {
        return handleUri(context, uri);
    }

    /** Asks the app's home screen widgets to redraw, after article states changed. */
    public static void refresh(Pluma app) {
        if (app == null) {
            return;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        if (manager == null) {
            return;
        }
        for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
            if (info.provider == null || !app.getPackageName().equals(info.provider.getPackageName())) {
                continue;
            }
            int[] ids = manager.getAppWidgetIds(info.provider);
            if (ids == null || ids.length == 0) {
                continue;
            }
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.setComponent(info.provider);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            app.sendBroadcast(intent);
        }
    }

    /** Fails on a negative value (core's Preconditions.checkArgumentNonnegative), else returns it. */
    public static int checkNonNegative(int value) {
        return androidx.core.util.Preconditions.checkArgumentNonnegative(value);
    }

    /** The executor as a coroutine dispatcher (WorkManager's task dispatcher). */
    public static kotlinx.coroutines.CoroutineDispatcher asDispatcher(java.util.concurrent.Executor executor) {
        return kotlinx.coroutines.ExecutorsKt.from(executor);
    }
}
