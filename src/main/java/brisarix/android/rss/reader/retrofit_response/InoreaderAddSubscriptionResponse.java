package brisarix.android.rss.reader.retrofit_response;

/** Inoreader quickadd answer; numResults is 0 when nothing was added. */
public class InoreaderAddSubscriptionResponse {
    public String query;
    public int numResults;
    public String streamId;
    public String streamName;
}
