/*
 * Maps the checked radio button to a reading mode: full story 0, summary 1, text only 2, web view
 * 3. Any other id leaves the mode unchanged.
 */
package unnamed;

import android.widget.RadioGroup;

import brisarix.android.rss.reader.R;

public final class ArticleDisplayModeListener implements RadioGroup.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.full_story) {
            ReaderSettings.setReadingMode(0);
        } else if (checkedId == R.id.summary) {
            ReaderSettings.setReadingMode(1);
        } else if (checkedId == R.id.text_only) {
            ReaderSettings.setReadingMode(2);
        } else if (checkedId == R.id.web_view) {
            ReaderSettings.setReadingMode(3);
        }
    }
}
