/*
 * Packs five SkyEdgePage callbacks into one NoArgAction. The action code given at construction
 * picks which static SkyEdgePage method invoke calls on the stored page, and that method's result
 * is returned.
 */
package unnamed;

import yo.lib.mp.window.edit.SkyEdgePage;

public final class SkyEdgePageGetter implements NoArgAction {
    public final int action;
    public final SkyEdgePage page;

    public SkyEdgePageGetter(SkyEdgePage page, int i) {
        this.action = i;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return SkyEdgePage.requestSaveOnRelease(this.page);
            case 1:
                return SkyEdgePage.createHorizonButton(this.page);
            case 2:
                return SkyEdgePage.createEraseSkyManuallyButton(this.page);
            case 3:
                return SkyEdgePage.requestSaveOnPress(this.page);
            // Any code outside 0 to 3, including negatives, opens the horizon page.
            default:
                return SkyEdgePage.openHorizonPage(this.page);
        }
    }
}
