/*
 * Counts down a random delay on the stage ticker, and each time it runs out, draws a new delay and
 * launches a MouseSprite toward a newly chosen target. onAttachShallow sets the first delay, may
 * spawn one sprite at once, and subscribes tick; onDetachHook unsubscribes it.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class SpawnTimer extends LandscapePart {
    public long remainingMillis;

    public final void computeDuration() {
        float rnd = RandomGenerator.PROVIDER.nextFloat2();
        // The draw is scaled by 0.5 / 0.01 × 60000 = 3,000,000, so a draw of 0.2 gives 600,000 ms;
        // a draw of 0 leaves the timer at 0, which tick treats as idle.
        float situation = rnd * 0.5f / 0.01f * 60000.0f;
        boolean debugLogged = AnalyticsAsserts.debugLogged;
        remainingMillis = (long) (situation / 1.0f);
    }

    public final void tick(long dt) {
        // Zero means no countdown is running; it is also the field's default when onAttachShallow
        // skipped computeDuration.
        if (remainingMillis == 0) {
            return;
        }
        long value = remainingMillis - dt;
        remainingMillis = value;
        // When the countdown runs out, restart it and spawn a new target.
        if (remainingMillis <= 0) {
            // Example: 500 ms left and dt 800 give -300, which is reset to 0 before a new delay is
            // drawn.
            remainingMillis = 0;
            computeDuration();
            MouseSprite task = new MouseSprite(this);
            task.loadSpineWithCallback(new MouseSession(computeSpawnState()), null);
        }
    }

    @Override
    public final void onAttachShallow() {
        boolean debug = ((Boolean) AnalyticsAsserts.onState.value).booleanValue();
        // When the onState flag is true, no delay is set, so tick stays idle even though it is
        // still subscribed.
        if (!debug) {
            computeDuration();
            float rnd = RandomGenerator.PROVIDER.nextFloat2();
            float oddsFactor = 0.01f;
            // Spawns a sprite at once only when the draw is below 0.01, giving it a random
            // direction and an x taken from the sprite's screen bounds at the chosen depth.
            if (rnd < oddsFactor) {
                ArenaActor task = new MouseSprite(this);
                ArenaTarget target = new ArenaTarget();
                target.direction = RandomGenerator.PROVIDER.nextBoolean() ? 1 : 2;
                target.targetZ = getDelayFactor();
                float targetX = task.computeScreenBounds(target.targetZ).x;
                target.setTargetX(targetX);
                task.loadSpineWithCallback(new MouseSession(target), null);
            }
        }
        getStage2().ticker.onTick.add(new CommandFunction(1, this, SpawnTimer.class, "tick", "tick(J)V", 0, 4));
    }

    @Override
    public final void onDetachHook() {
        // Removes a CommandFunction built for the tick method on this instance, matching the one
        // added on attach.
        getStage2().ticker.onTick.remove(new CommandFunction(1, this, SpawnTimer.class, "tick", "tick(J)V", 0, 5));
    }

    public final ArenaTarget computeSpawnState() {
        float delayZ = getDelayFactor();
        Float weight = 0.5f;
        // Two candidates each get weight 0.5: a direct-placement ScriptedLevel, and an edge target
        // whose x comes from FloatMath.interpolate over the stage coordinates for sides 1 and 2
        // and a random fraction.
        ArenaTarget direct = new ScriptedLevel(0, '\0');
        direct.useDirectPlacement = true;
        ObjectPair2 directPair = new ObjectPair2(weight, direct);
        VillageArena model = ((SeasonalLandscapeScreen) getLandscape()).landscapeModel;
        float nearX = model.getStageCoordinate(delayZ, 1);
        float x = FloatMath.interpolate(model.getStageCoordinate(delayZ, 2), nearX, RandomGenerator.PROVIDER.nextFloat2(), nearX);
        ArenaTarget edge = new ArenaTarget(x);
        ObjectPair2 edgePair = new ObjectPair2(weight, edge);
        Object picked = new GradientBuilder(new ObjectPair2[]{directPair, edgePair}).pick();
        if (picked == null) {
            Failures.illegalState("Required value was null.");
            return null;
        }
        ArenaTarget target = (ArenaTarget) picked;
        boolean directPlacement = target.useDirectPlacement;
        // Example: an edge target at x = 3 gives tx = -3 and direction 1, and one at x = -3 gives
        // direction 2.
        int dir = 1;
        if (directPlacement) {
            if (!RandomGenerator.PROVIDER.nextBoolean()) {
                dir = 2;
            }
        } else {
            // Direction follows the sign of the negated target x; zero or NaN gives 0.
            float tx = -target.targetX;
            dir = 0;
            if (!Float.isNaN(tx)) {
                if (tx < 0.0f) {
                    dir = 1;
                } else if (tx > 0.0f) {
                    dir = 2;
                }
            }
        }
        target.direction = dir;
        target.targetZ = delayZ;
        return target;
    }

    public final float getDelayFactor() {
        SeasonalLandscapeScreen landscape = (SeasonalLandscapeScreen) getLandscape();
        VillageArena model = landscape.landscapeModel;
        ParkLevels levels = model.landscapeTracker;
        // The depth starts from the ground level's z, so each target is placed relative to the
        // ground line.
        float groundOffset = levels.groundLevel.z;
        float randomFactor = 50.0f;
        // A random offset from -10 to randomFactor (a NaN fraction is a random draw).
        return groundOffset + ListUtils.clamp(-10.0f, randomFactor, Float.NaN);
    }

    public SpawnTimer(String str, int i) {
        super(str, i);
    }
}
