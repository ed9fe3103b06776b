package yo.app.view.ads;

import unnamed.NoArgAction;

import yo.lib.mp.model.ad.NativePopupAdController;

/**
 * Stand-in for the native popup ad of a window: ads are not part of this build, so the dialog
 * never opens and its callback runs at once.
 */
public class AndroidNativePopupAdController extends NativePopupAdController {
    public boolean open;

    @Override
    public final boolean isOpen() {
        return this.open;
    }

    @Override
    public final void setOpen(boolean open) {
        this.open = open;
    }

    @Override
    public final void openDialog(NoArgAction callback) {
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void dispose() {
        this.open = false;
    }
}
