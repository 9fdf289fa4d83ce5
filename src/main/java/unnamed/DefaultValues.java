/*
 * Holds a single int constant that its static initializer sets to 0.
 */
package unnamed;

import java.util.HashMap;
import java.util.Random;

public abstract class DefaultValues {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Math.abs(new Random().nextInt());
        new HashMap<>();
    }
}
