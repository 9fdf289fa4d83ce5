/*
 * Returns the Random stored in a ThreadLocalValue built with argument 1.
 */
package unnamed;

import java.util.Random;

public final class RandomHolder extends RandomProvider {
    public final ThreadLocalValue threadLocalRandom = new ThreadLocalValue(1);

    @Override
    public final Random getRandom() {
        return (Random) threadLocalRandom.get();
    }
}
