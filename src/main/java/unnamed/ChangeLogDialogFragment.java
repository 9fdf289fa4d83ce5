/*
 * Builds the sheet in code rather than from a layout: a vertical, padded column with the title
 * above an OK button. The button's click goes through ActionClickListener kind 5.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import brisarix.android.rss.reader.R;

/**
 * "What's new" sheet of the About screen: the version's title and a button that marks this
 * version's notes as seen (ActionClickListener kind 5) and closes the sheet.
 */
public class ChangeLogDialogFragment extends DialogFragmentBase {

    @Override
    public String getFragmentTag() {
        // The tag is the class's simple name, ChangeLogDialogFragment.
        return ChangeLogDialogFragment.class.getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // The padding is 16 dp converted to pixels and applied on every side. For example, at
        // density 2.0 that is 32 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText(getString(R.string.layouts_change_log) + " \u2013 " + getString(R.string.versionName));
        sheet.addView(title);
        Button done = new Button(context);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new ActionClickListener(this, 5));
        sheet.addView(done);
        return sheet;
    }
}
