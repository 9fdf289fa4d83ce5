/*
 * An observable whose mode is 2 under a LocalSource parent and 3 otherwise. dispatch takes effect
 * only once: it stores the value and notifies each observer in list order.
 */
package unnamed;

import java.util.ArrayList;

public class ObservableState extends BaseObservable {
    public int deferredCount;

    public ObservableState(ParentSource parentKeyCollector) {
        super(parentKeyCollector);
        if (parentKeyCollector instanceof LocalSource) {
            this.mode = 2;
        } else {
            this.mode = 3;
        }
    }

    @Override
    public final void dispatch(int i) {
        if (this.dispatched) {
            return;
        }
        this.dispatched = true;
        this.value = i;
        ArrayList observers = this.observers;
        // The size is read before the loop, so observers added during dispatch are not notified.
        int size = observers.size();
        int index = 0;
        while (index < size) {
            Listener2 listener2 = (Listener2) observers.get(index);
            index++;
            listener2.onChanged(listener2);
        }
    }
}
