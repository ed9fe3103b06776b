/*
 * A two-argument composable lambda whose behavior is chosen by variant. Variant 0 shows a content
 * screen for a model and adapter. Variant 1 launches two remembered view effects and then renders
 * the host content. The composer and the changed bitmask arrive as the two arguments, and the
 * result is always the unit value.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeLambdaHolder extends FunctionBase2 implements BinaryFunction {
	public final Object extra;
	public final ComposableContent content;
	public final int variant;
	public final Object arg;

	public ComposeLambdaHolder(ContentModel model, MultiModeAdapter adapter, ComposableContent content, int flags) {
		super(2);
		this.variant = 0;
		this.arg = model;
		this.extra = adapter;
		this.content = content;
	}

	public ComposeLambdaHolder(ComposeViewLifecycle lifecycle, ViewTreeOwners host, ComposableContent content) {
		super(2);
		this.variant = 1;
		this.arg = lifecycle;
		this.extra = host;
		this.content = content;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		switch (this.variant) {
			case 0: {
				Composer composer = (Composer)composerArg;
				((Number)changedArg).intValue();
				// The incoming changed mask is read but not passed on; a fixed mask from
				// updateChangedFlags(1) goes to the screen.
				ContentScreens.show((ContentModel)this.arg, (MultiModeAdapter)this.extra, this.content, composer, EasingBase.updateChangedFlags(1));
				return UnitValue.INSTANCE;
			}
			default: {
				Composer composer = (Composer)composerArg;
				int changed = ((Number)changedArg).intValue();
				ComposeViewLifecycle lifecycle = (ComposeViewLifecycle)this.arg;
				// The body runs unless the low two bits equal 2 and shouldExecute agrees; bit 1 is
				// passed as the force flag.
				boolean shouldRun = (changed & 3) != 2;
				int forceFlag = changed & 1;
				Composer composerImpl = composer;
				if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
					ComposeHostView view = lifecycle.view;
					boolean firstChanged = composerImpl.changedInstance(lifecycle);
					Object firstEffect = composerImpl.rememberedValue();
					Object empty = SharedConstants.instance;
					// Each effect is rebuilt when the lifecycle instance changed or nothing was
					// remembered yet. The two remember steps must stay in this order, since each
					// rememberedValue reads the next remembered slot.
					if (firstChanged || firstEffect == empty) {
						firstEffect = new ViewEffectTask(lifecycle, null, 0);
						composerImpl.updateRememberedValue(firstEffect);
					}

					// Both effects are launched against the view; they differ only in the mode
					// passed to ViewEffectTask, 0 or 1.
					InputStreamSource.launchEffect((BinaryFunction)firstEffect, composerImpl, view);
					boolean secondChanged = composerImpl.changedInstance(lifecycle);
					Object secondEffect = composerImpl.rememberedValue();
					if (secondChanged || secondEffect == empty) {
						secondEffect = new ViewEffectTask(lifecycle, null, 1);
						composerImpl.updateRememberedValue(secondEffect);
					}

					InputStreamSource.launchEffect((BinaryFunction)secondEffect, composerImpl, view);
					((ViewTreeOwners)this.extra).render(view, this.content, composerImpl, 0);
				} else {
					// Skipping leaves the previous composition in place.
					composerImpl.skipToGroupEnd();
				}

				return UnitValue.INSTANCE;
			}
		}
	}
}
