/*
 * Holds one Feedly entry as Gson reads it from the API. The nested Visual, Summary, Content and
 * Origin classes carry the entry's sub-objects, and the JSON key "origin" fills the field feed.
 * The Links adapter, set on alternate and tags, flattens Feedly's arrays of objects into plain
 * strings by keeping each object's href or id. Writing sends those strings back as a flat array,
 * so written JSON no longer has the object form that was read.
 */
package brisarix.android.rss.reader.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;

/** A row of feedly_articles: one Feedly entry. */
public class FeedlyArticle {

    /** The entry's picture (column visual_url). */
    public static class Visual {
        public String url;

        public Visual() {
        }
    }

    /** The entry's summary (columns summary_direction, summary). */
    public static class Summary {
        public String direction;
        public String content;

        public Summary() {
        }
    }

    /** The entry's content (columns direction, content). */
    public static class Content {
        public String direction;
        public String content;

        public Content() {
        }
    }

    /** The feed the entry came from (columns feed_id, feed_title, feed_url). */
    public static class Origin {
        public String streamId;
        public String title;
        public String htmlUrl;

        public Origin() {
        }
    }

    public String id;
    public String url;
    public String title;
    public String author;
    public long published;
    public long updated;
    public long crawled;
    public boolean unread;
    /**
     * The entry's links; FeedlyExtendedArticle.getUrl falls back to the first one when url is
     * empty.
     */
    @JsonAdapter(Links.class)
    public List<String> alternate = new ArrayList<>();
    /**
     * Tag ids only: a tag's label is skipped by Links.
     */
    @JsonAdapter(Links.class)
    public List<String> tags = new ArrayList<>();
    public boolean readLater;
    public Visual visual;
    public Summary summary;
    public Content content;
    @SerializedName("origin")
    public Origin feed;

    public FeedlyArticle() {
    }

    /** Feedly sends alternate as [{href, type}] and tags as [{id, label}]: each link keeps its href or id. */
    public static final class Links extends TypeAdapter<List<String>> {
        @Override
        public void write(JsonWriter out, List<String> links) throws IOException {
            // A null list is written as JSON null, not as an empty array.
            if (links == null) {
                out.nullValue();
                return;
            }
            out.beginArray();
            for (String link : links) {
                out.value(link);
            }
            out.endArray();
        }

        @Override
        public List<String> read(JsonReader in) throws IOException {
            List<String> links = new ArrayList<>();
            // A JSON null reads as an empty list, so the fields are never set to null by reading.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return links;
            }
            in.beginArray();
            while (in.hasNext()) {
                // A bare element such as "x" is added as it is, with no object to look into.
                if (in.peek() != JsonToken.BEGIN_OBJECT) {
                    links.add(in.nextString());
                    continue;
                }
                String link = null;
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    // Only string values of href or id count; if one object has both, the later
                    // one wins. For example, {"id":"a","label":"L"} yields "a".
                    if ((name.equals("href") || name.equals("id")) && in.peek() == JsonToken.STRING) {
                        link = in.nextString();
                    } else {
                        in.skipValue();
                    }
                }
                in.endObject();
                // An object with neither key adds nothing, so the list can be shorter than the
                // JSON array.
                if (link != null) {
                    links.add(link);
                }
            }
            in.endArray();
            return links;
        }
    }
}
