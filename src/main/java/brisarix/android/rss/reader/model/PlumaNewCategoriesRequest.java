package brisarix.android.rss.reader.model;

import java.util.List;

/** Creates several categories at once, by label. */
public class PlumaNewCategoriesRequest {
    public List<String> labels;
}
