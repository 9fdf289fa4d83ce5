package brisarix.android.rss.reader.retrofit_response;

import java.util.Map;

import brisarix.android.rss.reader.model.PocketEntity;

/** Pocket "get" answer: the items keyed by item id. */
public class PocketArticlesMap {
    public int status;
    public Map<String, PocketEntity> list;
}
