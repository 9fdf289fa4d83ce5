package brisarix.android.rss.reader.model;

import java.util.List;

/** Body of the own backend's subscribe call: the feed URL, its image and the category ids. */
public class PlumaAddFeedRequest {
    public String url;
    public String imageUrl;
    public List<String> categoriesIds;
}
