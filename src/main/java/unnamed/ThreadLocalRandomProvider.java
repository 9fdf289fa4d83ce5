/*
 * Hands out the calling thread's ThreadLocalRandom, so each returned Random belongs to the thread
 * that asked for it.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends RandomProvider {

    @Override
    public final Random createRandom() {
        ThreadLocalRandom result = ThreadLocalRandom.current();
        result.getClass();
        return result;
    }
}
