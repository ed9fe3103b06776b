/*
 * A value object for an event name, a reason and a count, whose equality, hash and text are all
 * built from those three fields.
 */
package unnamed;

public final class DropRecord {
    public final String event;
    public final String reason;
    public final int count;

    public DropRecord(String event, String reason, int count) {
        this.event = event;
        this.reason = reason;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DropRecord) {
                DropRecord record = (DropRecord) other;
                String event = record.event;
                // event and reason must be non-null, because equals and hashCode call methods on
                // them directly.
                if (this.event.equals(event) && reason.equals(record.reason) && count == record.count) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Records that compare equal have the same event, reason and count, so they also hash
        // alike.
        return HashUtils.combine(event.hashCode() * 31, 31, reason) + count;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("DropRecord(event='").append(event).append("', reason='").append(reason)
                .append("', count="), count, ')');
    }
}
