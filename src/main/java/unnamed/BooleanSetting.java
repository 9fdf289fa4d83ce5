/*
 * Boolean setting whose stored strings are parsed with Boolean.parseBoolean, so anything other
 * than a case-insensitive "true" becomes false. The current value is volatile, so a write on one
 * thread is seen by readers on others.
 */
package unnamed;

public final class BooleanSetting extends Setting {

    public volatile boolean value;

    public final boolean defaultValue;

    public BooleanSetting(String key, LruCache sharedPreferences, boolean defaultValue) {
        super(key, sharedPreferences);
        this.defaultValue = defaultValue;
    }

    @Override public final Object getDefaultValue() {
        return defaultValue;
    }

    @Override public final Object parseValue(String newValue) {
        return Boolean.parseBoolean(newValue);
    }

    @Override public final Object castValue(Object newValue) {
        return (Boolean) newValue;
    }

    @Override public final Object getValue() {
        return value;
    }

    @Override public final void setValue(Object newValue) {
        value = (Boolean) newValue;
    }
}
