package unnamed;

/**
 * One scheduled frame of the renderer; a cancelled job does not run its frame.
 */
public final class FrameJob {
    public final Renderer2 renderer;
    public boolean cancelled;

    public FrameJob(Renderer2 renderer) {
        this.renderer = renderer;
    }

    public final void run() {
        if (!this.cancelled && !this.renderer.disposed) {
            this.renderer.doFrame();
        }
    }

    public final void cancel() {
        this.cancelled = true;
    }
}
