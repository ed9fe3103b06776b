/*
 * Deferred update of a landscape manifest's default view: type 0 clears its sky-auto-masked flag
 * and any other type sets it. Each call returns the Unit instance.
 */
package unnamed;

import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.window.edit.NativeSkyCutoutPage;

public final class SkyMaskTask implements NoArgAction {

    public final int actionType;
    public final LandscapeManifest manifest;

    /**
     * The type is fixed at construction, so one instance always performs the same update.
     */
    public SkyMaskTask(LandscapeManifest landscapeManifest, int i) {
        this.actionType = i;
        this.manifest = landscapeManifest;
    }

    @Override
    public final Object invoke() {
        int i = this.actionType;
        LandscapeManifest landscapeManifest = this.manifest;
        switch (i) {
            case 0:
                landscapeManifest.getDefaultView().setWasSkyAutoMasked(false);
                return UnitValue.INSTANCE;
            default:
                // NativeSkyCutoutPage's doStart lambda: the sky mask was made automatically.
                landscapeManifest.getDefaultView().setWasSkyAutoMasked(true);
                return UnitValue.INSTANCE;
        }
    }
}
