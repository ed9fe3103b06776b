/*
 * Random source whose methods each delegate to the calling thread's ThreadLocalRandom, so
 * instances keep no state of their own.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomBase {
    @Override
    public int nextIntRange(int from, int until) {
        // The upper bound is exclusive. ThreadLocalRandom throws IllegalArgumentException when
        // from is not below until, or when a single bound is not positive.
        return ThreadLocalRandom.current()
            .nextInt(from, until);
    }

    @Override
    public long nextLongBounded(long until) {
        return ThreadLocalRandom.current()
            .nextLong(until);
    }

    @Override
    public long nextLongRange(long from, long until) {
        return ThreadLocalRandom.current()
            .nextLong(from, until);
    }

    @Override
    public Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
