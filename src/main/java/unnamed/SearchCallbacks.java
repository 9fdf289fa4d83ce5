package unnamed;

/** What the global search screen tells its feed search tab. */
public interface SearchCallbacks {
    /** The search text changed (the tab searches once typing pauses). */
    void onSearchTextChanged(String query);

    /** A suggestion was picked. */
    void onSuggestionSelected(int position, String query);

    /** The search text was cleared. */
    void onSearchCleared();

    /** Run the search again. */
    void onReload();
}
