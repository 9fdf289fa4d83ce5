package brisarix.android.rss.reader.opml;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import unnamed.BackgroundTask;
import unnamed.BaseActivity;
import unnamed.ImportOpmlFragment;

/**
 * OPML import (Settings import_opml_button, subscriptions menu_opml_import_button). The picked
 * file's path comes as the extra "" and is read by OpmlLoadRunnable for ImportOpmlFragment, which
 * lists the file's feeds for selection. The header's import button stores the checked feeds as
 * import tasks (BackgroundTask 23); OpmlImportCallback then runs the import and closes the screen.
 */
public class OPMLImportActivity extends BaseActivity {

    private ViewGroup root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = FragmentScreen.setUp(this, R.layout.activity_opml_import, getString(R.string.title_import_opml));
        FragmentScreen.show(this, savedInstanceState, new ImportOpmlFragment(), null);
        View confirm = findViewById(R.id.confirm_button);
        confirm.setVisibility(View.VISIBLE);
        confirm.setOnClickListener(v -> importSelected());
    }

    private void importSelected() {
        Fragment current = FragmentScreen.current(this);
        if (!(current instanceof ImportOpmlFragment) || ((ImportOpmlFragment) current).adapter == null) {
            return;
        }
        ImportOpmlFragment fragment = (ImportOpmlFragment) current;
        ArrayList picked = new ArrayList(fragment.adapter.selectedItems.values());
        if (picked.isEmpty()) {
            return;
        }
        Pluma.instance.runInBackground(new BackgroundTask(fragment, 23, picked));
    }

    @Override
    public ViewGroup getPaddedView() {
        return root;
    }

    @Override
    public View getSnackbarAnchor() {
        return findViewById(R.id.fragment_container);
    }
}
