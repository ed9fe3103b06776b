/*
 * Writes a pivot and size for one orientation into a landscape manifest. Mode 0 targets a
 * LandscapeInfo: it runs a mode 1 copy of this action through modifySealed on the info's manifest,
 * marks the manifest as changed in the info's delta, then applies the info. Mode 1 targets the
 * manifest itself and fills in the orientation info.
 */
package unnamed;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeManifest;

public final class ManifestEditAction implements NoArgAction {
    public final float height;
    public final int mode;
    public final int orientation;
    public final float pivotX;
    public final float pivotY;
    public final SealableThreadNode target;
    public final float width;

    public ManifestEditAction(SealableThreadNode manifest, int orientation, float pivotX, float pivotY, float width, float height, int i) {
        this.mode = i;
        target = manifest;
        this.orientation = orientation;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke() {
        final int i = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        SealableThreadNode $this$invoke = this.target;
        switch (i) {
            case 0:
                LandscapeInfo info = (LandscapeInfo) $this$invoke;
                SealableThreadNode manifest = info.getManifest();
                // The same class with mode 1 carries the values into the sealed-modification call.
                manifest.modifySealed(new ManifestEditAction(manifest, orientation, pivotX, pivotY, width, height, 1));
                info.requestDelta().setManifest(true);
                info.apply();
                return unitValue;
            default:
                LandscapeManifest landscapeManifest = (LandscapeManifest) $this$invoke;
                int orientation2 = orientation;
                LandscapeManifest.OrientationInfo orientationInfo = landscapeManifest.getOrientationInfo(orientation2);
                if (orientationInfo == null) {
                    // A missing orientation gets a new entry with pivot 0,0 and size 100 by 100,
                    // registered first and then overwritten below.
                    orientationInfo = new LandscapeManifest.OrientationInfo();
                    orientationInfo.setPivot(new Vector2(0.0f, 0.0f));
                    orientationInfo.setUndisclosedSize(new Size2(100.0f, 100.0f));
                    landscapeManifest.setOrientationInfo(orientation2, orientationInfo);
                }
                // Example: pivotX 12, pivotY 34, width 320 and height 200 leave the pivot at 12,34
                // and the size at 320 by 200.
                orientationInfo.getPivot().components[0] = this.pivotX;
                orientationInfo.getPivot().components[1] = this.pivotY;
                orientationInfo.getUndisclosedSize().width = this.width;
                orientationInfo.getUndisclosedSize().height = this.height;
                return unitValue;
        }
    }
}
