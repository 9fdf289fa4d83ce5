package unnamed;

import android.content.Context;
import android.content.Intent;

import java.net.HttpURLConnection;
import java.net.URL;

import brisarix.android.rss.reader.Pluma;

/**
 * Follows the redirects of an article link (off the main thread), then shares the final URL as
 * plain text with the title as the chooser title. On failure the original URL is shared.
 */
public final class RedirectResolveTask implements Runnable {
    public final String url;
    public final Context context;
    public final String title;

    public RedirectResolveTask(String url, Context context, String title) {
        this.url = url;
        this.context = context;
        this.title = title;
    }

    @Override
    public void run() {
        String resolved = url;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(true);
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.getResponseCode();
            resolved = connection.getURL().toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        String shareUrl = resolved;
        Pluma.instance.runOnUiThread(() -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
            context.startActivity(Intent.createChooser(shareIntent, title));
        });
    }
}
