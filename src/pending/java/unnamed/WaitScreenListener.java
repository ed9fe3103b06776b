package unnamed;

/**
 * The wait screen's listeners; kind picks the job: 0 and 2 check again whether the wait is over
 * (the indicator's progress state, the wait source's progress), 1 follows the stage's size, 3 is a
 * tick of the fade, which takes alphaFactor seconds from startAlpha to targetAlpha and then reports
 * success.
 */
public final class WaitScreenListener implements EventHandler5 {
    public final WaitScreenWidget owner;
    public final int kind;

    public WaitScreenListener(WaitScreenWidget owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        WaitScreenWidget owner = this.owner;
        switch (this.kind) {
            case 1: {
                Stage stage = owner.requireStage();
                owner.setSize(stage.stageWidth, stage.stageHeight);
                return;
            }
            case 3: {
                float duration = owner.alphaFactor * 1000.0F;
                float fraction = Math.min(1.0F, (System.currentTimeMillis() - owner.animationStart) / duration);
                owner.setAlpha(owner.startAlpha + (owner.targetAlpha - owner.startAlpha) * fraction);
                if (fraction >= 1.0F) {
                    owner.isAnimating = false;
                    owner.fadeTimer.stop();
                    owner.fadeTimer.tickSignal.remove(this);
                    owner.notifyFinished(true);
                }
                return;
            }
            default:
                owner.updateFinished();
        }
    }
}
