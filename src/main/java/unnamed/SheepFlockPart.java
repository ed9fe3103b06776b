/*
 * Adds a randomly sized sheep flock to a landscape scene in every season except winter.
 * onStartShallow sets up a 2D stage projector scaled by the view's vector scale. onAttachShallow
 * needs that projector: it picks one of two outline areas, builds the flock and populates it.
 * onDetachHook disposes the flock, and flockStarted links attach and detach so that only a flock
 * that was started is disposed.
 */
package unnamed;

import yo.lib.gl.effect.sheep.SheepArea;
import yo.lib.gl.effect.sheep.SheepFlock;

public final class SheepFlockPart extends BaseScene {
    /**
     * These are flat number lists handed to SheepArea as its outline: ten values in the full area
     * and six in the small one.
     */
    public static final double[] SHEEP_AREA_FULL = {779.2, 470.20000000000005, 730.5, 494.65, 598.7, 475.20000000000005,
            712.7, 444.70000000000005, 769.7, 435.20000000000005};
    public static final double[] SHEEP_AREA_SMALL = {792.0, 419.5, 596.9, 468.25, 473.75, 432.0};
    public SheepFlock flock;
    public StageProjector projector;
    public boolean flockStarted;

    @Override
    public final void onStartShallow() {
        float vectorScale = this.getView().vectorScale;
        StageProjector created = this.projector = new StageProjector();
        // All projector extents scale with vectorScale; at scale 2, for example, the height and
        // originY are both 800.
        float height = 400.0f * vectorScale;
        created.setup(428.0f * vectorScale, 600.0f * vectorScale, 470.0f * vectorScale, height);
        StageProjector projector = this.projector;
        if (projector == null) {
            Checks.throwUninitialized("projector2d");
            throw null;
        }
        projector.originY = height;
        if (projector == null) {
            Checks.throwUninitialized("projector2d");
            throw null;
        }
        projector.flipY = false;
    }

    @Override
    public final void onAttachShallow() {
        // In winter nothing is created and flockStarted stays false, so the matching detach does
        // nothing.
        if (Checks.areEqual(this.getSeasonId(), "winter")) {
            return;
        }
        this.flockStarted = true;
        // The small outline is used when nextFloat falls below 0.2, and the full outline
        // otherwise.
        double[] outlinePoints = RandomGenerator.PROVIDER.nextFloat() < 0.2 ? SHEEP_AREA_SMALL : SHEEP_AREA_FULL;
        DataSeriesHolder outline = new DataSeriesHolder();
        outline.values = outlinePoints;
        SheepArea area = new SheepArea();
        area.setOutline(outline);
        (this.flock = new SheepFlock(this.getLandscape(), this.getContainer(), area)).setActorFactory(new SheepFactory(this));
        SheepFlock flock = this.flock;
        if (flock == null) {
            Checks.throwUninitialized("flock");
            throw null;
        }
        StageProjector projector = this.projector;
        // This requires onStartShallow to have run first; otherwise throwUninitialized fires.
        if (projector == null) {
            Checks.throwUninitialized("projector2d");
            throw null;
        }
        flock.setProjector(projector);
        SheepFlock flock1 = this.flock;
        if (flock1 == null) {
            Checks.throwUninitialized("flock");
            throw null;
        }
        flock1.setVectorScale(this.getView().vectorScale);
        // The flock gets a random number of sheep, drawn by randomInt with bounds 15 and 25.
        int count = ArrayUtil.randomInt(15, 25);
        SheepFlock flock2 = this.flock;
        if (flock2 == null) {
            Checks.throwUninitialized("flock");
            throw null;
        }
        flock2.populate(count);
    }

    @Override
    public final void onDetachHook() {
        // The guard makes dispose run once for each started flock and never after a winter attach.
        if (this.flockStarted) {
            SheepFlock flock = this.flock;
            if (flock == null) {
                Checks.throwUninitialized("flock");
                throw null;
            }
            flock.dispose();
            this.flockStarted = false;
            return;
        }
    }

    public SheepFlockPart(String path, int priority) {
        super(path, priority);
    }

}
