/*
 * Holds an AtomicInteger counter whose value starts at 8 for each new instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class SequenceCounter {
    public final AtomicInteger counter = new AtomicInteger(8);

    public SequenceCounter(long j) {
        new AtomicLong(System.nanoTime());
    }
}
