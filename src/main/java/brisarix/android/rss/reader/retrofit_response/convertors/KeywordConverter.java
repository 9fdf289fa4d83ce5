package brisarix.android.rss.reader.retrofit_response.convertors;

import java.util.List;

import unnamed.JsonListConverter;

/** A feed's keyword lists as stored in their TEXT columns; see JsonListConverter. */
public final class KeywordConverter {

    private KeywordConverter() {
    }

    public static List<String> toKeywordList(String json) {
        return JsonListConverter.toList(json);
    }

    public static String fromKeywordList(List<String> keywords) {
        return JsonListConverter.fromList(keywords);
    }
}
