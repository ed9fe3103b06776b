/*
 * One callable class holding two transition-spec lambdas, chosen by index. Each maps an enter/exit
 * state pair to a spec, reading the owner node's enter and exit data.
 */
package unnamed;

public final class TransitionTrackFunction extends ComposableLambdaBase implements Callback2 {
    /**
     * Selects what invoke returns: 0 gives the size-change spec, and any other value gives
     * DefaultFlows.blackColorFlow whatever the pair.
     */
    public final int index;
    public final AnimatedTextLayoutNode owner;

    public TransitionTrackFunction(AnimatedTextLayoutNode owner, int i) {
        super(1);
        this.index = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        AnimatedTextLayoutNode node = this.owner;
        switch (i) {
            case 0:
                Pair2 pair = (Pair2) obj;
                androidx.compose.animation.EnterExitState preEnter = androidx.compose.animation.EnterExitState.PreEnter;
                androidx.compose.animation.EnterExitState visible = androidx.compose.animation.EnterExitState.Visible;
                EmptyMarker2 spec = null;
                // PreEnter to Visible uses the enter transition's changeSize spec, and Visible to
                // PostExit uses the exit transition's. A missing changeSize, a null spec or any
                // other pair falls back to DefaultFlows.whiteColorFlow; for example, Visible to
                // PreEnter matches neither and gets whiteColorFlow.
                if (pair.matches(preEnter, visible)) {
                    ChangeSizeData sizeData = node.enterState.data.changeSize;
                    if (sizeData != null) {
                        spec = sizeData.animationSpec;
                    }
                } else {
                    androidx.compose.animation.EnterExitState visible2 = androidx.compose.animation.EnterExitState.Visible;
                    androidx.compose.animation.EnterExitState postExit = androidx.compose.animation.EnterExitState.PostExit;
                    if (pair.matches(visible2, postExit)) {
                        ChangeSizeData sizeData2 = node.exitState.data.changeSize;
                        if (sizeData2 != null) {
                            spec = sizeData2.animationSpec;
                        }
                    } else {
                        spec = DefaultFlows.whiteColorFlow;
                    }
                }
                return spec == null ? DefaultFlows.whiteColorFlow : spec;
            default:
                Pair2 pair2 = (Pair2) obj;
                androidx.compose.animation.EnterExitState preEnter2 = androidx.compose.animation.EnterExitState.PreEnter;
                androidx.compose.animation.EnterExitState visible3 = androidx.compose.animation.EnterExitState.Visible;
                EmptyMarker2 flow;
                // Every branch here assigns blackColorFlow; the enter and exit data read in the
                // first two branches do not change the result.
                if (pair2.matches(preEnter2, visible3)) {
                    TransitionData2 data = node.enterState.data;
                    flow = DefaultFlows.blackColorFlow;
                } else {
                    androidx.compose.animation.EnterExitState visible4 = androidx.compose.animation.EnterExitState.Visible;
                    androidx.compose.animation.EnterExitState postExit2 = androidx.compose.animation.EnterExitState.PostExit;
                    if (pair2.matches(visible4, postExit2)) {
                        TransitionData2 data2 = node.exitState.data;
                        flow = DefaultFlows.blackColorFlow;
                    } else {
                        flow = DefaultFlows.blackColorFlow;
                    }
                }
                return flow;
        }
    }
}
