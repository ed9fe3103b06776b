/*
 * Drives an actor across the world. Each tick moves it by its horizontal velocity, spins the
 * "shatun" child while reversed is true, and flips reversed whenever a random countdown runs out.
 * onStartRequest marks the actor busy, finds the child and may arm the countdown. Reaching limit
 * clamps the position and finishes the script.
 */
package unnamed;

public final class ShatunScript extends ActorScript {
    public DisplayObject shatun;
    public final ShatunConfig config;
    public float limit;
    /**
     * Countdown in the same units as tick deltas; -1 means disarmed.
     */
    public float timer;
    public boolean reversed;

    public ShatunScript(Actor var1, ShatunConfig var2) {
        super(var1);
        config = var2;
        // NaN turns off the position limit in onTick.
        limit = Float.NaN;
        timer = -1.0F;
        reversed = true;
    }

    public final void resetTimer() {
        if (reversed) {
            timer = RandomPicks.lerpRandom(2.0F, 8.0F, Float.NaN) * 1000.0F;
            return;
        }
        timer = RandomPicks.lerpRandom(2.0F, 8.0F, Float.NaN) * 1000.0F;
    }

    public final void applyFlags() {
        // The body is active only while the script is enabled and reversed is true.
        context.getBody().active = enabled && reversed;
    }

    @Override
    public final void onFinishing() {
        if (isFinished()) {
            return;
        }
        Actor var1 = context;
        var1.busy = false;
        var1.exited();
    }

    @Override
    public final void onEnabledChanged(boolean var1) {
        if (context.isDisposed()) {
            return;
        }
        applyFlags();
    }

    @Override
    public final void onStartRequest() {
        Actor var1 = context;
        var1.busy = true;
        shatun = config.container.getChildByName("shatun");
        ((PersonAvatar) var1.getBody()).reset();
        applyFlags();
        // When nextFloat2() is below 0.8 the countdown may be armed; threshold is 0 times
        // baseDepth, so for a finite scale this needs a depth above 0.
        if (RandomGenerator.PROVIDER.nextFloat2() < 0.8) {
            float depth = var1.depth;
            float threshold = 0.0F * var1.baseDepth;
            if (depth > var1.getScale() * threshold) {
                resetTimer();
            }
        }
    }

    @Override
    public final void onTick(long var1) {
        PhysicsBodyActor var4 = this.actor;
        float worldX = var4.getWorldX();
        float vx = var4.vx;
        float delta = var1;
        var4.setWorldX(vx * delta + worldX);
        if (reversed) {
            DisplayObject var7 = shatun;
            if (var7 == null) {
                Intrinsics.throwUninitialized("shatun");
                throw null;
            }
            if (var7 == null) {
                Intrinsics.throwUninitialized("shatun");
                throw null;
            }
            float rotation = var7.getRotation();
            var7.setRotation(config.rotationSpeed * delta + rotation);
        }

        float var6 = timer;
        // -1 skips the countdown. For example, a timer of 500 with a delta of 16 leaves 484; once
        // it drops below 0, reversed flips and a new duration is drawn.
        if (var6 != -1.0F && (timer = var6 - delta) < 0.0F) {
            reversed = !reversed;
            applyFlags();
            resetTimer();
        }

        if (!Float.isNaN(limit)) {
            // For direction 1 the limit is a lower bound, otherwise an upper bound; crossing it
            // snaps the actor onto the limit and finishes the script.
            if (var4.getDirection() == 1) {
                if (var4.getWorldX() < limit) {
                    var4.setWorldX(limit);
                    finish();
                }
            } else if (var4.getWorldX() > limit) {
                var4.setWorldX(limit);
                finish();
            }
        }
    }
}
