package brisarix.android.rss.reader.model;

/** A row of inoreader_categories: an Inoreader folder or tag. */
public class InoreaderCategory {

    public String id;
    public String label;
    public int unreadCount;

    public InoreaderCategory() {
    }
}
