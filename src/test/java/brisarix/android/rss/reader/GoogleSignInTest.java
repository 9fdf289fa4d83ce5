package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.api.ApiEndpoints;
import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.sync.PlumaLoginActivity;
import stubserver.GoogleSignInStub;
import stubserver.ReaderStubServer;
import unnamed.AccessDeniedDialog;

/** Job 4: Google sign-in to the own server, and the 403 answer to the signed-in user's request. */
@RunWith(AndroidJUnit4.class)
public class GoogleSignInTest {

    private final ReaderStubServer server = new ReaderStubServer();
    private PlumaLoginActivity login;

    @Before
    public void openSignIn() throws Exception {
        server.start();
        System.setProperty(ApiEndpoints.PROPERTY, server.baseUrl());
        PlumaRestService.invalidateApi();
        StartRunner.launchAfterFirstRun();
        login = StartRunner.launch(PlumaLoginActivity.class,
                new Intent(Pluma.instance, PlumaLoginActivity.class).putExtra("KEY_REQUEST_CODE", 0));
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty(ApiEndpoints.PROPERTY);
        PlumaRestService.invalidateApi();
        server.stop();
    }

    @Test
    public void googleSignInTradesTheIdTokenAndSavesTheUser() throws Exception {
        StartRunner.findText(login.getWindow().getDecorView(), login.getString(R.string.w5a_google_sign_in)).performClick();
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, GoogleSignInStub.signInResult("g@example.com"));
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
        View form = login.getWindow().getDecorView();
        ((TextView) StartRunner.findTextOrHint(form, login.getString(R.string.w5a_email_hint))).setText("test@example.com");
        ((TextView) StartRunner.findTextOrHint(form, login.getString(R.string.w5a_password_hint))).setText("secret");
        StartRunner.findText(login.findViewById(R.id.fragment_container), login.getString(R.string.w5a_sign_in_button)).performClick();
        StartRunner.settle(() -> login.getSupportFragmentManager().findFragmentByTag("AccessDeniedDialog") != null, 10_000);
        assertNotNull("no access denied dialog", login.getSupportFragmentManager().findFragmentByTag("AccessDeniedDialog"));
        assertTrue(login.getSupportFragmentManager().findFragmentByTag("AccessDeniedDialog") instanceof AccessDeniedDialog);
        assertFalse(login.isFinishing());
        assertNull(PlumaDb.getInstance(login).userDao().findById("u1"));
        assertFalse(PlumaDb.getInstance(login).accountDao().getAccountByType(0).isLoggedIn);
    }
}
