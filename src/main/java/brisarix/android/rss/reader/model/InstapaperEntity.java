package brisarix.android.rss.reader.model;

import com.google.gson.annotations.SerializedName;

/** A row of instapaper_articles: one Instapaper bookmark (as Instapaper's API names its keys). */
public class InstapaperEntity {

    @SerializedName("bookmark_id")
    public long bookmarkId;
    public String hash;
    public String description;
    @SerializedName("private_source")
    public String privateSource;
    public String title;
    public String url;
    @SerializedName("progress_timestamp")
    public long progressTimestamp;
    public double time;
    public double progress;
    public String starred;
    public String type;

    public InstapaperEntity() {
    }
}
