/*
 * Handles events for a wait screen widget, with kind choosing the reaction: kinds 0 and 2 call
 * updateFinished, kind 1 fits a visible widget to its stage, and any other kind advances a timed
 * alpha fade, ending it and reporting completion once it reaches the target.
 */
package unnamed;

public final class WaitScreenListener implements EventHandler5 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ WaitScreenWidget target;

    public /* synthetic */ WaitScreenListener(WaitScreenWidget waitScreenWidget, int i) {
        this.kind = i;
        this.target = waitScreenWidget;
    }

    @Override // unnamed.EventHandler5
    public final void onEvent(Object obj) {
        int i = this.kind;
        WaitScreenWidget waitScreenWidget = this.target;
        switch (i) {
            case 0:
                break;
            case 1:
                if (waitScreenWidget.isVisible()) {
                    Stage stage = waitScreenWidget.getStage();
                    if (stage != null) {
                        waitScreenWidget.setSize(stage.width, stage.height);
                        waitScreenWidget.validate();
                        return;
                    }
                    // A visible widget without a stage is an error here.
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
                return;
            case 2:
                break;
            default:
                int token = CompilerDirectives.token;
                long currentTimeMillis = System.currentTimeMillis();
                long j = waitScreenWidget.animationStart;
                // If the clock reads earlier than the recorded start, the start is reset so
                // elapsed time never goes negative.
                if (currentTimeMillis < j) {
                    j = currentTimeMillis;
                    waitScreenWidget.animationStart = currentTimeMillis;
                }
                // Fade progress: with alphaFactor 0.5 the fade lasts 500 ms, so 250 ms elapsed
                // gives 0.5.
                float f2 = ((float) (currentTimeMillis - j)) / (waitScreenWidget.alphaFactor * 1000.0f);
                float f;
                boolean z = false;
                // Progress is capped at 1, which also marks the fade as done.
                if (f2 > 1.0f) {
                    f = 1.0f;
                    z = true;
                } else {
                    f = f2;
                }
                float f3 = waitScreenWidget.startAlpha;
                // Linear blend: startAlpha 0 and targetAlpha 1 at progress 0.5 give alpha 0.5.
                waitScreenWidget.setAlpha(f3 + ((waitScreenWidget.targetAlpha - f3) * f));
                if (z) {
                    waitScreenWidget.isAnimating = false;
                    RsTimer rsTimer2 = waitScreenWidget.fadeTimer;
                    // Stopping the timer and detaching fadeTask ends the ticks before completion
                    // is reported.
                    rsTimer2.stop();
                    rsTimer2.tickSignal.removeListener(waitScreenWidget.fadeTask);
                    waitScreenWidget.notifyFinished(true);
                    return;
                }
                return;
        }
        waitScreenWidget.updateFinished();
    }
}
