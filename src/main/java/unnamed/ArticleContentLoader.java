/*
 * Turns a downloaded page into the HTML stored for one article and then notifies the UI. The body
 * stream is parsed by jsoup and handed to Readability4J, which picks out the main content element.
 * That HTML is sanitized against the page's scheme-and-host prefix. The first Open Graph or
 * Twitter image meta tag is then prepended as an img tag. Construct the loader with the
 * FeedArticle it writes to, then call loadArticleContent once a response arrives.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import net.dankito.readability4j.extended.Readability4JExtended;

import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import brisarix.android.rss.reader.Pluma;

public final class ArticleContentLoader extends BaseLoader {
    public LoaderHandle loader;
    public final FeedArticle articleState;

    public ArticleContentLoader(FeedArticle article) {
        this.articleState = article;
    }

    /**
     * Parses the response, extracts the main article element, cleans it and stores the result in
     * articleState.thumbnail. An empty string is stored when no element is found. Either way, a
     * TaskDispatcher (case 9) is then posted to the main thread (it redraws the page).
     */
    public final void loadArticleContent(String url, ResponseBody body) throws IOException {
        InputStream stream = body.byteStream();
        // A null charset lets jsoup detect the encoding from a byte-order mark or meta tag,
        // falling back to UTF-8; the url serves as base URI for relative links.
        Document doc = Jsoup.parse(stream, null, url);
        Element element = new Readability4JExtended(url, doc).parse().getArticleContent();
        String content;
        if (element != null) {
            String html = element.html();
            int indexOf = url.indexOf(47, 8);
            content = HtmlCleaner.sanitize(html, indexOf > -1 ? url.substring(0, indexOf) : url);
            HtmlCleaner.extractImageUrls(content);

            // prefix the page's Open Graph or Twitter image
            Elements metaTags = doc.getElementsByTag("meta");
            int size = metaTags.size();
            // Tags are checked in document order and each tag is tested for og:image before
            // twitter:image, so whichever matching tag comes first wins and the loop stops.
            for (int i = 0; i < size; i++) {
                Element meta = metaTags.get(i);
                String property = meta.attr("property");
                if (property != null && !property.isEmpty() && property.equals("og:image")) {
                    // The content attribute is escaped because it is spliced inside a
                    // single-quoted src attribute.
                    content = "<img  src='" + escapeAttribute(meta.attr("content")) + "'/> " + content;
                    break;
                }
                String name = meta.attr("name");
                if (name != null && !name.isEmpty() && name.equals("twitter:image")) {
                    content = "<img  src='" + escapeAttribute(meta.attr("content")) + "'/> " + content;
                    break;
                }
            }
        } else {
            content = "";
        }

        // Both branches reach this assignment, so the field is overwritten even when extraction
        // found nothing.
        this.articleState.thumbnail = content;
        Pluma.executor.runOnMainThread(new TaskDispatcher(this, 9));
    }

    /**
     * Escapes the five HTML-significant characters, both quote kinds included, so the value cannot
     * end the attribute or open a tag. A null argument becomes the text "null" through
     * String.valueOf.
     */
    private static String escapeAttribute(String value) {
        String text = String.valueOf(value);
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': builder.append("&amp;"); break;
                case '<': builder.append("&lt;"); break;
                case '>': builder.append("&gt;"); break;
                case '\'': builder.append("&#39;"); break;
                case '"': builder.append("&quot;"); break;
                default: builder.append(c);
            }
        }
        return builder.toString();
    }

}
