/*
 * Wraps the app's default SharedPreferences, taken from Pluma.instance at construction, for direct
 * int writes and for watching one int key as LiveData. Each getString call builds a new
 * IntPreferenceData. That object listens for preference changes only while it has active
 * observers, and it re-reads the key each time it becomes active.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import brisarix.android.rss.reader.Pluma;

/** The default shared preferences, with an int preference readable as LiveData. */
public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore() {
        preferences = PreferenceManager.getDefaultSharedPreferences(Pluma.instance);
    }

    /** LiveData of the int preference key (defaultValue when unset), updated whenever it changes. */
    public final LiveArticles getString(String key, int defaultValue) {
        return new IntPreferenceData(preferences, key, defaultValue);
    }

    public final SharedPreferences getPreferences() {
        return preferences;
    }

    public final void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    static final class IntPreferenceData extends LiveArticles implements SharedPreferences.OnSharedPreferenceChangeListener {
        final SharedPreferences preferences;
        final String key;
        final int defaultValue;

        IntPreferenceData(SharedPreferences preferences, String key, int defaultValue) {
            // The starting value is the stored int, or defaultValue when the key is absent.
            super(preferences.getInt(key, defaultValue));
            this.preferences = preferences;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        @Override
        protected void onActive() {
            super.onActive();
            // The value is re-read before registering because a putInt applied while this was
            // inactive fired no callback here, so the held value could be stale.
            setValue(preferences.getInt(key, defaultValue));
            preferences.registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        protected void onInactive() {
            super.onInactive();
            // Unregistering stops updates from being pushed while nothing observes this LiveData.
            preferences.unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String changedKey) {
            // The callback fires for a change to any key in the file. key.equals returns false for
            // other keys and for a null changedKey.
            if (key.equals(changedKey)) {
                setValue(sharedPreferences.getInt(key, defaultValue));
            }
        }
    }
}
