package unnamed;

import android.widget.CompoundButton;

/**
 * Visibility switch of one page in HomeSelectionFragment. Type 0 home, 1 stories, 2 read later,
 * 3 favorites. A change is dropped for non-pro users; otherwise it is saved and the home page is
 * moved off a page that is now hidden.
 */
public final class PageSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final HomeSelectionFragment fragment;
    public final int type;

    public PageSwitchListener(HomeSelectionFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (this.fragment.revertIfNotPro(compoundButton, this)) {
            return;
        }
        switch (this.type) {
            case 0:
                ReaderSettings.setBooleanSetting("KEY_PAGE_HOME", checked);
                break;
            case 1:
                ReaderSettings.setBooleanSetting("KEY_PAGE_STORIES", checked);
                break;
            case 2:
                ReaderSettings.setBooleanSetting("KEY_PAGE_READ_LATER", checked);
                break;
            default:
                ReaderSettings.setBooleanSetting("KEY_PAGE_FAVORITES", checked);
                break;
        }
        DrawerMenuBinding binding = this.fragment.binding;
        this.fragment.saveSelection(HomeSelectionFragment.resolveHomePage(binding.homeSwitch.isChecked(),
                binding.storiesSwitch.isChecked(), binding.readLaterSwitch.isChecked(),
                binding.favsSwitch.isChecked(), binding.getMode()));
    }
}
