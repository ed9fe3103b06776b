/*
 * Wraps one of four static BannerController handlers as an Invoker, chosen by the index given at
 * construction. invoke runs that handler on the stored controller and returns its result.
 */
package unnamed;

import yo.lib.mp.model.ad.BannerController;

public final class BannerControllerCall implements Invoker {
    public final int index;
    public final BannerController controller;

    public BannerControllerCall(BannerController controller, int index) {
        this.index = index;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return BannerController.handleLoadRepeat(this.controller);
            case 1:
                return BannerController.handleLicenseChange(this.controller);
            case 2:
                return BannerController.handleSettingsChange(this.controller);
            // Any index other than 0, 1 or 2, negative ones included, runs the remote config
            // handler.
            default:
                return BannerController.handleRemoteConfigChange(this.controller);
        }
    }
}
