package brisarix.android.rss.reader.retrofit_response.convertors;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a keyword list (the blocked_keywords and allowed_keywords columns) as a JSON array.
 */
public final class KeywordConverter {

    private static final Gson GSON = new Gson();

    private KeywordConverter() {
    }

    /** A null or unreadable column gives an empty list. */
    public static ArrayList<String> toKeywordList(String value) {
        if (value == null || value.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            ArrayList<String> list = GSON.fromJson(value, new TypeToken<ArrayList<String>>() { }.getType());
            return list != null ? list : new ArrayList<>();
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }

    public static String fromKeywordList(List<String> list) {
        return GSON.toJson(list != null ? list : new ArrayList<String>());
    }
}
