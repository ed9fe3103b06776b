package unnamed;

/**
 * A window's modal mode (YoWindowApp.getModeState): while it is active the guides stay paused
 * (BaseGuide.shouldShow), and they follow its changes through changeSignal.
 */
public final class ModeState {
    public boolean active;
    public final Signal changeSignal = new Signal(false);
}
