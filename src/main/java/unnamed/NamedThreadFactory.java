/*
 * Creates threads in one of two ways, chosen by kind. Kind 0 reads name as a fixed String and
 * gives each thread priority 10, which is Thread.MAX_PRIORITY. Any other kind reads name as an
 * AtomicInteger counter and names each thread by joining a fixed prefix with the next count.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final Serializable name;

    public NamedThreadFactory(int kind, Serializable serializable) {
        super();
        this.kind = kind;
        this.name = serializable;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0: {
                String name = (String) this.name;
                Thread thread = new Thread(runnable, name);
                thread.setPriority(10);
                return thread;
            }
        }
        // getAndIncrement gives each thread its own number even when threads are created
        // concurrently; the first thread takes the counter's starting value.
        int index = ((AtomicInteger) this.name).getAndIncrement();
        String threadName = TextFormat.concat(index, "tracer-io-com.vk.id.tracking.tracer-");
        return new Thread(runnable, threadName);
    }
}
