package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;

/**
 * Asks for a new name for the category KEY_CATEGORY_ID and writes it (CategoryRenameTask).
 * TODO: only local categories (KEY_ACCOUNT_TYPE 0) are renamed; Inoreader/Feedly folders are not.
 */
public class RenameCategoryFragment extends DialogFragment {

    public final void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, RenameCategoryFragment.class.getSimpleName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String categoryId = requireArguments().getString("KEY_CATEGORY_ID");
        final int accountType = requireArguments().getInt("KEY_ACCOUNT_TYPE");
        final EditText input = new EditText(requireContext());
        input.setHint(R.string.category_name);
        input.setSingleLine(true);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.category_name)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    final String title = input.getText().toString().trim();
                    if (title.isEmpty() || categoryId == null || accountType != 0) {
                        return;
                    }
                    Pluma.app.runOnDiskIo(() -> ((PlumaDb_Impl) PlumaDb.getInstance(Pluma.instance)).performBlocking(false, true,
                            new CategoryRenameTask(title, categoryId, 0)));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
