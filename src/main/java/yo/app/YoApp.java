package yo.app;

import unnamed.AndroidWindow;

/**
 * The native UI as the HUD's menu reaches it; mainHolder is the window that holds the main
 * fragment.
 */
public abstract class YoApp extends YoAppActivity {
    public final AndroidWindow mainHolder;

    public YoApp(AndroidWindow window) {
        super(window);
        this.mainHolder = window;
    }
}
