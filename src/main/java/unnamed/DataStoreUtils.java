package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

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

    /**
     * Whether signature is the licence key's RSA (SHA1withRSA) signature of signedData, Play's
     * purchase JSON; both keys are Base64. Any malformed input fails the check.
     */
    public static boolean verifyPurchase(String productId, String publicKey, String signedData, String signature) {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature check = Signature.getInstance("SHA1withRSA");
            check.initVerify(key);
            check.update(signedData.getBytes());
            return check.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }
}
