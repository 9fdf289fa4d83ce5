package brisarix.android.rss.reader.retrofit_response;

/** Pocket oauth/request answer: the request token the user then authorizes in the browser. */
public class PocketLoginResponse {
    public String code;
    public String state;
}
