/*
 * A single process-wide, insertion-ordered set, shared through a static field.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class SharedSets {
    public static final LinkedHashSet sharedSet = new LinkedHashSet();
}
