package brisarix.android.rss.reader.retrofit_response.convertors;

import java.util.List;

import unnamed.JsonListConverter;

/** A feed's topics as stored in the topics column; see JsonListConverter. */
public class StringConverter {

    public StringConverter() {
    }

    public List<String> toTopicList(String json) {
        return JsonListConverter.toList(json);
    }

    public String fromTopicList(List<String> topics) {
        return JsonListConverter.fromList(topics);
    }

    /** A list column (categories) as stored; see JsonListConverter. */
    public String fromList(List<String> list) {
        return JsonListConverter.fromList(list);
    }
}
