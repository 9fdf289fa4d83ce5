package brisarix.android.rss.reader.model;

import java.util.List;

/** A Feedly markers call on entries (type "entries", action e.g. "markAsUnsaved"). */
public class FeedlyEntriesRequest {
    public String action;
    public String type;
    public List<String> entryIds;
}
