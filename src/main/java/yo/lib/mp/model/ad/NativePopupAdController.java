/*
 * Abstract popup ad dialog contract: open state, opening with an optional callback, and disposal;
 * openDialog() passes a null callback.
 */
package yo.lib.mp.model.ad;

import unnamed.NoArgAction;

public abstract class NativePopupAdController {
    public abstract boolean isOpen();

    public abstract void setOpen(boolean open);

    public abstract void openDialog(NoArgAction callback);

    public abstract void dispose();

    public final void openDialog() {
        this.openDialog(null);
    }

}
