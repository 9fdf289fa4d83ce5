package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * A finished retrofit call as the callers read it: the raw HTTP response, the converted body
 * (null unless 2xx) and, for other codes, the error body read once into text.
 */
public final class CallResult<T> {

    public final Response<T> response;
    public final okhttp3.Response rawResponse;
    public final T body;
    public final String errorText;

    public CallResult(Response<T> response) {
        this.response = response;
        this.rawResponse = response.raw();
        this.body = response.body();
        String text = null;
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                text = errorBody.string();
            } catch (IOException e) {
                text = null;
            } finally {
                errorBody.close();
            }
        }
        this.errorText = text;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public int code() {
        return response.code();
    }
}
