/*
 * Checks the two ways into OPML import. The first test writes a small OPML file into the cache and
 * answers the settings screen's ACTION_OPEN_DOCUMENT request with that file's URI. It then
 * launches OPMLImportActivity from the intent the application instance starts, selects both
 * outlines, confirms, and reads back the feeds, the category and its cross-reference rows. The
 * second test registers MediaFiles under the authority "media" with three files and opens the
 * import from the subscriptions menu sheet. It then checks that the file picker lists only the
 * visible .opml file and that picking it passes that path on to OPMLImportActivity.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import com.jaiselrahman.filepicker.activity.FilePickerActivity;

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
import unnamed.MediaItem;
import unnamed.SubscriptionsMenuSheet;

/**
 * Settings, import OPML: the picked file's two feeds in one folder become subscriptions in that category.
 * The subscriptions menu's import picks the file in the file picker, which lists the .opml files MediaStore holds.
 */
@RunWith(AndroidJUnit4.class)
public class OpmlImportTest {

    @Test
    public void importedOpmlFeedsAreSubscribedInTheirCategory() throws Exception {
        MainActivity main = StartRunner.launchAfterFirstRun();
        File picked = new File(main.getCacheDir(), "picked.opml");
        try (FileWriter writer = new FileWriter(picked)) {
            // Both feed outlines sit inside one "Tech" outline, which is why they are expected to
            // land in that category. The titles "One" and "Two" are the values checked after the
            // import.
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
        // The pick is answered as if the picker returned RESULT_OK, carrying a file URI built from
        // the cache file.
        shadowOf(settings).receiveResult(pickerIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent[] next = new Intent[1];
        // The import activity is started from the application instance, not from the settings
        // activity, so the wait polls Pluma.instance's shadow. The one-element array lets the
        // lambda keep the intent it took, and intents for any other component are passed over
        // until the import one comes.
        StartRunner.settle(() -> (next[0] = shadowOf(Pluma.instance).getNextStartedActivity()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(OPMLImportActivity.class.getName()), 10_000);
        assertEquals(OPMLImportActivity.class.getName(), next[0].getComponent().getClassName());
        OPMLImportActivity importer = StartRunner.launch(OPMLImportActivity.class, next[0]);
        ImportOpmlFragment list = (ImportOpmlFragment) importer.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        StartRunner.settle(() -> list.adapter != null, 10_000);
        assertEquals(2, list.adapter.getItemCount());

        // Deselecting first means the select-all that follows is what fills selectedItems. The
        // size of 2 then counts both outlines whatever the starting selection was.
        list.binding.deselectAll.performClick();
        list.binding.selectAll.performClick();
        assertEquals(2, list.adapter.selectedItems.size());
        importer.findViewById(R.id.confirm_button).performClick();

        PlumaDb db = AppContainer.getInstance().db;
        // The wait needs the activity finishing as well as both rows present, so the checks below
        // run only after the import has closed its screen.
        StartRunner.settle(() -> importer.isFinishing() && db.feedDao().findByFeedId("feed/https://one.example/rss.xml") != null
                && db.feedDao().findByFeedId("feed/https://two.example/atom.xml") != null, 10_000);
        assertEquals("One", db.feedDao().findByFeedId("feed/https://one.example/rss.xml").title);
        assertEquals("Two", db.feedDao().findByFeedId("feed/https://two.example/atom.xml").title);
        // The category is looked up by the id IdUtils derives from the folder name. The
        // cross-reference query below filters on the same id.
        String tech = IdUtils.toId("Tech");
        assertNotNull(db.categoryDao().findById(tech));
        // The link rows are read with raw SQL through DbExecutor, with the database and the
        // connection cast to the types it takes. Two rows mean each imported feed is linked to
        // "Tech".
        List<?> linked = (List<?>) DbExecutor.runTask((PlumaDb_Impl) db, true, false, c -> Rows.queryList((Database) c,
                "SELECT feedId FROM CategoryFeedCrossRef WHERE categoryId = ? ORDER BY feedId", row -> row.getString(0), tech));
        assertEquals(2, linked.size());
    }

    @Test
    public void subscriptionsMenuImportPicksTheFileFromMediaStore() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // Registering this provider under "media" makes the picker's MediaStore queries reach the
        // in-memory table below.
        MediaFiles media = Robolectric.setupContentProvider(MediaFiles.class, "media");
        // Of these three files, only feeds.opml is expected in the list: notes.txt has another
        // extension, and old.opml sits in a folder whose name starts with a dot.
        File feeds = media.add(new File(storage, "Download/feeds.opml"));
        media.add(new File(storage, "Download/notes.txt"));
        media.add(new File(storage, ".backup/old.opml"));
        shadowOf(Pluma.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SubsTab.techFeed("A story");
        MainActivity main = SubsTab.open();
        // The account icon opens the subscriptions menu sheet. The next step finds that sheet in
        // the subscriptions tab's child fragment manager and taps its import button.
        main.mainLayout.accountView.icon.performClick();
        StartRunner.shown(SubsTab.tab(main).getChildFragmentManager(), SubscriptionsMenuSheet.class)
                .requireView().findViewById(R.id.menu_opml_import_button).performClick();
        Intent pickerIntent = shadowOf(main).getNextStartedActivityForResult().intent;

        // Only the .opml file outside the hidden folder is listed.
        FilePickerActivity picker = StartRunner.launch(FilePickerActivity.class, pickerIntent);
        ListView list = StartRunner.first(picker.getWindow().getDecorView(), ListView.class);
        ListAdapter rows = list.getAdapter();
        // Rows load after the picker starts, so a non-zero count is awaited before asserting that
        // exactly one row is listed.
        StartRunner.settle(() -> rows.getCount() > 0, 5_000);
        assertEquals(1, rows.getCount());
        assertEquals("feeds.opml", ((MediaItem) rows.getItem(0)).displayName);
        list.performItemClick(null, 0, rows.getItemId(0));
        // The picker's own result code and intent go back to the main activity under the request
        // intent it was started with.
        shadowOf(main).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Intent next = StartRunner.waitForNextActivity(main);
        assertEquals(OPMLImportActivity.class.getName(), next.getComponent().getClassName());
        // The picked file's path reaches the import activity as a string extra read here under an
        // empty key.
        assertEquals(feeds.getPath(), next.getStringExtra(""));
    }

    /** MediaStore's files table, as the picker's loader queries it: a row for each file added. */
    public static final class MediaFiles extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // SQLiteDatabase.create(null) opens an in-memory database, so the rows live only as
            // long as this provider instance.
            db = SQLiteDatabase.create(null);
            // The columns are those listed for the picker's loader to read. add fills only _data,
            // _size and bucket_id and leaves the rest null.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER, date_added INTEGER,"
                    + " mime_type TEXT, bucket_id TEXT, bucket_display_name TEXT, duration INTEGER, height INTEGER, width INTEGER, media_type INTEGER)");
            return true;
        }

        /**
         * Creates the parent folders, writes a minimal OPML document into the file, and adds a row
         * with its path, length and parent folder. It returns the same file so the caller can
         * compare its path.
         */
        File add(File file) throws Exception {
            file.getParentFile().mkdirs();
            try (FileWriter writer = new FileWriter(file)) {
                writer.write("<opml version=\"2.0\"/>");
            }
            ContentValues row = new ContentValues();
            row.put("_data", file.getPath());
            row.put("_size", file.length());
            row.put("bucket_id", file.getParent());
            db.insert("files", null, row);
            return file;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The URI is ignored, so any URI this provider receives reads the same table, with the
            // caller's projection, selection, arguments and sort order passed through.
            return db.query("files", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // insert, delete and update change nothing: insert returns null, and delete and update
            // return 0.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
