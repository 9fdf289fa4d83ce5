/*
 * Signs up on PlumaLoginActivity, first with an email the server already holds and then with a new
 * one. It then checks the stored token, the unverified user and the logged-in own account. From
 * settings it opens the accounts screen, finds the own account's row by the app name, and taps it
 * to get ResendVerificationDialog, where one resend must count once on the server. A last round
 * resends and closes while the server object is locked, reopens the dialog and resends, and
 * expects three sends in all.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.accounts.AccountsActivity;
import brisarix.android.rss.reader.accounts.ResendVerificationDialog;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.model.User;
import brisarix.android.rss.reader.settings.SettingsMainActivity;
import brisarix.android.rss.reader.sync.PlumaLoginActivity;

/**
 * Own-server sign-up leaves an unverified account, whose verification email the account
 * settings send again.
 */
@RunWith(AndroidJUnit4.class)
public class PlumaSignUpTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void signUpThenResendVerification() {
        MainActivity main = StartRunner.launchAfterFirstRun();
        PlumaLoginActivity login = StartRunner.launch(PlumaLoginActivity.class,
                new Intent(Pluma.instance, PlumaLoginActivity.class).putExtra("KEY_REQUEST_CODE", 0));
        View form = login.getWindow().getDecorView();
        StartRunner.findText(form, login.getString(R.string.w5a_switch_to_sign_up)).performClick();
        StartRunner.type(form, login.getString(R.string.w5a_name_hint), "New Reader");
        StartRunner.type(form, login.getString(R.string.w5a_email_hint), "test@example.com");
        StartRunner.type(form, login.getString(R.string.w5a_password_hint), "pw1");
        StartRunner.type(form, login.getString(R.string.w5a_password_confirm_hint), "pw1");
        View signUp = StartRunner.findText(form, login.getString(R.string.w5a_sign_up_button));
        // An email the server knows is refused with its message.
        signUp.performClick();
        String taken = "An account with this email already exists";
        StartRunner.settle(() -> StartRunner.findText(form, taken) != null, 10_000);
        assertNotNull("refusal not shown", StartRunner.findText(form, taken));

        // Only the email is typed again; the name and both passwords are kept from the refused
        // attempt.
        StartRunner.type(form, login.getString(R.string.w5a_email_hint), "new@example.com");
        signUp.performClick();
        StartRunner.settle(login::isFinishing, 15_000);
        assertTrue("sign-up did not finish", login.isFinishing());
        // "p-u2" and "u2" differ from the login test's token and user, and go with the second user
        // the server creates here.
        assertEquals("p-u2", PreferenceManager.getDefaultSharedPreferences(login).getString("pluma_access_token", null));
        User user = PlumaDb.getInstance(login).userDao().findById("u2");
        assertEquals("new@example.com", user.email);
        assertFalse(user.verified);
        // The own account is fetched by type 0 and must be logged in under the new email.
        Account own = PlumaDb.getInstance(login).accountDao().getAccountByType(0);
        assertTrue(own.isLoggedIn);
        assertEquals("new@example.com", own.email);

        SettingsMainActivity settings = StartRunner.openSettings(main);
        settings.findViewById(R.id.accounts_setting_button).performClick();
        AccountsActivity accounts = StartRunner.launch(AccountsActivity.class, shadowOf(settings).getNextStartedActivity());
        // The row is reached by going up two parents from the text showing the app name, which
        // labels the own account in the list.
        View ownRow = (View) StartRunner.findText(accounts.findViewById(R.id.fragment_container), accounts.getString(R.string.app_name)).getParent().getParent();
        assertNotNull("own account not shown unverified", StartRunner.findText(ownRow, accounts.getString(R.string.unverified)));
        DialogFragment dialog = openVerification(accounts, ownRow);
        assertTrue("no verification dialog", dialog instanceof ResendVerificationDialog);
        View root = dialog.getDialog().findViewById(R.id.resent_verification_email_button).getRootView();
        root.findViewById(R.id.resent_verification_email_button).performClick();
        TextView message = root.findViewById(R.id.message);
        String sent = accounts.getString(R.string.verification_email_sent);
        // The message text changes only after the server answers, so it is awaited before the
        // exact check.
        StartRunner.settle(() -> sent.contentEquals(message.getText()), 10_000);
        assertEquals(sent, message.getText().toString());
        assertEquals(1, server.pluma.user("new@example.com").get("verificationsSent").getAsInt());

        // Closed before the server (held meanwhile) answers, then opened again: the late answer is let go.
        synchronized (server) {
            root.findViewById(R.id.resent_verification_email_button).performClick();
            root.findViewById(R.id.close_button).performClick();
        }
        View again = openVerification(accounts, ownRow).getDialog().getWindow().getDecorView();
        again.findViewById(R.id.resent_verification_email_button).performClick();
        TextView answer = again.findViewById(R.id.message);
        StartRunner.settle(() -> sent.contentEquals(answer.getText()), 10_000);
        // Three sends: the first resend, the one made before closing, and the one from the
        // reopened dialog, whose own answer set the message awaited above.
        assertEquals(3, server.pluma.user("new@example.com").get("verificationsSent").getAsInt());
    }

    /** Taps the own account's row and returns the verification dialog it opens (null when none). */
    private static DialogFragment openVerification(AccountsActivity accounts, View ownRow) {
        ownRow.performClick();
        // After a 300 ms pause, the dialog is looked up by tag in the child fragment manager of
        // the fragment in fragment_container. The cast of a missing fragment gives null.
        StartRunner.settle(() -> false, 300);
        return (DialogFragment) accounts.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().findFragmentByTag("ResendVerificationDialog");
    }
}
