package brisarix.android.rss.reader.model;

import java.util.List;

/**
 * Marks articles on the own backend. The action is one of markRead, markUnread, readLater,
 * undoReadLater, favorite, undoFavorite.
 */
public class PlumaArticlesMarkersRequest {
    public String action;
    public List<String> articleIds;

    public PlumaArticlesMarkersRequest(String action) {
        this.action = action;
    }
}
