/*
 * A no-argument action with two modes fixed by its constructor. Mode 0 moves a bottom sheet
 * between anchors using coroutines, and mode 1 passes stored arguments to a dialog wrapper's
 * updateParameters. The shared owner, p1 and p2 fields hold different types in each mode, and
 * invoke casts them back to match.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class ExpandSheetJob
extends FunctionBase2
implements NoArgAction {
	public final int state;
	public final Object owner;
	public final NoArgAction scope;
	public final Object p2;
	public final Object p1;

	@Override
	public final Object invoke() {
		int i = this.state;
		UnitValue unitValue = UnitValue.INSTANCE;
		Object p1 = this.p1;
		Object p2 = this.p2;
		NoArgAction action = this.scope;
		switch (i) {
			case 0: {
				NpSource npSource = (NpSource)p2;
				SheetController holder = (SheetController)this.owner;
				AnimatedValueState animatedValueState = (AnimatedValueState)p1;
				// Collapse to the partially expanded anchor when the sheet is fully expanded and has one
				if ((SheetState)((androidx.compose.runtime.State)holder.dragState.getCategoryToken()).getValue() == SheetState.Expanded
						&& holder.dragState.getState().anchors.containsKey(SheetState.PartiallyExpanded)) {
					// On this collapse path the stored action is not run.
					CoroutineUtils.launch(npSource, null, new FadeOutCoroutine(animatedValueState, null, 1), 3);
					CoroutineUtils.launch(npSource, null, new PhaseCoroutine(holder, null, 0), 3);
					return unitValue;
				}
				// Otherwise the phase coroutine runs with 1, and a callback built from the stored
				// action is attached to the completion of the launched job.
				CoroutineUtils.launch(npSource, null, new PhaseCoroutine(holder, null, 1), 3).invokeOnCompletion(new CallbackBridge(0, action));
				return unitValue;
			}
			default: {
				((SheetDialogWrapper)this.owner).updateParameters(action, (InheritFlag)p2, (LayoutDirection)p1);
				return unitValue;
			}
		}
	}

	public ExpandSheetJob(SheetDialogWrapper dialog, NoArgAction noArgAction, InheritFlag inheritFlag, LayoutDirection layoutDirection) {
		super(0);
		this.state = 1;
		this.owner = dialog;
		this.scope = noArgAction;
		this.p2 = inheritFlag;
		this.p1 = layoutDirection;
	}

	/**
	 * Mode 0 stores the scope in p2 and the animated state in p1, matching the casts in invoke.
	 */
	public ExpandSheetJob(SheetController holder, NpSource npSource, AnimatedValueState animatedValueState, NoArgAction noArgAction) {
		super(0);
		this.state = 0;
		this.owner = holder;
		this.p2 = npSource;
		this.p1 = animatedValueState;
		this.scope = noArgAction;
	}
}
