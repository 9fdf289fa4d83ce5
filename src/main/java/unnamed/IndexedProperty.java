package unnamed;

import android.util.Property;

/**
 * A float property of the app's animated drawables, picked by kind. Kind 10: PauseDrawable.progress
 * (setting it redraws the drawable).
 */
public final class IndexedProperty extends Property<Object, Float> {
    public final int kind;

    public IndexedProperty(int kind, Class<Float> type, String name) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Float get(Object object) {
        PauseDrawable drawable = (PauseDrawable) object;
        return drawable.progress;
    }

    @Override
    public void set(Object object, Float value) {
        PauseDrawable drawable = (PauseDrawable) object;
        drawable.progress = value;
        drawable.invalidateSelf();
    }
}
