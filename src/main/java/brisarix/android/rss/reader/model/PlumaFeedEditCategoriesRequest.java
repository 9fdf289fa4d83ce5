package brisarix.android.rss.reader.model;

import java.util.List;

/** Adds a feed to, or removes it from, the listed categories. */
public class PlumaFeedEditCategoriesRequest {
    public String feedId;
    public List<String> categories;
}
