package brisarix.android.rss.reader.model;

/** A global filter keyword; type 0 blocks, 1 allows. */
public class PlumaUserKeywordRequest {
    public String keyword;
    public int type;

    public PlumaUserKeywordRequest(String keyword, int type) {
        this.keyword = keyword;
        this.type = type;
    }
}
