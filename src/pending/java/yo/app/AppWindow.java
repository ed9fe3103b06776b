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

    /** The window's HUD screen (YoWindowApp.getHudScreen), which the tutorials drive. */
    public final unnamed.HudScreenBase getHudScreen() {
        return this.window.getHudScreen();
    }
}
