/*
 * Holds a landscape owner, a scale and a refresh task built with this holder, plus display parts
 * assigned later. getContainer returns the container, or fails through throwUninitialized while it
 * is still unset.
 */
package unnamed;

public final class CargoCarHolder {
	public final LandscapeContext owner;
	public final float scale;
	public final DispatchListener refreshTask;
	public GroupActor container;
	public DisplayObject bodyView;
	public DisplayObject labelView;
	public DisplayObject topView;

	public CargoCarHolder(LandscapeContext owner, float scale) {
		this.owner = owner;
		this.scale = scale;
		refreshTask = new DispatchListener(this, 20);
	}

	public final GroupActor getContainer() {
		GroupActor container = this.container;
		if (container == null) {
			AppUtilsKt.throwUninitialized("container");
			throw null;
		}
		return container;
	}
}
