package brisarix.android.rss.reader.model;

/** A keyword of the global filter; type tells the blocked list from the allowed one. */
public class Keyword {

    public String id;
    /** The keyword text (column keyword). */
    public String keywordLabel;
    public int type;

    public Keyword() {
    }

    public Keyword(String id, String keywordLabel, int type) {
        this.id = id;
        this.keywordLabel = keywordLabel;
        this.type = type;
    }
}
