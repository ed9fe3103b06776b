package unnamed;

/**
 * The wait screen controller's screen switch (NativePickPhotoPage reads it as
 * WaitScreenController.switcher): it holds the wait screen widget and shows it over the
 * landscape on request.
 */
public final class ScreenSwitcher {
    /** The wait screen controller this switch belongs to. */
    public final TargetInfo owner;
    /** The wait screen; the controller's own widget, set when the controller is made. */
    public WaitScreenWidget waitScreen;

    public ScreenSwitcher(TargetInfo owner, WaitScreenWidget waitScreen) {
        this.owner = owner;
        this.waitScreen = waitScreen;
    }

    /** Shows the given screen at once, with no fade; the controller's own widget marks it running. */
    public final void showScreen(WaitScreenWidget screen) {
        if (screen == this.owner.widget) {
            this.owner.start();
            return;
        }
        screen.cancelFade();
        screen.setAlpha(1.0f);
        screen.setVisible(true);
    }
}
