package unnamed;

public abstract class SharedGenerator {
	/**
	 * Holds one static ShapeAppearance, created when the class is initialized.
	 */
	public static final ShapeAppearance sharedGenerator = new ShapeAppearance(0, new SwitchSupplier2(26));
}
