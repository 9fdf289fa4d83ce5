/*
 * Walks from the toolbar's account popup through AddAccountActivity to PlumaLoginActivity,
 * launching each screen from the intent the previous one recorded. A wrong password must show the
 * credentials error, enable the submit button again, and leave no token. The right password must
 * send a form-encoded login, store the token and its type, save the user, and finish with
 * RESULT_OK. It must also leave job 100 pending with the foreground refresh-all request.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.accounts.AddAccountActivity;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.User;
import brisarix.android.rss.reader.sync.PlumaLoginActivity;

/** Account popup → add account → own-server login; a wrong password, then the right one stores token and user. */
@RunWith(AndroidJUnit4.class)
public class PlumaLoginTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void loginStoresTokenAndUserThenGoesOn() {
        MainActivity main = StartRunner.launchAfterFirstRun();
        main.findViewById(R.id.account_thumbnail_container).performClick(); // the toolbar's account view
        // The popup is taken from the application's shadow as the latest popup window, not from
        // the activity.
        View popup = shadowOf(Pluma.instance).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.add_account_button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddAccountActivity.class.getName(), next.getComponent().getClassName());
        AddAccountActivity add = StartRunner.launch(AddAccountActivity.class, next);
        StartRunner.findTextOrHint(add.getWindow().getDecorView(), add.getString(R.string.add_account_pluma)).performClick();
        PlumaLoginActivity login = StartRunner.launch(PlumaLoginActivity.class, shadowOf(add).getNextStartedActivity());
        View form = login.getWindow().getDecorView();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(login);

        StartRunner.signInForm(login, "test@example.com", "wrong");
        View submit = StartRunner.findText(login.findViewById(R.id.fragment_container), login.getString(R.string.w5a_sign_in_button));
        String credentials = login.getString(R.string.incorrect_credentials);
        // The wait needs both the error and submit enabled again, so the first request has ended
        // before the form is filled a second time.
        StartRunner.settle(() -> StartRunner.findTextOrHint(form, credentials) != null && submit.isEnabled(), 10_000);
        assertNotNull("no credentials error", StartRunner.findTextOrHint(form, credentials));
        assertNull(prefs.getString("pluma_access_token", null));

        StartRunner.signInForm(login, "test@example.com", "secret");
        StartRunner.settle(login::isFinishing, 15_000);
        // The recorded request line shows the body form-encoded, with the "@" of the email written
        // as %40.
        assertTrue(server.requests().contains("POST /pluma/auth/login email=test%40example.com&password=secret"));
        assertEquals("p", prefs.getString("pluma_access_token", null));
        assertEquals("Bearer", prefs.getString("pluma_token_type", null));
        // The user is looked up under the id "u1", which is the id the server's answer is expected
        // to carry.
        User user = PlumaDb.getInstance(login).userDao().findById("u1");
        assertNotNull("user not saved", user);
        assertEquals("test@example.com", user.email);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue("screen did not go on", login.isFinishing());
        // With no local changes waiting, the next step is the own account's foreground sync.
        JobInfo sync = ((JobScheduler) login.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(100);
        assertNotNull("no sync scheduled", sync);
        assertEquals("EXTRA_REFRESH_ALL_FOREGROUND", sync.getExtras().getString("KEY_REFRESH_REQUEST"));
    }
}
