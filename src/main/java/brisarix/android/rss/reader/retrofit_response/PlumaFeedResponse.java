package brisarix.android.rss.reader.retrofit_response;

import brisarix.android.rss.reader.model.Feed;

/** The own backend's answer to a subscribe or keyword alert call: the feed it now follows. */
public class PlumaFeedResponse {
    public Feed feed;
}
