package unnamed;

import androidx.lifecycle.Observer;

/**
 * A LiveData observer that hands each value to a function (the mediator source of a switch-map:
 * CategoryQuery passes MultiplexFunction 22, which sets the mediator's value).
 */
public final class MediatorObserver implements Observer<Object> {
    public final QueryFunction function;

    public MediatorObserver(QueryFunction function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
