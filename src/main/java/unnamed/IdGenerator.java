package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdGenerator {
    /**
     * The last id handed to a layout node; each new or reused node takes the next one.
     */
    public static final AtomicInteger counter = new AtomicInteger();
}
