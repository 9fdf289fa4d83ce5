package brisarix.android.rss.reader.model;

/** Which stream an own-backend download fetches, how many articles, in which order. */
public class PlumaSyncOptions {
    public String streamId;
    public int limit = 250;
    public String sort;

    public PlumaSyncOptions(String streamId) {
        this.streamId = streamId;
    }
}
