package unnamed;

import brisarix.android.rss.reader.R;

/**
 * Picks the article font size level, 0 to 4 (ArticleStyles' levels; 1 by default). The level is
 * stored with ReaderSettings.setFontSize (synced for a signed-in user) and applied to the article
 * styles at once.
 */
public class FontSizeDialogFragment extends RadioChoiceSheet {

    @Override
    public final int getTitleRes() {
        return R.string.layouts_font_size;
    }

    @Override
    public final int[] getLabels() {
        return new int[]{R.string.w5c_font_size_0, R.string.w5c_font_size_1, R.string.w5c_font_size_2,
                R.string.w5c_font_size_3, R.string.w5c_font_size_4};
    }

    @Override
    public final int[] getValues() {
        return new int[]{0, 1, 2, 3, 4};
    }

    @Override
    public final int getSelectedValue() {
        return ReaderSettings.fontSize;
    }

    @Override
    public final int getButtonId() {
        return R.id.font_size_apply_button;
    }

    @Override
    public final int getButtonLabel() {
        return R.string.w5c_apply;
    }

    @Override
    public final void onChosen(int value) {
        ReaderSettings.setFontSize(value);
        ReaderSettings.reloadSettings(requireContext());
    }
}
