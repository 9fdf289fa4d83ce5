package brisarix.android.rss.reader.retrofit_response;

import com.google.gson.annotations.SerializedName;

import brisarix.android.rss.reader.model.PocketEntity;

/** Pocket "add" answer: the saved item. */
public class PocketAddResponse {
    public int status;
    @SerializedName("item")
    public PocketEntity addedItem;
}
