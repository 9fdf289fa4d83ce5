package brisarix.android.rss.reader.opml;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.R;
import unnamed.BaseActivity;
import unnamed.BaseExportFragment;
import unnamed.OpmlExportFragment;

/**
 * OPML export (Settings export_opml_button): the plain screen (header over fragment_container)
 * that holds the export list, OpmlExportFragment, which registers itself in exportFragment when
 * its view is created. The header's export button hands the checked feeds to it
 * (onExportRequested), which writes the file (BackgroundTask2 2) and shows where (3).
 */
public class OPMLExportActivity extends BaseActivity {

    public BaseExportFragment exportFragment;

    private ViewGroup root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same header-over-container screen as the import; no layout of its own exists yet.
        root = FragmentScreen.setUp(this, R.layout.activity_opml_import, getString(R.string.title_export_opml));
        FragmentScreen.show(this, savedInstanceState, new OpmlExportFragment(), null);
        TextView export = findViewById(R.id.confirm_button);
        export.setText(R.string.opml_export_button);
        export.setVisibility(View.VISIBLE);
        export.setOnClickListener(v -> {
            if (exportFragment != null) {
                exportFragment.onExportRequested(v);
            }
        });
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
