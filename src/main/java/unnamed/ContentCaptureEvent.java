/*
 * Immutable value for one content-capture event: an id, a timestamp, a type and an optional
 * structureCompat payload, with equality and hashing over all four fields.
 */
package unnamed;

public final class ContentCaptureEvent {
    public final int eventId;
    public final long timestamp;
    public final ContentCaptureEventType eventType;
    public final MultiTaskDispatcher structureCompat;

    public ContentCaptureEvent(int eventId, long timestamp, ContentCaptureEventType eventType,
            MultiTaskDispatcher structureCompat) {
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.eventType = eventType;
        this.structureCompat = structureCompat;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContentCaptureEvent)) return false;
        ContentCaptureEvent event = (ContentCaptureEvent) other;
        // The type is compared by identity and the payload through a null-safe equality, so two
        // events with null payloads are equal when the other three fields match.
        return this.eventId == event.eventId && this.timestamp == event.timestamp
                && this.eventType == event.eventType
                && AppUtilsKt.equalsNullSafe(this.structureCompat, event.structureCompat);
    }

    @Override
    public final int hashCode() {
        // The payload hash is added last with no multiplier; for example id 1, timestamp 0, a type
        // hashing to 0 and a null payload give ((1 * 31 + 0) * 31 + 0) * 31 = 29791.
        return (this.structureCompat == null ? 0 : this.structureCompat.hashCode()) +
               ((((((this.eventId * 31) + Long.hashCode(this.timestamp)) * 31) +
                  this.eventType.hashCode()) * 31));
    }

    @Override
    public final String toString() {
        return "ContentCaptureEvent(id=" + this.eventId + ", timestamp=" + this.timestamp +
               ", type=" + this.eventType + ", structureCompat=" + this.structureCompat + ")";
    }
}
