package unnamed;

/**
 * Runs on a window's GL thread after the licence changed (UiActionTask kind 6): unless the window
 * is gone, its landscape presenter refreshes, so locked and unlocked parts follow the licence.
 */
public final class LandscapeListenerTask implements Task2 {
    public final AndroidWindow window;

    public LandscapeListenerTask(AndroidWindow window) {
        this.window = window;
    }

    @Override
    public final void run() {
        if (!this.window.disposed) {
            this.window.getGlView().getLandscapeNest().refresh();
        }
    }
}
