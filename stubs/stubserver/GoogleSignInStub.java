/*
 * Stand-in (not app code) for Google Sign-In's own sign-in screen, which needs Play services: the
 * result it hands back to the app, a signed-in Google account with an id token. The id token names
 * the account's email ("google-id-token:<email>"), which the own server's stand-in (PlumaStub's
 * auth/google) reads in place of verifying a real token.
 */
package stubserver;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignInStub {

    private GoogleSignInStub() {
    }

    /** The data of the sign-in screen's RESULT_OK for email, as GoogleSignIn.getSignedInAccountFromIntent reads it. */
    public static Intent signInResult(String email) throws JSONException {
        JSONObject account = new JSONObject()
                .put("id", String.valueOf(email.hashCode()))
                .put("tokenId", "google-id-token:" + email)
                .put("email", email)
                .put("displayName", email)
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                .put("obfuscatedIdentifier", email)
                .put("grantedScopes", new JSONArray().put("email"));
        // The library's reader of a stored account (the JSON form its own storage keeps).
        return new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab(account.toString()));
    }
}
