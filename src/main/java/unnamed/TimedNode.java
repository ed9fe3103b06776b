/*
 * A time-stamped node in a chain linked through next, whose subclasses define linking and lookup
 * by time.
 */
package unnamed;

public abstract class TimedNode {
	public TimedNode next;
	public long timestamp;

	public TimedNode(long timestamp) {
		this.timestamp = timestamp;
	}

	public abstract void setNext(TimedNode node);

	public abstract TimedNode at(long time);
}
