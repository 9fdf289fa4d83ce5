/*
 * Drives the OPML export from the settings screen end to end. Two feeds in the category "Tech" are
 * inserted straight into the database, and the settings button must start OPMLExportActivity,
 * which the test then launches itself from the recorded intent. Once the list shows at least two
 * rows, select all and confirm bring up a response dialog. The path that dialog shows must equal
 * its file path, and the file's text must carry both feed URLs and the category title.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.opml.OPMLExportActivity;
import brisarix.android.rss.reader.settings.SettingsMainActivity;
import unnamed.AppContainer;
import unnamed.OpmlExportResponseFragment;

/** Settings, export OPML: two local subscriptions in a category are written to the file, and its path is shown. */
@RunWith(AndroidJUnit4.class)
public class OpmlExportTest {

    @Test
    public void checkedSubscriptionsAreWrittenToTheOpmlFile() throws Exception {
        MainActivity main = StartRunner.launchAfterFirstRun();
        PlumaDb db = AppContainer.getInstance().db;
        // The ids put "feed/" before the URL, but the file is expected to hold the bare URL as
        // xmlUrl. The shared category "Tech" is what the last assertion looks for as an outline
        // title.
        db.feedDao().insertFeed(new Feed("feed/https://one.example/rss.xml", "One", null, null, "Tech", 0));
        db.feedDao().insertFeed(new Feed("feed/https://two.example/atom.xml", "Two", null, null, "Tech", 0));

        SettingsMainActivity settings = StartRunner.launch(SettingsMainActivity.class, new Intent(main, SettingsMainActivity.class));
        settings.findViewById(R.id.export_opml_button).performClick();
        // Under Robolectric the started activity is only recorded, not run, so the test checks the
        // intent's target and launches it itself.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(OPMLExportActivity.class.getName(), next.getComponent().getClassName());
        OPMLExportActivity exporter = StartRunner.launch(OPMLExportActivity.class, next);
        // The fragment and its adapter appear later, so the wait checks the fragment for null
        // before reading the count. The ">= 2" leaves room for rows beyond the two inserted feeds.
        StartRunner.settle(() -> exporter.exportFragment != null && exporter.exportFragment.adapter.getItemCount() >= 2, 10_000);
        assertTrue(exporter.exportFragment.adapter.getItemCount() >= 2);

        exporter.findViewById(R.id.select_all).performClick();
        exporter.findViewById(R.id.confirm_button).performClick();

        StartRunner.settle(() -> exporter.getSupportFragmentManager().findFragmentByTag("OpmlExportResponseFragment") != null, 10_000);
        OpmlExportResponseFragment response = (OpmlExportResponseFragment) exporter.getSupportFragmentManager()
                .findFragmentByTag("OpmlExportResponseFragment");
        assertNotNull("no export response", response);
        assertTrue(response.getDialog().isShowing());
        assertNotNull(response.filePath);
        // The path text may be set after the dialog shows, so the same comparison is awaited
        // before the exact assertion below.
        StartRunner.settle(() -> response.filePath.contentEquals(((TextView) response.getDialog().findViewById(R.id.file_path)).getText()), 5_000);
        assertEquals(response.filePath, ((TextView) response.getDialog().findViewById(R.id.file_path)).getText().toString());
        String opml = new String(Files.readAllBytes(Paths.get(response.filePath)), StandardCharsets.UTF_8);
        assertTrue(opml, opml.contains("xmlUrl=\"https://one.example/rss.xml\""));
        assertTrue(opml, opml.contains("xmlUrl=\"https://two.example/atom.xml\""));
        assertTrue(opml, opml.contains("title=\"Tech\""));
    }
}
