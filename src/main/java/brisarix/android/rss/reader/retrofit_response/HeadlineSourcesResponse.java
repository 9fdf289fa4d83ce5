package brisarix.android.rss.reader.retrofit_response;

import java.util.List;

import unnamed.HeadlineSource;

/** The headline sources the own backend offers. */
public class HeadlineSourcesResponse {
    public List<HeadlineSource> items;
}
