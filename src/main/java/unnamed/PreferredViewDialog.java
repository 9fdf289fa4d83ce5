package unnamed;

import brisarix.android.rss.reader.R;

/**
 * Picks how a story opens: full story (0), summary (1), text only (2) or web view (3). The choice
 * is stored with ReaderSettings.setReadingMode (synced for a signed-in user); the parent then gets
 * save_preferred_view_button and refreshes its label.
 */
public class PreferredViewDialog extends RadioChoiceSheet {

    @Override
    public final int getTitleRes() {
        return R.string.w5c_preferred_view;
    }

    @Override
    public final int[] getLabels() {
        return new int[]{R.string.full_story, R.string.summary, R.string.text_only, R.string.web_view};
    }

    @Override
    public final int[] getValues() {
        return new int[]{0, 1, 2, 3};
    }

    @Override
    public final int getSelectedValue() {
        return ReaderSettings.getReadingMode();
    }

    @Override
    public final int getButtonId() {
        return R.id.save_preferred_view_button;
    }

    @Override
    public final int getButtonLabel() {
        return R.string.w5c_save;
    }

    @Override
    public final void onChosen(int value) {
        ReaderSettings.setReadingMode(value);
    }
}
