/*
 * Runs one of three actions on a TimeBarView, chosen by kind. 0 returns the required stage's
 * renderer. 1 posts a kind-2 instance to the view's thread controller. Any other kind revalidates
 * the view, then marks its time axis initialized and invalidates it.
 */
package unnamed;

public final class StageRunnable implements NoArgAction {
    public final int kind;
    public final TimeBarView stage;

    public StageRunnable(TimeBarView timeBarView, int kind) {
        this.kind = kind;
        this.stage = timeBarView;
    }

    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        TimeBarView timeBarView = this.stage;
        switch (this.kind) {
            case 0:
                return timeBarView.requireStage().renderer;
            case 1:
                timeBarView.getThreadController().post(new StageRunnable(timeBarView, 2));
                return unitValue;
            default:
                timeBarView.invalidate();
                timeBarView.validate();
                TimeAxisLayer timeAxisLayer = timeBarView.timeAxis;
                timeAxisLayer.initialized3 = true;
                timeAxisLayer.invalidate();
                return unitValue;
        }
    }
}
