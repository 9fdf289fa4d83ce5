/*
 * Creates the shared instance lazily through InstanceFactory with double-checked locking: a
 * volatile read without a lock, then a second read under the class lock.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class InstanceHolder {
  public static volatile InstanceHolder instance;
  public static final InstanceHolder EMPTY_INSTANCE;

  static {
    InstanceHolder emptyInstance = new InstanceHolder();
    Map emptyCache = Collections.EMPTY_MAP;
    EMPTY_INSTANCE = emptyInstance;
  }

  public static InstanceHolder getInstance() {
    InstanceHolder current = instance;
    if (current != null) {
      return current;
    }
    synchronized (InstanceHolder.class) {
      // Re-reading under the lock stops two threads from both creating an instance.
      current = instance;
      if (current == null) {
        int value = Constants.value;
        return instance = InstanceFactory.create();
      }
    }
    return current;
  }

}
