package unnamed;

import java.util.List;

/** An article's canonical links as stored in the canonical column; see JsonListConverter. */
public final class ArticleConverters {

    private ArticleConverters() {
    }

    public static List<String> toCanonical(String json) {
        return JsonListConverter.toList(json);
    }
}
