package unnamed;

/** What the global search screen tells its article search tab. */
public interface SearchQueryListener {
    /** The search text changed (the tab searches once typing pauses). */
    void onQueryChanged(String query);

    /** The filter (0 everything, 1 title, 2 author) or query was set at once. */
    void updateQuery(int filter, String query);

    /** The results changed in place; redraw them. */
    void refreshList();

    /** The user asked to run the failed search again. */
    void onRetry();

    /** An action was picked for one result. */
    void onArticleSelected(Article article, int action, ArticleMeta meta);
}
