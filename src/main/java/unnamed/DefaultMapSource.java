/*
 * Holds one shared MapWrapper over DefaultMaps.MAP, built once when the interface initializes.
 */
package unnamed;

import java.util.Map;

public interface DefaultMapSource {
    MapWrapper DEFAULT = createDefault();

    static MapWrapper createDefault() {
        return new MapWrapper(DefaultMaps.MAP);
    }

    Map getMap();
}
