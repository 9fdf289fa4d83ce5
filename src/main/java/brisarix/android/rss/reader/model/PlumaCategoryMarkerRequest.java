/*
 * Request body naming an action and the categories it applies to; the constructor keeps the
 * caller's list itself, without copying it.
 */
package brisarix.android.rss.reader.model;

import java.util.List;

/** Marks whole categories; type is "categories". */
public class PlumaCategoryMarkerRequest {
    public String action;
    public String type;
    public List<String> categoryIds;

    public PlumaCategoryMarkerRequest(String action, String type, List<String> categoryIds) {
        this.action = action;
        this.type = type;
        this.categoryIds = categoryIds;
    }
}
