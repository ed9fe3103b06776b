/*
 * Event named "badge" that keeps the SwitchablePart it was built for; a null part throws
 * NullPointerException at the getClass check.
 */
package unnamed;

public final class BadgeItem extends EventWrapper {
	public final SwitchablePart owner;

	public BadgeItem(SwitchablePart part) {
		super("badge");
		part.getClass();
		this.owner = part;
	}
}
