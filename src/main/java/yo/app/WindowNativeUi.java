package yo.app;

import unnamed.AndroidWindow;

/**
 * The native UI that every Android window makes for itself.
 */
public final class WindowNativeUi extends AndroidNativeUi {

    public WindowNativeUi(AndroidWindow window) {
        super(window);
    }
}
