package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import brisarix.android.rss.reader.R;

/**
 * Run on the main thread when NewCategoryDialog could not create the category (kind 0: the
 * account's server refused or failed, 1: the local insert failed): the sheet leaves its progress
 * state, so the name can be changed and sent again, and an error message is shown.
 */
public final class ShowErrorTask implements Runnable {
    public final NewCategoryDialog dialog;
    public final int kind;

    public ShowErrorTask(NewCategoryDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        NewCategoryDialog dialog = this.dialog;
        if (!dialog.isAdded() || dialog.binding == null) {
            return;
        }
        NewCategoryBinding binding = dialog.binding;
        binding.progressView.setVisibility(View.GONE);
        binding.idleView.setVisibility(View.VISIBLE);
        binding.nameInput.setEnabled(true);
        binding.addCategoryButton.setEnabled(true);
        binding.addCategoryButton.setTextColor(ReaderSettings.appTheme.selectedAccentColor);
        View anchor = dialog.getView();
        if (anchor != null) {
            Snackbar snackbar = Snackbar.make(anchor, dialog.getString(R.string.generic_error_message), Snackbar.LENGTH_SHORT);
            snackbar.setAnchorView(anchor);
            snackbar.show();
        }
    }
}
