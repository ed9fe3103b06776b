/*
 * Forwards every event to owner.linkNeighbours and ignores the event object. Both switch branches
 * make the same call, so kind does not change behaviour.
 */
package unnamed;

public final class EventForwarder2 implements EventHandler5 {
	
	public final int kind;
	public final PlatformWalkState owner;
	
	public EventForwarder2(PlatformWalkState owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}
	
	@Override
	public final void onEvent(Object e) {
		switch(this.kind) {
			case 0:
				owner.linkNeighbours();
				break;
			default:
				owner.linkNeighbours();
		}
		
	}
}
