/*
 * Wraps one boolean key in the SharedPreferences of a PreferenceStore. getValue reads storage only
 * on its first call and caches the result. setValue writes through an editor with apply and also
 * updates the cache, so later reads come from memory.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreference {
    public final boolean defaultValue;
    public final String key;
    public boolean loaded;
    public final PreferenceStore preferences;
    public boolean value;

    public BooleanPreference(PreferenceStore preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        GmsInitializer.checkNotNull(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean getValue() {
        // Once loaded is true, a change made to this key by any code other than setValue is not
        // seen by getValue.
        if (!this.loaded) {
            this.loaded = true;
            boolean defaultValue = this.defaultValue;
            this.value = this.preferences.getPreferences().getBoolean(this.key, defaultValue);
        }
        return this.value;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor edit = this.preferences.getPreferences().edit();
        edit.putBoolean(this.key, value);
        edit.apply();
        this.value = value;
    }
}
