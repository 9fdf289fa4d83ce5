/*
 * Builds the export progress dialog's view in code: a vertical, centred column with equal padding
 * on all sides, holding the export title above an indeterminate spinner.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import brisarix.android.rss.reader.R;

/** Progress shown while the OPML file is written; BackgroundTask2 dismisses it. */
public class ExportDialogFragment extends ExpandedDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 24 dp converted to pixels and truncated by the cast; at density 2.0 this is 48 px, at
        // 1.5 it is 36 px.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(requireContext());
        title.setText(R.string.title_export_opml);
        title.setGravity(Gravity.CENTER);
        layout.addView(title);
        layout.addView(new ProgressBar(requireContext()));
        return layout;
    }
}
