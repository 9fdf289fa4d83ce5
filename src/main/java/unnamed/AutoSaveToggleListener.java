package unnamed;

import android.widget.CompoundButton;

import brisarix.android.rss.reader.Pluma;

/**
 * The settings screen's dynamic artwork switch: stores KEY_DYNAMIC_ARTWORK and keeps the
 * in-memory ReaderSettings.dynamicArtwork in step. Like PreferenceChangeListener, changes are
 * stored only while the screen is ready.
 */
public final class AutoSaveToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsFragment settingsFragment;

    public AutoSaveToggleListener(SettingsFragment fragment) {
        settingsFragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (settingsFragment.isReady()) {
            AppUtils.putBoolean(Pluma.instance, "KEY_DYNAMIC_ARTWORK", isChecked);
            ReaderSettings.dynamicArtwork = isChecked;
        }
    }
}
