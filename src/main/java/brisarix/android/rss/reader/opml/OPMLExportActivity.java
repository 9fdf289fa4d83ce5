package brisarix.android.rss.reader.opml;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.R;
import unnamed.BaseActivity;
import unnamed.BaseExportFragment;

/**
 * OPML export (Settings export_opml_button): the plain screen (header over fragment_container)
 * that holds the export list. The list fragment, a BaseExportFragment, registers itself in
 * exportFragment when its view is created. No concrete BaseExportFragment subclass (nor its
 * ExportViewModel) is in the tree yet, so the container starts empty.
 */
public class OPMLExportActivity extends BaseActivity {

    public BaseExportFragment exportFragment;

    private ViewGroup root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same header-over-container screen as the import; no layout of its own exists yet.
        root = FragmentScreen.setUp(this, R.layout.activity_opml_import, getString(R.string.title_export_opml));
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
