package brisarix.android.rss.reader.retrofit_response;

import java.util.List;

import brisarix.android.rss.reader.model.ArticleEntity;

/**
 * The own backend's answer to a download: the articles of a stream (streams/contents), or the
 * ids of the articles that carry a marker (markers/ids).
 */
public class PlumaStreamResponse {
    public List<ArticleEntity> items;
    public List<String> ids;
}
