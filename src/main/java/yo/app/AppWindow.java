package yo.app;

import unnamed.AndroidWindow;

/**
 * The native UI under the name the landscape editor's pages cast it to; they reach the window
 * through its controller.
 */
public abstract class AppWindow extends AppController {

    public AppWindow(AndroidWindow window) {
        super(window);
    }

    /**
     * Runs the window's pending action after the TV landscape organizer returned: it clears the
     * action and closes the native window that was opened for the organizer
     * (YoWindowApp.afterNativeWindowClosed, the counterpart of TvFragment.destroyWindow's open).
     */
    public static void runPendingAction(unnamed.YoWindowApp win) {
        win.pendingAction = 0;
        unnamed.YoWindowApp.afterNativeWindowClosed(win);
    }

    /** The window's HUD screen (YoWindowApp.getHudScreen), which the tutorials drive. */
    public final unnamed.HudScreenBase getHudScreen() {
        return this.window.getHudScreen();
    }
}
