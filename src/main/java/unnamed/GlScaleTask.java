package unnamed;

/**
 * A scale gesture step (phase 0 scale, 1 begin, 2 end) handed to the GL thread, where the
 * surface's stage sends it to its scale listeners (Stage.onTouchEnd).
 */
public final class GlScaleTask implements Runnable {
    public final AppGlSurface host;
    public final ScaleChangeEvent event;
    public final int phase;

    public GlScaleTask(AppGlSurface host, ScaleChangeEvent event, int phase) {
        this.host = host;
        this.event = event;
        this.phase = phase;
    }

    @Override
    public final void run() {
        Stage stage = this.host.getStage();
        if (stage != null) {
            stage.onTouchEnd.dispatch(this.event);
        }
    }
}
