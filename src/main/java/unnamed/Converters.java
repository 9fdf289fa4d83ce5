package unnamed;

import java.util.List;

/**
 * Static helpers. The database part: list columns (canonical links, alternates, tags) stored as
 * JSON text; see JsonListConverter.
 */
public final class Converters {

    private Converters() {
    }

    public static List<String> toStringList(String json) {
        return JsonListConverter.toList(json);
    }

    public static List<String> fromString(String json) {
        return JsonListConverter.toList(json);
    }

    public static List<String> toCanonical(String json) {
        return JsonListConverter.toList(json);
    }

    public static List<String> toCanonicalUrl(String json) {
        return JsonListConverter.toList(json);
    }

    public static String fromStringList(List<String> list) {
        return JsonListConverter.fromList(list);
    }

    public static String toJson(List<String> list) {
        return JsonListConverter.fromList(list);
    }
}
