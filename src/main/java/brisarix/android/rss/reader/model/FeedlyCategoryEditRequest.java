package brisarix.android.rss.reader.model;

/** Body of Feedly's category create and rename calls. */
public class FeedlyCategoryEditRequest {
    public String label;
}
