/*
 * Pending operation holding a value and the event identifier that owns it.
 */
package unnamed;

public final class BoundValue implements PendingOp {
	public final Object value;
	public final EventId owner;

	public BoundValue(EventId property, Object value) {
		this.value = value;
		this.owner = property;
	}
}
