/*
 * Landscape actor for a cat that gets a scaled size when added and plays its sound on tap. On tap
 * it also shrinks the actor held by its SitUpBehavior script, first restarting that script if it
 * is in state 2. Its tick advances an active body before running the base tick.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class CatActor2 extends AbstractLandscapeActor {
    /**
     * Only max is read here: doTap multiplies the target's scale by 0.12.
     */
    public static final FloatRange SCALE_RANGE = new FloatRange(0.02f, 0.12f);

    public CatActor2(Scene creatureContext) {
        super(creatureContext);
    }

    @Override
    public final void doAdded() {
        super.doAdded();
        // Width and height come from two separate randomScale calls, each multiplied by 10.
        setSizeAndHitRect(DeviceQuirks.randomScale() * ((float) 10), DeviceQuirks.randomScale() * ((float) 10));
    }

    /** The cat answers a tap with its sound, as the street people do on a tap (Actor.doTap). */
    public final void prepareTap() {
        playSound();
    }

    @Override
    public final void doTap(TouchEvent touchEvent) {
        prepareTap();
        Script script = getScript();
        if (script instanceof SitUpBehavior) {
            SitUpBehavior sitUpBehavior = (SitUpBehavior) script;
            if (sitUpBehavior.state == 2) {
                sitUpBehavior.restart();
            }
            AbstractLandscapeActor target = sitUpBehavior.contentView;
            // A scale of 1.0 becomes 0.12. Each tap reads the current scale, so a second tap gives
            // 0.0144.
            float max = SCALE_RANGE.max * target.getScale();
            target.setScaleX(max);
            target.setScaleY(max);
            target.setScale(max);
            return;
        }
        // Any other script only logs a severe message; the sound has already played by this point.
        MpLoggerKt.severe("Cat.onMouseDown() Not a browse script");
    }

    @Override
    public final void tick(long j) {
        // A disposed actor skips both the body update and the base tick.
        if (!isDisposed()) {
            if (getBody().active) {
                getBody().update(j);
            }
            super.tick(j);
        }
    }
}
