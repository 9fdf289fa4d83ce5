package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.data.Rows;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.opml.OPMLImportActivity;
import brisarix.android.rss.reader.settings.SettingsMainActivity;
import unnamed.AppContainer;
import unnamed.Database;
import unnamed.DbExecutor;
import unnamed.IdUtils;
import unnamed.ImportOpmlFragment;

/** Job 41: Settings, import OPML: the picked file's two feeds in one folder become subscriptions in that category. */
@RunWith(AndroidJUnit4.class)
public class OpmlImportTest {

    @Test
    public void importedOpmlFeedsAreSubscribedInTheirCategory() throws Exception {
        MainActivity main = StartRunner.launchAfterFirstRun();
        File picked = new File(main.getCacheDir(), "picked.opml");
        try (FileWriter writer = new FileWriter(picked)) {
            writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<opml version=\"2.0\"><head><title>Mine</title></head><body>"
                    + "<outline text=\"Tech\" title=\"Tech\">"
                    + "<outline type=\"rss\" text=\"One\" title=\"One\" xmlUrl=\"https://one.example/rss.xml\"/>"
                    + "<outline type=\"rss\" text=\"Two\" title=\"Two\" xmlUrl=\"https://two.example/atom.xml\"/>"
                    + "</outline></body></opml>");
        }

        SettingsMainActivity settings = StartRunner.launch(SettingsMainActivity.class, new Intent(main, SettingsMainActivity.class));
        settings.findViewById(R.id.import_opml_button).performClick();
        Intent pickerIntent = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pickerIntent.getAction());
        shadowOf(settings).receiveResult(pickerIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent[] next = new Intent[1];
        StartRunner.settle(() -> (next[0] = shadowOf(Pluma.instance).getNextStartedActivity()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(OPMLImportActivity.class.getName()), 10_000);
        assertEquals(OPMLImportActivity.class.getName(), next[0].getComponent().getClassName());
        OPMLImportActivity importer = StartRunner.launch(OPMLImportActivity.class, next[0]);
        ImportOpmlFragment list = (ImportOpmlFragment) importer.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        StartRunner.settle(() -> list.adapter != null, 10_000);
        assertEquals(2, list.adapter.getItemCount());

        list.binding.deselectAll.performClick();
        list.binding.selectAll.performClick();
        assertEquals(2, list.adapter.selectedItems.size());
        importer.findViewById(R.id.confirm_button).performClick();

        PlumaDb db = AppContainer.getInstance().db;
        StartRunner.settle(() -> importer.isFinishing() && db.feedDao().findByFeedId("feed/https://one.example/rss.xml") != null
                && db.feedDao().findByFeedId("feed/https://two.example/atom.xml") != null, 10_000);
        assertEquals("One", db.feedDao().findByFeedId("feed/https://one.example/rss.xml").title);
        assertEquals("Two", db.feedDao().findByFeedId("feed/https://two.example/atom.xml").title);
        String tech = IdUtils.toId("Tech");
        assertNotNull(db.categoryDao().findById(tech));
        List<?> linked = (List<?>) DbExecutor.runTask((PlumaDb_Impl) db, true, false, c -> Rows.queryList((Database) c,
                "SELECT feedId FROM CategoryFeedCrossRef WHERE categoryId = ? ORDER BY feedId", row -> row.getString(0), tech));
        assertEquals(2, linked.size());
    }
}
