/*
 * Drives the app's startup: each test launches an activity, takes the Intent it starts and
 * launches that class with that Intent, step by step. A fresh install must pass the onboarding
 * screens in a fixed order to MainActivity and leave the first-run seed behind. A later launch,
 * with seeding and walkthrough marked done, must go straight to MainActivity on the home tab. Each
 * tab must put its own fragment in the container and record its page in selectedHome.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.AccountWithUser;
import brisarix.android.rss.reader.onboarding.BookmarkPrefsActivity;
import brisarix.android.rss.reader.onboarding.OnboardingCompleteActivity;
import brisarix.android.rss.reader.onboarding.OnboardingPersonalizeActivity;
import brisarix.android.rss.reader.onboarding.TrendingPrefsActivity;
import unnamed.AppContainer;
import unnamed.FavoritesFragment;
import unnamed.FeedCategoriesFragment;
import unnamed.FeedFragment;
import unnamed.HomeFragment;
import unnamed.StartupRunnable;
import unnamed.StoriesFragment;

/** The start: launch, first-run onboarding, main screen and its tabs. */
@RunWith(AndroidJUnit4.class)
public class StartTest {

    @Test
    public void freshInstallGoesThroughOnboardingToMainWithTheSeed() {
        // The splash is launched with no Intent; on a fresh install the first thing it starts must
        // be the personalize step.
        SplashActivity splash = StartRunner.launch(SplashActivity.class, null);
        Intent next = StartRunner.waitForNextActivity(splash);
        assertNotNull("splash started nothing", next);
        assertEquals(OnboardingPersonalizeActivity.class.getName(), next.getComponent().getClassName());

        // What each next_button click must start, in order; the last entry ends the chain.
        Class<?>[] steps = {TrendingPrefsActivity.class, BookmarkPrefsActivity.class, OnboardingCompleteActivity.class, MainActivity.class};
        android.app.Activity current = StartRunner.launch(StartRunner.classOf(next), next);
        for (Class<?> expected : steps) {
            // Each screen advances on its next_button, and the Intent it starts is checked against
            // the expected step before being launched as the new current screen.
            current.findViewById(R.id.next_button).performClick();
            next = StartRunner.waitForNextActivity(current);
            assertNotNull("no activity after " + current.getClass().getSimpleName(), next);
            assertEquals(expected.getName(), next.getComponent().getClassName());
            // MainActivity is not launched inside the loop, so the seed checks below see only what
            // onboarding left before the main screen runs.
            if (expected != MainActivity.class) {
                current = StartRunner.launch(StartRunner.classOf(next), next);
            }
        }

        // The first-run seed: the local account is selected and user "1" exists.
        AccountWithUser selected = AppContainer.getInstance().getSelectedAccount();
        assertNotNull(selected);
        assertEquals(0, selected.account.id);
        assertNotNull(AppContainer.getInstance().getCurrentUser());
        // The false default makes a missing walkthrough key fail the check.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getBoolean("KEY_APP_WALK_THROUGH", false));

        // Launched with the Intent onboarding produced, as the last step would have.
        MainActivity main = StartRunner.launch(MainActivity.class, next);
        assertHomeShown(main);
    }

    @Test
    public void laterLaunchGoesStraightToMainHome() {
        MainActivity main = launchAfterFirstRun();
        assertHomeShown(main);
    }

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity main = launchAfterFirstRun();
        // The three arrays run in parallel: tab i must show fragments[i] and leave selectedHome at
        // pages[i], e.g. tab_subs gives FeedCategoriesFragment and 102. Home comes last, so
        // switching back to it after four other tabs is checked too.
        int[] tabs = {R.id.tab_stories, R.id.tab_subs, R.id.tab_read_later, R.id.tab_fav, R.id.tab_home};
        Class<?>[] fragments = {StoriesFragment.class, FeedCategoriesFragment.class, FeedFragment.class, FavoritesFragment.class, HomeFragment.class};
        int[] pages = {101, 102, 103, 104, 100};
        for (int i = 0; i < tabs.length; i++) {
            main.selectTab(tabs[i]);
            // The condition is always false, so this serves as a fixed pause of 200 before the
            // container is read.
            StartRunner.settle(() -> false, 200);
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            assertNotNull(shown);
            assertEquals(fragments[i], shown.getClass());
            assertEquals(pages[i], main.selectedHome);
        }
    }

    /** Seeds as a first run would, marks onboarding done, then launches and follows the splash. */
    private static MainActivity launchAfterFirstRun() {
        // Seeds directly, then stores both flags so the splash takes the later-launch route;
        // commit writes synchronously, so the flags are in place before the splash starts.
        new StartupRunnable(Pluma.instance, 2).run();
        PreferenceManager.getDefaultSharedPreferences(Pluma.instance).edit()
                .putBoolean(SplashActivity.KEY_DB_SEEDED, true)
                .putBoolean("KEY_APP_WALK_THROUGH", true)
                .commit();
        SplashActivity splash = StartRunner.launch(SplashActivity.class, null);
        Intent next = StartRunner.waitForNextActivity(splash);
        assertNotNull("splash started nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return StartRunner.launch(MainActivity.class, next);
    }

    private static void assertHomeShown(MainActivity main) {
        // Waits up to 5000 for the fragment tagged HomeFragment; the assertion after the wait is
        // what fails if it never appears, and initialized must also be set by then.
        StartRunner.settle(() -> main.getSupportFragmentManager().findFragmentByTag("HomeFragment") != null, 5_000);
        assertNotNull("home tab not shown", main.getSupportFragmentManager().findFragmentByTag("HomeFragment"));
        assertTrue(main.initialized);
    }
}
