/*
 * Launches the invalid-install screen with no intent and clicks its support button. It checks the
 * started activity: a chooser wrapping an ACTION_SEND mail whose subject joins the app name, the
 * version name string and the launch-failure suffix.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The invalid-install screen's support action opens a mail chooser with the app, its version and "(App Launch Failed)". */
@RunWith(AndroidJUnit4.class)
public class InvalidInstallTest {

    @Test
    public void supportActionBuildsTheMailChooser() {
        InvalidInstallActivity screen = StartRunner.launch(InvalidInstallActivity.class, null);
        screen.findViewById(R.id.support_button).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The typed getParcelableExtra overload exists only from API 33, so the configured SDK
        // must be at least that.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(screen.getString(R.string.app_name) + screen.getString(R.string.versionName) + " (App Launch Failed)",
                mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
