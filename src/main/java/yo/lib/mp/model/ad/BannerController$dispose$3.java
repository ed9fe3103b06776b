/*
 * Wraps BannerController.onScreenOff for one controller as a no-argument action; dispose passes a
 * new instance to ScreenStateHolder.disabledFlag.remove, and invoke calls onScreenOff and then
 * returns UnitValue.INSTANCE.
 */
package yo.lib.mp.model.ad;

import unnamed.NoArgAction;
import unnamed.ClassFunctionReference;
import unnamed.UnitValue;

final class BannerController$dispose$3
extends ClassFunctionReference
implements NoArgAction {
    public BannerController$dispose$3(Object bannerController) {
        super(0, 0, BannerController.class, bannerController, "onScreenOff", "onScreenOff()V");
    }

    public final void invokeTarget() {
        ((BannerController) this.receiver).onScreenOff();
    }

    @Override
    public Object invoke() {
        this.invokeTarget();
        return UnitValue.INSTANCE;
    }
}
