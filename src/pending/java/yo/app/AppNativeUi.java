package yo.app;

import unnamed.AndroidWindow;

/**
 * The native UI of an Android window; host is the window it serves.
 */
public abstract class AppNativeUi extends NativeUi {
    public final AndroidWindow host;

    public AppNativeUi(AndroidWindow window) {
        super(window);
        this.host = window;
    }
}
