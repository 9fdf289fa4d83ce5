package unnamed;

import android.widget.CompoundButton;

import brisarix.android.rss.reader.Pluma;

/**
 * A settings switch stored only on the device. Kind 4 is the "provide preloading" switch
 * (KEY_PROVIDE_PRELOADING, read by ReaderSettings.shouldProvidePreLoading). Changes are stored
 * only while the screen is ready.
 */
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsFragment settingsFragment;
    public final int kind;

    public ToggleListener(SettingsFragment fragment, int kind) {
        settingsFragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (kind == 4 && settingsFragment.isReady()) {
            AppUtils.putBoolean(Pluma.instance, "KEY_PROVIDE_PRELOADING", isChecked);
        }
    }
}
