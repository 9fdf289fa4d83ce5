package unnamed;

import androidx.lifecycle.Observer;

public interface ResultCallback extends Observer<Object> {
    void accept(final Object p0);

    /**
     * Lets a ResultCallback be passed to LiveData.observe: every change goes to accept.
     */
    @Override
    default void onChanged(Object value) {
        accept(value);
    }
}
