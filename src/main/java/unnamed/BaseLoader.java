package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Base of the page loaders (ArticleContentLoader): load(url) downloads the page on the calling
 * (background) thread and hands its body to loadArticleContent.
 */
public abstract class BaseLoader {

    public abstract void loadArticleContent(String url, ResponseBody body) throws IOException;

    public final void load(String url) throws IOException {
        Request request = new Request.Builder().url(url)
                .header("User-Agent", "Mozilla/5.0 (compatible; RSSClients/1.0)").build();
        try (Response response = HttpClientUtils.createClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            loadArticleContent(url, body);
        }
    }
}
