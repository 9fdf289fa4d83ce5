/*
 * Handles the two home page checkboxes: type 0 is the stories box and any other type is the read
 * later box. Each change saves its setting, then picks a home page among the codes 101, 102 and
 * 103 from the new state of both boxes.
 */
package unnamed;

import android.widget.CompoundButton;

public final class PageFilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final HomeSelectionFragment2 fragment;

    public PageFilterCheckListener(HomeSelectionFragment2 fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i;
        switch (this.type) {
            case 0:
                ReaderSettings.setBooleanSetting("KEY_PAGE_STORIES", z);
                boolean readLaterChecked = this.fragment.binding.readLaterCheck.isChecked();
                int currentPage = this.fragment.binding.selectedPage;
                // With stories unchecked while page 101 is selected, the page moves to 103 if read
                // later is checked, else 102.
                if (z || currentPage != 101) {
                    i = currentPage;
                } else {
                    i = readLaterChecked ? 103 : 102;
                }
                // If read later is off and 103 would be chosen, 101 is used when stories is on,
                // else 102; for example stories on, read later off, page 103 gives 101.
                this.fragment.setHomePage((readLaterChecked || i != 103) ? i : z ? 101 : 102);
                return;
            default:
                ReaderSettings.setBooleanSetting("KEY_PAGE_READ_LATER", z);
                boolean storiesChecked = this.fragment.binding.storiesCheck.isChecked();
                int selectedPage = this.fragment.binding.selectedPage;
                // Mirror of the stories case: with stories off and page 101, checking read later
                // gives 103 and unchecking gives 102.
                if (storiesChecked || selectedPage != 101) {
                    i = selectedPage;
                } else {
                    i = z ? 103 : 102;
                }
                // Unchecking read later while 103 is chosen falls back to 101 if stories is
                // checked, else 102.
                this.fragment.setHomePage((z || i != 103) ? i : storiesChecked ? 101 : 102);
                return;
        }
    }
}
