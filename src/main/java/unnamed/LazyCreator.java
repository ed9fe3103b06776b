/*
 * Defers building a sheet controller. Each invoke call constructs a fresh SheetController from the
 * four values captured at construction, so repeated calls return distinct instances that share the
 * same state and initializer.
 */
package unnamed;

public final class LazyCreator extends FunctionBase2 implements NoArgAction {
	public final boolean flag;

	public final UnitConverter converter;
	public final SheetState sheetState;
	public final ScopeInitializer initializer;

	public LazyCreator(boolean flag, UnitConverter converter, SheetState sheetState, ScopeInitializer initializer) {
		super(0);
		this.flag = flag;
		this.converter = converter;
		this.sheetState = sheetState;
		this.initializer = initializer;
	}

	@Override
	public final Object invoke() {
		SheetState sheetState = this.sheetState;
		ScopeInitializer initializer = this.initializer;
		boolean flag = this.flag;
		UnitConverter converter = this.converter;
		return new SheetController(flag, converter, sheetState, initializer);
	}
}
