/*
 * Checks that two settings, the startup page with the visible pages and article grouping, cannot
 * be changed while Pro is unpaid. The test walks from the home fragment to the settings screen,
 * then into each options screen, launching every started Intent by hand. Every gated action must
 * start PurchaseProActivity and leave both the stored value and the visible control as they were.
 * The grouping rows are compared with the database before and after, so neither a tick nor a
 * reorder may reach storage.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.settings.ArticleGroupOptionsActivity;
import brisarix.android.rss.reader.settings.HomeSelectionActivity;
import brisarix.android.rss.reader.settings.SettingsMainActivity;
import unnamed.AppContainer;
import unnamed.ArticleGroupOption;
import unnamed.CheckBoxItemViewHolder;
import unnamed.DialogResult;
import unnamed.GroupingOptionsFragment;
import unnamed.HomeFragment;
import unnamed.HomeSelectionFragment;
import unnamed.ReaderSettings;
import unnamed.SettingsFragment;

/** Startup page / visible tabs and article grouping, both behind the Pro gate (billing unpaid). */
@RunWith(AndroidJUnit4.class)
public class StartupGroupingTest {

    @Test
    public void startupPageAndGroupingStopAtTheProGate() {
        // The cast holds because the later-launch route shows the home fragment in the container.
        MainActivity main = StartRunner.launchAfterFirstRun();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Feeds the home fragment the settings button's action as a dialog result; it must start
        // SettingsMainActivity, whose Intent is then launched.
        home.handleActionClick(new DialogResult(R.id.menu_settings_button, false));
        SettingsMainActivity settings = StartRunner.launch(SettingsMainActivity.class, StartRunner.waitForNextActivity(main));
        SettingsFragment screen = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // Startup page. Choosing another home page or hiding a page opens the purchase screen, nothing changes.
        screen.binding.startupSettingButton.performClick();
        Intent open = StartRunner.waitForNextActivity(settings);
        assertEquals(HomeSelectionActivity.class.getName(), open.getComponent().getClassName());
        HomeSelectionActivity selection = StartRunner.launch(HomeSelectionActivity.class, open);
        HomeSelectionFragment pages = (HomeSelectionFragment) selection.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The current home page must not already be 102, or picking the subs item would leave it
        // unchanged even without the gate and prove nothing.
        int homePage = ReaderSettings.getSelectedHome();
        assertTrue(homePage != 102);
        // Each gated action is checked three ways: the purchase screen started, the stored setting
        // unchanged and the control showing the old state.
        pages.binding.subsItem.performClick();
        assertPurchaseScreen(selection);
        assertEquals(homePage, ReaderSettings.getSelectedHome());
        assertEquals(homePage, pages.binding.getMode());
        // The stories switch starts checked, so a click that got through would turn it off and
        // KEY_PAGE_STORIES with it.
        assertTrue(pages.binding.storiesSwitch.isChecked());
        pages.binding.storiesSwitch.performClick();
        assertPurchaseScreen(selection);
        assertTrue(pages.binding.storiesSwitch.isChecked());
        assertTrue(ReaderSettings.getBooleanSetting("KEY_PAGE_STORIES"));
        // No result was set for the caller, so the selection screen reports RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(selection).getResultCode());

        // Grouping options. Ticking an option is reverted and opens the purchase screen; the rows stay.
        screen.binding.listGroupingContainer.performClick();
        open = StartRunner.waitForNextActivity(settings);
        assertEquals(ArticleGroupOptionsActivity.class.getName(), open.getComponent().getClassName());
        ArticleGroupOptionsActivity grouping = StartRunner.launch(ArticleGroupOptionsActivity.class, open);
        GroupingOptionsFragment options = (GroupingOptionsFragment) grouping.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The adapter fills after launch, so the test waits up to 5000 for rows before comparing
        // them with the database.
        StartRunner.settle(() -> options.groupingAdapter.getItemCount() > 0, 5_000);
        // Read straight from the database, both to match the adapter's row count now and to
        // compare with the stored rows at the end.
        List<ArticleGroupOption> before = AppContainer.getInstance().database.groupOptionDao().getAll();
        assertEquals(before.size(), options.groupingAdapter.getItemCount());
        CheckBoxItemViewHolder row = (CheckBoxItemViewHolder) options.binding.recyclerView.findViewHolderForAdapterPosition(0);
        boolean wasChecked = row.mBinding.checkBox.isChecked();
        // The tick must be reverted: both the checkbox and the option bound to the row keep the
        // value they had.
        row.mBinding.checkBox.performClick();
        assertPurchaseScreen(grouping);
        assertEquals(wasChecked, row.mBinding.checkBox.isChecked());
        assertEquals(wasChecked, ((ArticleGroupOption) row.item).enabled);
        // moveItem reports whether the move was accepted; false means no reorder happened.
        assertFalse("reorder allowed without Pro", options.groupingAdapter.moveItem(0, 1));
        // A pause of 300 so that any write started by the click or the move reaches the database
        // before it is read again.
        StartRunner.settle(() -> false, 300);
        List<ArticleGroupOption> after = AppContainer.getInstance().database.groupOptionDao().getAll();
        // Compared by index, so a reorder shows up as a changed optionId and a saved tick as a
        // changed enabled flag.
        for (int i = 0; i < before.size(); i++) {
            assertEquals(before.get(i).optionId, after.get(i).optionId);
            assertEquals(before.get(i).enabled, after.get(i).enabled);
        }
    }

    private static void assertPurchaseScreen(Activity from) {
        // getNextStartedActivity removes the Intent it returns, so two gated clicks in a row each
        // need a purchase start of their own.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("purchase screen not opened", next);
        assertEquals(PurchaseProActivity.class.getName(), next.getComponent().getClassName());
    }
}
