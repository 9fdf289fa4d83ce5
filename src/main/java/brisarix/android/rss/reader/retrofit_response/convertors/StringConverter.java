package brisarix.android.rss.reader.retrofit_response.convertors;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a string list (a feed's topics, an article's categories) as a JSON array. The DAOs hold
 * one instance.
 */
public class StringConverter {

    private final Gson gson = new Gson();

    /** A null or unreadable column gives an empty list. */
    public ArrayList<String> toTopicList(String value) {
        if (value == null || value.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            ArrayList<String> list = gson.fromJson(value, new TypeToken<ArrayList<String>>() { }.getType());
            return list != null ? list : new ArrayList<>();
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }

    public String fromTopicList(List<String> list) {
        return gson.toJson(list != null ? list : new ArrayList<String>());
    }
}
