/*
 * Shared random-id source: a random UUID plus a 48-bit linear congruential generator seeded once
 * from SecureRandom. nextLong advances that state atomically.
 */
package unnamed;

import android.os.StrictMode;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class RandomIdGenerator {
    public static final RandomIdGenerator INSTANCE;

    public final UUID instanceId;
    public final AtomicLong seed;

    static {
        // Disk reads are permitted while SecureRandom is created, and the previous policy is
        // restored in finally even if construction throws.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        try {
            INSTANCE = new RandomIdGenerator(UUID.randomUUID(), new SecureRandom().nextLong());
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    public RandomIdGenerator(UUID instanceId, long seed) {
        this.instanceId = instanceId;
        // The seed is scrambled with the multiplier and cut to 48 bits, as java.util.Random does.
        this.seed = new AtomicLong((seed ^ 25214903917L) & 281474976710655L);
    }

    // Advances the 48-bit LCG twice and combines the two outputs into one long.
    public final long nextLong() {
        long oldseed;
        long nextseed;
        long secondseed;
        AtomicLong seed;
        // The compare-and-set retry ensures concurrent callers each consume a distinct pair of
        // states.
        do {
            seed = this.seed;
            oldseed = seed.get();
            nextseed = (oldseed * 25214903917L + 11) & 281474976710655L;
            secondseed = (25214903917L * nextseed + 11) & 281474976710655L;
        } while (!seed.compareAndSet(oldseed, secondseed));

        // Each half is the top 32 bits of a state, as in java.util.Random.nextLong; a
        // sign-extended low half is added, not ORed.
        long highbits = (long) (int) (nextseed >>> 16);
        long lowbits = (long) (int) (secondseed >>> 16);
        return (highbits << 32) + lowbits;
    }
}
