/*
 * Opens the headline sources screen through the home tab's action handler and unchecks the first
 * listed source. It then checks the change in two places: the row read back from the headline
 * source DAO, and the checkbox in a freshly launched copy of the screen. firstRow finds the list
 * inside the screen's fragment container and returns the view holder at position 0 once one
 * exists. stored looks a source up by id among all stored rows.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.home.headlines.HeadlinesSourcesActivity;
import brisarix.android.rss.reader.main.MainActivity;
import unnamed.DialogResult;
import unnamed.HeadlineSource;
import unnamed.HeadlineSourceViewHolder;
import unnamed.HeadlinesSourcesFragment;
import unnamed.HomeFragment;

/** The home overflow's sources screen turns one headline source off, stored and shown again on reopening. */
@RunWith(AndroidJUnit4.class)
public class HeadlineSourcesTest {

    @Test
    public void turningASourceOffIsStoredAndKept() {
        MainActivity main = StartRunner.launchAfterFirstRun();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The home tab gets the result its config-sources menu item would produce, so no overflow
        // menu is tapped.
        home.handleActionClick(new DialogResult(R.id.menu_config_sources_button, false));
        Intent open = StartRunner.waitForNextActivity(main);
        assertNotNull("the sources screen was not opened", open);
        assertEquals(HeadlinesSourcesActivity.class.getName(), open.getComponent().getClassName());

        HeadlineSourceViewHolder row = firstRow(StartRunner.launch(HeadlinesSourcesActivity.class, open));
        String id = row.source.id;
        assertTrue(row.checkBox.isChecked());
        row.checkBox.performClick();
        // The database is checked rather than the checkbox, since the box alone does not show that
        // the row was written.
        StartRunner.settle(() -> !stored(id).enabled, 5_000);
        assertFalse("the source is still enabled in headline_sources", stored(id).enabled);

        // The same intent starts a new screen instance, so its unchecked box can only come from
        // the stored value; the id check makes sure the same source is still first.
        HeadlineSourceViewHolder again = firstRow(StartRunner.launch(HeadlinesSourcesActivity.class, open));
        assertEquals(id, again.source.id);
        assertFalse(again.checkBox.isChecked());
    }

    private static HeadlineSource stored(String id) {
        return PlumaDb.getInstance(Pluma.instance).headlineSourceDao().getAll().stream()
                .filter(s -> s.id.equals(id)).findFirst().orElseThrow(AssertionError::new);
    }

    private static HeadlineSourceViewHolder firstRow(HeadlinesSourcesActivity screen) {
        HeadlinesSourcesFragment sources = (HeadlinesSourcesFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView list = sources.binding.recyclerView;
        StartRunner.settle(() -> list.findViewHolderForAdapterPosition(0) != null, 5_000);
        assertNotNull("no headline sources listed", list.findViewHolderForAdapterPosition(0));
        return (HeadlineSourceViewHolder) list.findViewHolderForAdapterPosition(0);
    }
}
