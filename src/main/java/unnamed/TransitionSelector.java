/*
 * Supplies the fade settings for a Compose enter/exit animation. Kind 0 receives a pair of
 * EnterExitState values. It returns the enter transition's fade spec for PreEnter to Visible and
 * the exit transition's fade spec for Visible to PostExit. Any other pair gets
 * DefaultFlows.nullStateFlow. Every other kind receives a single state and returns the alpha for
 * that state as a Float.
 */
package unnamed;

public final class TransitionSelector extends FunctionBase2 implements Callback2 {
	public final EnterTransition enterTarget;
	public final ExitTransition exitTarget;
	public final int kind;

	public TransitionSelector(EnterTransition enterHolder, ExitTransition exitHolder, int i) {
		super(1);
		this.kind = i;
		this.enterTarget = enterHolder;
		this.exitTarget = exitHolder;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.kind) {
			case 0:
				Pair2 pair = (Pair2) obj;
				androidx.compose.animation.EnterExitState transitionState = androidx.compose.animation.EnterExitState.PreEnter;
				androidx.compose.animation.EnterExitState transitionState2 = androidx.compose.animation.EnterExitState.Visible;
				if (pair.matches(transitionState, transitionState2)) {
					TransitionData transitionData = this.enterTarget.data.fade;
					ProviderFactory3 enterSpec;
					// The spec is read only when a fade is configured; a missing fade and a fade
					// without a spec both fall back to nullStateFlow.
					return (transitionData == null || (enterSpec = transitionData.animationSpec) == null) ? DefaultFlows.nullStateFlow : enterSpec;
				} else if (pair.matches(transitionState2, androidx.compose.animation.EnterExitState.PostExit)) {
					TransitionData transitionData2 = this.exitTarget.data.fade;
					ProviderFactory3 exitSpec;
					return (transitionData2 == null || (exitSpec = transitionData2.animationSpec) == null) ? DefaultFlows.nullStateFlow : exitSpec;
				} else {
					// Pairs other than the two handled above get no fade spec.
					return DefaultFlows.nullStateFlow;
				}
			default:
				androidx.compose.animation.EnterExitState transitionState3 = (androidx.compose.animation.EnterExitState) obj;
				int ordinal = transitionState3.ordinal();
				// Ordinals follow androidx.compose.animation.EnterExitState declaration order. With a transition configured,
				// the pre-enter and post-exit states start from 0 alpha. Without one, they stay
				// fully visible at 1.
				if (ordinal == 0) {
					return Float.valueOf(this.enterTarget.data.fade == null ? 1.0f : 0.0f);
				} else if (ordinal != 1) {
					if (ordinal == 2) {
						return Float.valueOf(this.exitTarget.data.fade == null ? 1.0f : 0.0f);
					}
					// Any ordinal beyond the three handled states goes to throwNoWhenBranch.
					Checks.throwNoWhenBranch();
					return null;
				} else {
					// The visible state is opaque whether or not either transition has a fade.
					return Float.valueOf(1.0f);
				}
		}
	}
}
