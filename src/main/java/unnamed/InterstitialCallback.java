package unnamed;

/**
 * Runs when the window's interstitial ad has closed: the window no longer shows a popup.
 */
public final class InterstitialCallback implements NoArgAction {
    public final AndroidWindow window;
    public final int kind;

    public InterstitialCallback(AndroidWindow window, int kind) {
        this.window = window;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.window.popupShowing = false;
        return UnitValue.INSTANCE;
    }
}
