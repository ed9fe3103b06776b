/*
 * Mode 0 builds a TextField from the host's text style and the AngleMath selection, with alignment
 * set to 0, and returns it; any other mode resets the owner's view, calls update on the owner and
 * returns UnitValue.
 */
package unnamed;

import java.util.HashMap;

/**
 * No-argument action bound to a LocationDisplayController; the mode selects the action.
 */
public final class ProviderInvoker implements NoArgAction {
	public final int mode;
	public final LocationDisplayController owner;

	public ProviderInvoker(LocationDisplayController owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		switch (mode) {
			case 0: {
				TextStyle typography = this.owner.getHost().getTextStyle();
				HashMap localHashMap = Stage.instancesByThread;
				SelectionHolder f = AngleMath.getInstance().getSelection();
				TextField invoke = new TextField(f, typography);
				invoke.alignment = 0;
				return invoke;
			}
			default:
				owner.getView().reset();
				owner.update();
				return UnitValue.INSTANCE;
		}
	}

}
