package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.sync.PlumaLoginActivity;
import unnamed.AccessDeniedDialog;

/** Google sign-in to the own server, and the 403 answer to the signed-in user's request. */
@RunWith(AndroidJUnit4.class)
public class GoogleSignInTest {

    @Rule
    public final StubServerRule server = new StubServerRule();
    private PlumaLoginActivity login;

    @Before
    public void openSignIn() {
        StartRunner.launchAfterFirstRun();
        login = StartRunner.launch(PlumaLoginActivity.class,
                new Intent(Pluma.instance, PlumaLoginActivity.class).putExtra("KEY_REQUEST_CODE", 0));
    }

    @Test
    public void googleSignInTradesTheIdTokenAndSavesTheUser() throws Exception {
        StartRunner.findText(login.getWindow().getDecorView(), login.getString(R.string.w5a_google_sign_in)).performClick();
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, signInResult("g@example.com"));
        StartRunner.settle(login::isFinishing, 15_000);
        assertTrue("sign-in did not finish", login.isFinishing());
        assertTrue(server.requests().contains("POST /pluma/auth/google id_token=google-id-token%3Ag%40example.com"));
        assertEquals("g@example.com", PlumaDb.getInstance(login).userDao().findById("u2").email);
        Account own = PlumaDb.getInstance(login).accountDao().getAccountByType(0);
        assertTrue(own.isLoggedIn);
        assertEquals("u2", own.userId);
    }

    @Test
    public void accessDeniedUserShowsTheDialog() {
        server.pluma.plumaDenyUser = true;
        StartRunner.signInForm(login, "test@example.com", "secret");
        StartRunner.settle(() -> login.getSupportFragmentManager().findFragmentByTag("AccessDeniedDialog") != null, 10_000);
        assertNotNull("no access denied dialog", login.getSupportFragmentManager().findFragmentByTag("AccessDeniedDialog"));
        assertTrue(login.getSupportFragmentManager().findFragmentByTag("AccessDeniedDialog") instanceof AccessDeniedDialog);
        assertFalse(login.isFinishing());
        assertNull(PlumaDb.getInstance(login).userDao().findById("u1"));
        assertFalse(PlumaDb.getInstance(login).accountDao().getAccountByType(0).isLoggedIn);
    }

    /**
     * Test data in place of Google Sign-In's own screen, which needs Play services: the RESULT_OK data it hands back for
     * a signed-in account with an id token, as GoogleSignIn.getSignedInAccountFromIntent reads it. The id token names
     * the email ("google-id-token:<email>"), which the own server's stand-in (PlumaStub's auth/google) reads in place
     * of verifying a real token.
     */
    private static Intent signInResult(String email) throws JSONException {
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
