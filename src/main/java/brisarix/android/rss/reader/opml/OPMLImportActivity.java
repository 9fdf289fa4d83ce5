package brisarix.android.rss.reader.opml;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.R;
import unnamed.BaseActivity;
import unnamed.ImportOpmlFragment;

/**
 * OPML import (Settings import_opml_button, subscriptions menu_opml_import_button). The picked
 * file's path comes as the extra "" and is read by OpmlLoadRunnable for ImportOpmlFragment, which
 * lists the file's feeds for selection.
 */
public class OPMLImportActivity extends BaseActivity {

    private ViewGroup root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = FragmentScreen.setUp(this, R.layout.activity_opml_import, getString(R.string.title_import_opml));
        FragmentScreen.show(this, savedInstanceState, new ImportOpmlFragment(), null);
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
