package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import brisarix.android.rss.reader.R;

/**
 * Picks how a story list is drawn: card (0), thumbnail (1), text only (2) or comfortable (4).
 * It stores nothing: the parent fragment receives the mode with apply_article_view_button and
 * saves it (globally in settings, per feed in the feed settings, for the list in the list screen).
 */
public class ListTypeDialog extends RadioChoiceSheet {

    public static ListTypeDialog newInstance(int viewMode) {
        ListTypeDialog dialog = new ListTypeDialog();
        Bundle args = new Bundle();
        args.putInt("KEY_VIEW_MODE", viewMode);
        dialog.setArguments(args);
        return dialog;
    }

    public final void showSheet(FragmentManager fragmentManager) {
        show(fragmentManager);
    }

    @Override
    public final int getTitleRes() {
        return R.string.layouts_list_view_type;
    }

    @Override
    public final int[] getLabels() {
        return new int[]{R.string.card, R.string.thumbnail, R.string.text_only, R.string.comfortable};
    }

    @Override
    public final int[] getValues() {
        return new int[]{0, 1, 2, 4};
    }

    @Override
    public final int getSelectedValue() {
        return getArguments() != null ? getArguments().getInt("KEY_VIEW_MODE") : 0;
    }

    @Override
    public final int getButtonId() {
        return R.id.apply_article_view_button;
    }

    @Override
    public final int getButtonLabel() {
        return R.string.w5c_apply;
    }

    @Override
    public final void onChosen(int value) {
    }
}
