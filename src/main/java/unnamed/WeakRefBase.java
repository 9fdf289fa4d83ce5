/*
 * Base WeakReference constructed with a null referent, so get returns null.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class WeakRefBase extends WeakReference {
    protected WeakRefBase() {
        super(null);
    }
}
