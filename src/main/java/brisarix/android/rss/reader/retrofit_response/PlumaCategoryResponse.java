package brisarix.android.rss.reader.retrofit_response;

import brisarix.android.rss.reader.model.Category;

/** The own backend's answer to a create category call. */
public class PlumaCategoryResponse {
    public Category category;
}
