/*
 * DimensionNode subclass that passes its ConstraintWidgetBase straight to the superclass.
 */
package unnamed;

public final class HolderWrapper extends DimensionNode {
	public HolderWrapper(ConstraintWidgetBase holder) {
		super(holder);
	}
}
