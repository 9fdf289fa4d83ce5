package brisarix.android.rss.reader.retrofit_response;

import java.util.List;

import brisarix.android.rss.reader.model.FeedlyArticle;

/** One page of a Feedly stream. */
public class FeedlyArticlesResponse {
    public String id;
    public String continuation;
    public List<FeedlyArticle> items;
}
