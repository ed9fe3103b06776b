package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The tracer's event storage writer: keeps the events written to it, in order.
 */
public final class EventWriter {
    public final ArrayList events = new ArrayList();

    public final synchronized void write(Collection written) {
        this.events.addAll(written);
    }
}
