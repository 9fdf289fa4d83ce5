/*
 * Holds a fixed key array; subclasses put their entries into a given set.
 */
package unnamed;

import java.util.Set;

public abstract class KeyCollector {
    public final String[] keys;

    public KeyCollector(String[] strArr) {
        this.keys = strArr;
    }

    public abstract void collect(Set set);
}
