/*
 * Picks one of two static AppOpenAdOwner helpers by mode and runs it on the stored owner when
 * invoked: mode 0 runs autoRepeaterToLoad$lambda$0, and any other value runs
 * adProviderQueue_delegate$lambda$0.
 */
package unnamed;

import yo.lib.mp.model.ad.AppOpenAdOwner;

public final class AppOpenAdOwnerSupplier implements NoArgAction {
    public final int mode;
    public final AppOpenAdOwner owner;

    public AppOpenAdOwnerSupplier(AppOpenAdOwner appOpenAdOwner, int i) {
        this.mode = i;
        this.owner = appOpenAdOwner;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        AppOpenAdOwner appOpenAdOwner = this.owner;
        // The helper's return value is passed straight back to the caller.
        switch (i) {
            case 0:
                return AppOpenAdOwner.autoRepeaterToLoad$lambda$0(appOpenAdOwner);
            default:
                return AppOpenAdOwner.adProviderQueue_delegate$lambda$0(appOpenAdOwner);
        }
    }
}
