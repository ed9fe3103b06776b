/*
 * Wraps one EventId as a PendingOp, with no behavior of its own.
 */
package unnamed;

public final class DelegatingHolder implements PendingOp {
    public final EventId eventId;

    public DelegatingHolder(EventId eventId) {
        this.eventId = eventId;
    }
}
