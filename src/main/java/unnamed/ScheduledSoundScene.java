package unnamed;

/**
 * Drives a movie clip through this script's lifecycle, restoring the clip on cancel or dispose.
 */
public final class ScheduledSoundScene extends Script {
    public Listener pendingAnimation;
    public final MovieClipPlayer controller;
    public int direction;
    public final SceneHolder listener;
    /**
     * While preloading, the clip is held on the settings frame each frame (framesToWait -1), or
     * counts framesToWait frames down and is then ready (onReady). Nothing starts a preload yet.
     */
    public boolean isPreloading;
    public int framesToWait = -1;
    public int settings;

    public ScheduledSoundScene(MovieClipPlayer player) {
        this.controller = player;
        this.direction = 1;
        this.listener = new SceneHolder(this, 0);
    }

    /** The preload has waited its frames: the clip plays on from here. */
    public final void onReady() {
        this.isPreloading = false;
    }

    @Override
    public final void onCancelled() {
        // Unpauses the clip and detaches the listener, so the clip no longer reports to this
        // finished script.
        this.controller.setPaused(false);
        this.controller.listener = null;
    }

    @Override
    public final void onDispose() {
        this.controller.setPaused(false);
        this.controller.listener = null;
    }

    @Override
    public final void onEnabledChanged(boolean z) {
        // Enable changes are ignored until the script is running.
        if (!this.running) {
            return;
        }

        this.controller.setPaused(z);
    }

    @Override
    public final void onStartRequest() {
        MovieClipPlayer controller = this.controller;
        // A forward clip starts at the first frame, and otherwise at the last frame.
        if (controller.forward) {
            controller.gotoStartFrame();
        } else {
            controller.gotoEndFrame();
        }
        controller.listener = this.listener;
        // A direction of -1 switches the clip to ping-pong playback.
        if (this.direction == -1) {
            controller.pingPong = true;
        }

        controller.setPaused(this.paused);
    }

}
