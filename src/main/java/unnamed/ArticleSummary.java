/*
 * Builds a one-line summary and a count from a list of articles.
 */
package unnamed;

import java.util.ArrayList;

public final class ArticleSummary {
    public final String summary;
    public final int count;

    public ArticleSummary(ArrayList<Article> articles) {
        // Example: zero articles give "No New Articles", one gives its title, three give "3 New
        // Articles"; a null list throws.
        if (articles.isEmpty()) {
            summary = "No New Articles";
        } else if (articles.size() == 1) {
            summary = articles.get(0).getTitle();
        } else {
            summary = articles.size() + " New Articles";
        }
        this.count = articles.size();
    }
}
