package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import brisarix.android.rss.reader.R;

/**
 * Asks for a new name for the category KEY_CATEGORY_ID (of account KEY_ACCOUNT_TYPE), loaded as the category list
 * shows it; OK renames it through the category itself (Feed2.setTitle: for a local category ActionRunnable 18 stores
 * the title and tells the own server).
 */
public class RenameCategoryFragment extends DialogFragment {

    /** The category once loaded; OK does nothing before. */
    public Feed2 category;

    public final void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, RenameCategoryFragment.class.getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ViewModelProvider(this).get(FeedQueryHolder.class)
                .loadCategory(requireArguments().getInt("KEY_ACCOUNT_TYPE"), requireArguments().getString("KEY_CATEGORY_ID"))
                .observe(this, value -> category = (Feed2) value);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText input = new EditText(requireContext());
        input.setHint(R.string.category_name);
        input.setSingleLine(true);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.category_name)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    final String title = input.getText().toString().trim();
                    if (!title.isEmpty() && category != null) {
                        category.setTitle(title);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
