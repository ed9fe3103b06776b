/*
 * Builds Sheep actors for a flock part. Each create call looks up the "SheepShape" display object,
 * sets its pivot mode, and wraps it in a Sheep with the owner's flock and landscape view at scale
 * 1. The sheep is given the owner's projector inside an IdentityScale. The owner's flock and
 * projector must both be set before create is called.
 */
package unnamed;

import yo.lib.gl.effect.sheep.Sheep;
import yo.lib.gl.effect.sheep.SheepFlock;

public final class SheepFactory implements SheepFlock.ActorFactory {
    public final SheepFlockPart owner;

    public SheepFactory(SheepFlockPart sheepFlockPart) {
        this.owner = sheepFlockPart;
    }

    @Override // yo.lib.gl.effect.sheep.SheepFlock.ActorFactory
    public final Sheep create() {
        SheepFlockPart sheepFlockPart = this.owner;
        DisplayObject renderNodeH = sheepFlockPart.findDob("SheepShape");
        renderNodeH.getClass();
        ((ScalableDisplayObject) renderNodeH).pivotMode = 2;
        SheepFlock sheepFlock = sheepFlockPart.flock;
        // An unset flock, or later an unset projector, goes to throwUninitialized, so create
        // returns only a fully configured sheep.
        if (sheepFlock == null) {
            RuntimeHelpers.throwUninitialized("flock");
            throw null;
        }
        Sheep sheep = new Sheep(sheepFlock, sheepFlockPart.getLandscapeView(), renderNodeH);
        sheep.setScale(1.0f);
        StageProjector stageProjector = sheepFlockPart.projector;
        if (stageProjector != null) {
            sheep.setProjector(new IdentityScale(stageProjector));
            return sheep;
        }
        RuntimeHelpers.throwUninitialized("projector2d");
        throw null;
    }
}
