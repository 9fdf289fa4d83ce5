package brisarix.android.rss.reader.model;

import java.util.List;

/** A subscription as the own backend lists it: the feed and the ids of its categories. */
public class PlumaSubscription extends Feed {
    public List<String> categoriesIds;
}
