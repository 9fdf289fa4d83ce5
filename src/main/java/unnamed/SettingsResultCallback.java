package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.opml.OPMLImportActivity;

/**
 * Results of the activities SettingsFragment starts. Kind 0: the OPML file picked for import,
 * either a document URI (system picker) or a "MEDIA_FILES" list (fallback picker); it is handed to
 * OPMLImportActivity as a file path (a document is first copied to the cache, off the main thread).
 * Kind 1: the startup page screen; the home page label is refreshed when it reports RESULT_OK.
 */
public final class SettingsResultCallback implements ActivityResultCallback<ActivityResult> {

    public final SettingsFragment fragment;
    public final int kind;

    public SettingsResultCallback(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (!fragment.isAdded() || result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        if (kind == 1) {
            fragment.updateHomePageLabel();
            return;
        }
        Intent data = result.getData();
        if (data == null) {
            return;
        }
        ArrayList<MediaItem> media = data.getParcelableArrayListExtra("MEDIA_FILES");
        if (media != null && !media.isEmpty()) {
            openImport(fragment.requireContext(), media.get(0).path);
            return;
        }
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        Context context = fragment.requireContext().getApplicationContext();
        Pluma.instance.runInBackground(() -> {
            File copy = new File(context.getCacheDir(), "import.opml");
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                if (in == null) {
                    return;
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (Exception e) {
                // An unreadable document opens nothing.
                e.printStackTrace();
                return;
            }
            Pluma.instance.runOnMain(() -> openImport(context, copy.getAbsolutePath()));
        });
    }

    // OPMLImportActivity reads the path from the extra "".
    private static void openImport(Context context, String path) {
        Intent intent = new Intent(context, OPMLImportActivity.class);
        intent.putExtra("", path);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
