/*
 * Shares one read-only empty map; any attempt to modify it throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class EmptyCollections {

    public static final Map EMPTY_MAP = Collections.unmodifiableMap(new HashMap<>());
}
