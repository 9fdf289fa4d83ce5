package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.IOException;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Shared static helpers (the code reaches several unrelated helpers under this one name; each
 * helper area adds the members it needs). Network part: preferences, the Instapaper token and
 * error messages of failed calls.
 */
public final class DataStoreUtils {

    private DataStoreUtils() {
    }

    /** The app's shared preferences (the default file). */
    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean hasInstapaperAccessToken(Context context) {
        String token = getPrefs(context).getString("instapaper_auth_token", null);
        return token != null && !token.isEmpty();
    }

    /** The message of a call that could not reach the server. */
    public static String fromThrowable(Throwable throwable) {
        String message = throwable != null ? throwable.getMessage() : null;
        return message != null && !message.isEmpty() ? message : "Network error, please try again.";
    }

    /**
     * The message of an error answer: "message" or "error" of a JSON body, else the body text,
     * else the HTTP status.
     */
    public static String fromResponse(Response<?> response) {
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                String text = errorBody.string();
                if (!text.isEmpty()) {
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
                    } catch (RuntimeException notJson) {
                        // the text itself is the message
                    }
                    return text;
                }
            } catch (IOException e) {
                // fall through to the status
            }
        }
        return "Error " + response.code() + (response.message().isEmpty() ? "" : ": " + response.message());
    }
}
