package yo.app.view.ads;

import unnamed.AndroidWindow;
import unnamed.InterstitialCallback;

/**
 * Stand-in for the popup (interstitial) ads of a window: ads are not part of this build, so no ad
 * is ever loaded or shown, and a request to show one ends at once as if it were closed.
 */
public final class PopupAdController {
    public final AndroidWindow window;
    public boolean started;

    public PopupAdController(AndroidWindow window) {
        this.window = window;
    }

    public final void start() {
        this.started = true;
    }

    /**
     * A show request has no ad to show, so nothing opens over the window.
     */
    public final void requestShow() {
        this.started = true;
    }

    public final void showYoInterstitial(InterstitialCallback callback) {
        callback.invoke();
    }

    public final void dispose() {
        this.started = false;
    }
}
