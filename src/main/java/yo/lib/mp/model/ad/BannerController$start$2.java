/*
 * Wraps BannerController.onScreenOn for one controller as a no-argument action; start adds an
 * instance to ScreenStateHolder.enabledFlag, and invoke calls onScreenOn and then returns
 * UnitValue.INSTANCE.
 */
package yo.lib.mp.model.ad;

import unnamed.NoArgAction;
import unnamed.ClassFunctionReference;
import unnamed.UnitValue;

final class BannerController$start$2
extends ClassFunctionReference
implements NoArgAction {
    public BannerController$start$2(Object bannerController) {
        super(0, 0, BannerController.class, bannerController, "onScreenOn", "onScreenOn()V");
    }

    public final void invokeTarget() {
        ((BannerController) this.receiver).onScreenOn();
    }

    @Override
    public Object invoke() {
        this.invokeTarget();
        return UnitValue.INSTANCE;
    }
}
