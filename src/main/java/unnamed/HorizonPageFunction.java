/*
 * Wraps one of two HorizonPage actions as a no-argument callback. Mode 0 runs the touch-end
 * handler, and any other mode requests a save on GL start. invoke returns whatever that call
 * returns.
 */
package unnamed;

import yo.lib.mp.window.edit.HorizonPage;

public final class HorizonPageFunction implements NoArgAction {

    public final int mode;
    public final HorizonPage page;

    public HorizonPageFunction(HorizonPage horizonPage, int arg) {
        this.mode = arg;
        this.page = horizonPage;
    }

    @Override
    public final Object invoke() {
        HorizonPage horizonPage = this.page;
        switch (mode) {
            case 0:
                return HorizonPage.callOnTouchEndLambda(horizonPage);
            default:
                return HorizonPage.callRequestSaveOnGlStart(horizonPage);
        }
    }
}
