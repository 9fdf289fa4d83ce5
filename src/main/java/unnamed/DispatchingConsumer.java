/*
 * Relays host callbacks to the activity's controller: kind 0 casts the value to a Configuration
 * and any other kind casts it to an Intent, then both call notifyChanged.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

public final class DispatchingConsumer implements ValueConsumer {
    public final int kind;
    public final FragmentHostActivity owner;
    public DispatchingConsumer(FragmentHostActivity host, int i) {
        kind = i;
        owner = host;
    }

    @Override // unnamed.ValueConsumer
    public final void accept(Object obj) {
        // The casts only check the value's type; a value of the wrong type throws
        // ClassCastException before notifyChanged runs.
        int kind = this.kind;
        FragmentHostActivity host = this.owner;
        switch (kind) {
            case 0:
                Configuration configuration = (Configuration) obj;
                host.controller.notifyChanged();
                return;
            default:
                Intent intent = (Intent) obj;
                host.controller.notifyChanged();
                return;
        }
    }
}
