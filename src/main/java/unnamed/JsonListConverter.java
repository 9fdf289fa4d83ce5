package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores a list of strings in one TEXT column as a JSON array, and reads it back. NULL reads as
 * an empty list; text that is not a JSON array reads as a list of that one text.
 */
public final class JsonListConverter {

    private static final Gson GSON = new Gson();
    private static final Type LIST_OF_STRINGS = new TypeToken<List<String>>() {
    }.getType();

    private JsonListConverter() {
    }

    public static List<String> toList(String json) {
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            List<String> list = GSON.fromJson(json, LIST_OF_STRINGS);
            return list != null ? new ArrayList<>(list) : new ArrayList<>();
        } catch (JsonParseException e) {
            List<String> single = new ArrayList<>();
            single.add(json);
            return single;
        }
    }

    public static String fromList(List<String> list) {
        return list == null ? null : GSON.toJson(list, LIST_OF_STRINGS);
    }
}
