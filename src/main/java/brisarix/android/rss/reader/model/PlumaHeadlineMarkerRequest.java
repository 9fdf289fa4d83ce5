package brisarix.android.rss.reader.model;

import java.util.List;

/** Marks headlines; the only id ever sent is "*" (all of them). */
public class PlumaHeadlineMarkerRequest {
    public String action;
    public List<String> ids;

    public PlumaHeadlineMarkerRequest(String action, List<String> ids) {
        this.action = action;
        this.ids = ids;
    }
}
