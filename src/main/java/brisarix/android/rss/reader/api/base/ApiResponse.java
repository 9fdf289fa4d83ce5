package brisarix.android.rss.reader.api.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import unnamed.CallResult;

/**
 * The outcome of one request sent through {@link ApiHandler}: the response when the server
 * answered, or the failure when it could not be reached.
 */
public class ApiResponse<T> {

    private final ApiRequestType requestType;
    private final CallResult<T> response;
    private final Throwable throwable;

    public ApiResponse(ApiRequestType requestType, CallResult<T> response, Throwable throwable) {
        this.requestType = requestType;
        this.response = response;
        this.throwable = throwable;
    }

    public ApiRequestType getRequestType() {
        return requestType;
    }

    /** True only for a 2xx answer. */
    public boolean isSuccessful() {
        return throwable == null && response != null && response.isSuccessful();
    }

    /** Null when the request failed before an answer arrived. */
    public CallResult<T> getResponse() {
        return response;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * The "message" (or "error"/"errorMessage") of a JSON error body, else the error body text,
     * else the HTTP status; for a failed connection the exception message.
     */
    public String getErrorMessage() {
        if (throwable != null) {
            String message = throwable.getMessage();
            return message != null ? message : throwable.getClass().getSimpleName();
        }
        if (response == null) {
            return "Unknown error";
        }
        String text = response.errorText;
        if (text != null && !text.isEmpty()) {
            try {
                JsonElement element = JsonParser.parseString(text);
                if (element.isJsonObject()) {
                    JsonObject object = element.getAsJsonObject();
                    for (String key : new String[]{"message", "errorMessage", "error"}) {
                        JsonElement value = object.get(key);
                        if (value != null && value.isJsonPrimitive()) {
                            return value.getAsString();
                        }
                    }
                }
            } catch (RuntimeException ignored) {
                // not JSON: the text itself is the message
            }
            return text;
        }
        String message = response.rawResponse.message();
        return message == null || message.isEmpty()
                ? "Error " + response.rawResponse.code()
                : "Error " + response.rawResponse.code() + ": " + message;
    }
}
