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
}
