/*
 * Builds ObservableData that behaves like switchMap: SwitchMapData watches source only while it
 * has active observers, asks function for an inner LiveData on each source value, and republishes
 * that inner LiveData's values.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/** Transformations over LiveData that give the app's ObservableData type. */
public final class LiveDataTransforms {

    private LiveDataTransforms() {
    }

    /**
     * Follows the LiveData that function returns for each value of source (androidx
     * Transformations.switchMap behaviour): the previous one is dropped when a new one is returned.
     */
    public static ObservableData switchMap(LiveData<?> source, QueryFunction function) {
        return new SwitchMapData(source, function);
    }

    static final class SwitchMapData extends ObservableData {
        final LiveData<?> source;
        QueryFunction function;
        LiveData<?> current;
        final Observer<Object> innerObserver = this::setValue;
        final Observer<Object> sourceObserver = value -> {
            LiveData<?> next = (LiveData<?>) this.function.invoke(value);
            // When the same LiveData comes back, its subscription is kept as it is, because
            // removing and re-adding the observer would deliver its current value again.
            if (next == current) {
                return;
            }
            if (current != null) {
                current.removeObserver(innerObserver);
            }
            // A null result leaves no inner source, and the last value stays unchanged.
            current = next;
            if (current != null) {
                current.observeForever(innerObserver);
            }
        };

        SwitchMapData(LiveData<?> source, QueryFunction function) {
            this.source = source;
            this.function = function;
        }

        @Override
        protected void onActive() {
            super.onActive();
            source.observeForever(sourceObserver);
            if (current != null) {
                current.observeForever(innerObserver);
            }
        }

        @Override
        protected void onInactive() {
            super.onInactive();
            // Both observers were added with observeForever, so they have to be removed here, or
            // the sources would keep calling this object while nothing observes it.
            source.removeObserver(sourceObserver);
            if (current != null) {
                current.removeObserver(innerObserver);
            }
        }
    }
}
