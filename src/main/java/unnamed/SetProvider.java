/*
 * Interface for objects that return a Set from keys().
 */
package unnamed;

import java.util.Set;

public interface SetProvider {
      Set keys();
}
