package unnamed;

public final class HolderWrapper extends ItemHolderBase {
	/**
	 * Passes the holder straight to the base class.
	 */
	public HolderWrapper(HolderSource holder) {
		super(holder);
	}
}
