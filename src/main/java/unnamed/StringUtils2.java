package unnamed;

import java.util.List;
import java.util.Locale;

import brisarix.android.rss.reader.model.Keyword;

/**
 * Text helpers for list rows and keyword filters.
 */
public abstract class StringUtils2 {

    /** The upper-cased first character of the trimmed text, or "#" for null or blank text. */
    public static String firstChar(String text) {
        if (text == null || text.trim().isEmpty()) {
            return "#";
        }
        return text.trim().substring(0, 1).toUpperCase();
    }

    /** Same as {@link #firstChar(String)}. */
    public static String firstCharOf(String text) {
        return firstChar(text);
    }

    /** A keyword label as stored: trimmed and lower-cased. */
    public static String normalizeLabel(String label) {
        return label == null ? null : label.trim().toLowerCase(Locale.ROOT);
    }

    /**
     * True when the article's title or description contains one of the keywords, ignoring case.
     * The list holds keyword strings or Keyword rows (their labels are used); blank entries never
     * match.
     */
    public static boolean matchesKeywords(Article article, List keywords) {
        if (article == null || keywords == null || keywords.isEmpty()) {
            return false;
        }
        String title = article.getTitle();
        String description = article.getDescription();
        String text = ((title != null ? title : "") + "\n" + (description != null ? description : "")).toLowerCase(Locale.ROOT);
        for (Object entry : keywords) {
            String keyword = entry instanceof Keyword ? ((Keyword) entry).keywordLabel : (entry != null ? entry.toString() : null);
            if (keyword == null || keyword.trim().isEmpty()) {
                continue;
            }
            if (text.contains(keyword.trim().toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    /** Same as {@link #matchesKeywords(Article, List)}. */
    public static boolean matchesAny(Article article, List keywords) {
        return matchesKeywords(article, keywords);
    }

    /** Marks a chip as the chosen one; its selector drawables show the selected look. */
    public static void setSelectedState(android.view.View view, boolean selected) {
        view.setSelected(selected);
    }

    /** The id a category made from this title gets; see IdUtils.toId. */
    public static String toKey(String title) {
        return IdUtils.toId(title);
    }

    /** The host of a site url without "www." (the feed logo lookups use it); "" for null or no host. */
    public static String cleanHost(String url) {
        String host = url != null ? android.net.Uri.parse(url).getHost() : null;
        return host != null ? host.replaceFirst("^www\\.", "") : "";
    }
}
