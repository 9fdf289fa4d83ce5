/*
 * Downloads an article page, extracts its readable body with Readability4J, sanitizes it against
 * the page origin, and hands the HTML and an optional image URL to the listener. Reddit pages are
 * sanitized before extraction. Google News pages are followed through their first link, or become
 * an embedded player when that link is a YouTube watch URL. When images are missing, the page's
 * og:image or twitter:image meta tag supplies one. Failures are logged through ErrorLog or posted
 * as a FetchErrorNotice on Pluma.dispatcher, and fetchArticle then returns false.
 */
package unnamed;

import java.util.ArrayList;

import net.dankito.readability4j.Article;
import net.dankito.readability4j.extended.Readability4JExtended;

import okhttp3.HttpUrl;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import brisarix.android.rss.reader.Pluma;

public final class ArticleFetcher extends BaseFetcher {
    /**
     * May be null; results are then dropped, but fetchArticle still returns true.
     */
    public TwoStringCallback listener;

    @Override
    public final boolean fetchArticle(Object o) {
        // A non-ArticleItem argument throws ClassCastException here, which the Exception handler
        // posts as a FetchErrorNotice.
        ArticleItem article = (ArticleItem) o;
        try {
            // Error status pages are parsed as documents instead of raising. header() replaces
            // any User-Agent, leaving exactly one.
            Document document = Jsoup.connect(article.getUrl()).ignoreHttpErrors(true)
                    .header("User-Agent", "Mozilla/5.0 (compatible; RSSClients/1.0)").get();
            String content;
            Article extracted;
            // Reddit pages are extracted from their sanitized HTML. Extracted stays null for them,
            // so the Google News step below is skipped.
            if (article.getUrl().contains("reddit.com")) {
                String pageHtml = document.outerHtml();
                String pageUrl = article.getUrl();
                int pathStart = pageUrl.indexOf(47, 8);
                String sanitizedPage = HtmlCleaner.sanitize(pageHtml, pathStart > -1 ? pageUrl.substring(0, pathStart) : pageUrl);
                // parse returns null for a malformed URL, which is turned into an exception and
                // posted as a FetchErrorNotice.
                HttpUrl httpUrl = HttpUrl.Companion.parse(article.getUrl());
                if (httpUrl == null) {
                    throw new RuntimeException("Failed to fetch article, unknown error");
                }
                Element root = new Readability4JExtended(httpUrl.toString(), sanitizedPage).parse().getArticleContent();
                if (root == null) {
                    throw new RuntimeException("Failed to fetch article, unknown error");
                }
                content = root.outerHtml();
                extracted = null;
            } else {
                extracted = new Readability4JExtended(article.getUrl(), document).parse();
                content = extracted.getContentWithUtf8Encoding();
            }
            String articleUrl = article.getUrl();
            int pathStart = articleUrl.indexOf(47, 8);
            // Reddit content was already sanitized as a whole page, but the extracted body goes
            // through the same origin-based sanitizing as other sites.
            String html = HtmlCleaner.sanitize(content, pathStart > -1 ? articleUrl.substring(0, pathStart) : articleUrl);
            boolean isVideo = false;
            // Google News pages only link to the real article, so the first link is followed
            if (article.getUrl().contains("news.google.com") && html.contains("Google News Opening <a") && extracted != null) {
                Element htmlElement = extracted.getArticleContent();
                if (htmlElement != null) {
                    Elements elementsByTag = htmlElement.getElementsByTag("a");
                    if (!elementsByTag.isEmpty()) {
                        String link = elementsByTag.get(0).attr("href");
                        if (link != null && !link.isEmpty()) {
                            if (link.toLowerCase().contains("youtube.com/watch")) {
                                // The link is escaped so quotes or angle brackets in it cannot end
                                // the src attribute early.
                                html = "<p>Tap to play</p><iframe width='auto' height='auto' src='" + escapeAttribute(link) + "'></iframe>";
                                isVideo = true;
                            } else {
                                // Replacing document means the meta-tag image lookup below reads
                                // the linked page, while extraction still uses the article URL as
                                // its base.
                                document = Jsoup.connect(link).ignoreHttpErrors(true)
                                        .header("User-Agent", "Mozilla/5.0 (compatible; RSSClients/1.0)").get();
                                String linkContent = new Readability4JExtended(article.getUrl(), document).parse().getContentWithUtf8Encoding();
                                String baseUrl = article.getUrl();
                                int basePathStart = baseUrl.indexOf(47, 8);
                                html = HtmlCleaner.sanitize(linkContent, basePathStart > -1 ? baseUrl.substring(0, basePathStart) : baseUrl);
                            }
                        }
                    }
                }
            }
            ArrayList imageUrls = HtmlCleaner.extractImageUrls(html);
            imageUrls.size();
            String imageUrl = null;
            // Skipped for video; runs when the article has no image URL or the HTML holds no
            // images.
            if (!isVideo && (article.getImageUrl() == null || article.getImageUrl().isEmpty() || imageUrls.size() == 0)) {
                Elements metaTags = document.getElementsByTag("meta");
                int size = metaTags.size();
                // Stops at the first meta tag that is either og:image or twitter:image, so
                // document order decides between them.
                for (int i = 0; i < size; i++) {
                    Element meta = metaTags.get(i);
                    String property = meta.attr("property");
                    if (property != null && property.equals("og:image")) {
                        imageUrl = meta.attr("content");
                        // The image is prepended only when the HTML has no images at all and does
                        // not already mention this URL.
                        if (!html.contains(imageUrl) && imageUrls.size() == 0) {
                            html = "<img  src='" + escapeAttribute(imageUrl) + "'/> " + html;
                        }
                        break;
                    }
                    String name = meta.attr("name");
                    if (name != null && name.equals("twitter:image")) {
                        imageUrl = meta.attr("content");
                        if (!html.contains(imageUrl) && imageUrls.size() == 0) {
                            html = "<img  src='" + escapeAttribute(imageUrl) + "'/> " + html;
                        }
                        break;
                    }
                }
            }
            // A found image is reported only when the article's own image is missing or does not
            // end in jpg/jpeg: "a.png" is replaced, "a.JPG" keeps null.
            if (imageUrl != null && (article.getImageUrl() == null || article.getImageUrl().isEmpty()
                    || (!article.getImageUrl().toLowerCase().endsWith("jpg")
                    && !article.getImageUrl().toLowerCase().endsWith("jpeg")))) {
                TwoStringCallback e2 = this.listener;
                if (e2 != null) {
                    e2.accept(article, html, imageUrl);
                    return true;
                }
            } else {
                TwoStringCallback e = this.listener;
                if (e != null) {
                    e.accept(article, html, null);
                }
            }
            return true;
        } catch (StackOverflowError e) {
            e.printStackTrace();
            ErrorLog.report("Failed to fetch article, unknown error");
        } catch (OutOfMemoryError e2) {
            System.gc();
            e2.printStackTrace();
            ErrorLog.report("Failed to fetch article, unknown error");
        } catch (Exception e3) {
            e3.printStackTrace();
            Pluma.dispatcher.post(new FetchErrorNotice(this, e3, 0));
        }
        return false;
    }

    /**
     * Escapes the five HTML-special characters for use in a quoted attribute: "a'b&c" becomes
     * "a&#39;b&amp;c".
     */
    private static String escapeAttribute(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '\'': sb.append("&#39;"); break;
                case '"': sb.append("&quot;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
