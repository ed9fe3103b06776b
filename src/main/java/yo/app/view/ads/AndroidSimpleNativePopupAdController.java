package yo.app.view.ads;

import unnamed.MainFragment;

/**
 * Stand-in for the simple native popup ad of the main window (see AndroidNativePopupAdController).
 */
public final class AndroidSimpleNativePopupAdController extends AndroidNativePopupAdController {
    public final MainFragment fragment;

    public AndroidSimpleNativePopupAdController(MainFragment fragment) {
        this.fragment = fragment;
    }
}
