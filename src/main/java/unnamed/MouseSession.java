/*
 * Drives a mouse actor. On start it names, activates and adds the sprite, applies the arena and
 * any target script, and half the time picks a stop point ahead of the actor. Each think step
 * either walks a random distance forward at a random speed, sometimes followed by a sniff trigger,
 * or takes an exit path. The exit path is chosen on a 2% roll or when the next step would pass the
 * stop point, and it walks or runs toward targetX before the "out" action and a DogCommand.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class MouseSession extends LandscapeActor2 {
    public final ArenaTarget arena;
    public float targetX;
    /** The session disposes its mouse actor when it ends (onDispose); set when it is built. */
    public boolean autoDispose;

    public MouseSession(ArenaTarget arenaTarget) {
        super("mouse_session");
        this.arena = arenaTarget;
        // NaN marks "no stop point". It is tested with Float.isNaN, because NaN compares false
        // with every value.
        this.targetX = Float.NaN;
        this.autoDispose = true;
    }

    @Override
    public final void onDispose() {
        ((MouseSprite) getActor()).dispose();
    }

    @Override
    public final void onStartRequest() {
        ((MouseSprite) getActor()).setName("mouse");
        ((MouseSprite) getActor()).activate();
        getContainer().addChild((MouseSprite) getActor());
        this.arena.applyTo((ArenaActor) getActor());
        Script resolveTarget = this.arena.resolveTarget();
        if (resolveTarget != null) {
            runScript(resolveTarget, null);
        }
        RandomBase randomBase = RandomGenerator.PROVIDER;
        float f = Float.NaN;
        // When nextFloat is 0.5 or more, a stop point is chosen; otherwise targetX stays NaN.
        if (!(randomBase.nextFloat() < 0.5f)) {
            float worldX = ((MouseSprite) getActor()).getWorldX();
            float directionSign = ((MouseSprite) getActor()).getDirectionSign();
            float directionSign2 = ((MouseSprite) getActor()).getDirectionSign();
            // This is the room left in the facing direction, ending 250 scaled units short of the
            // edge: (edge - scale*250*sign - x) * sign. For example, edge 1000, x 200, scale 1 and
            // sign 1 give 550.
            float distance = (((MouseSprite) getActor()).getEdgeWorldCoordinate(Float.NaN, ((MouseSprite) getActor()).getDirection())
                    - ((MouseSprite) getActor()).getScale() * 250.0f * ((MouseSprite) getActor()).getDirectionSign() - ((MouseSprite) getActor()).getWorldX()) * directionSign2;
            // A random fraction of that room, clamped at 0 so that no room leaves the current x,
            // is applied in the facing direction. With room 550 and nextFloat 0.4 the target is
            // 200 + 220 = 420.
            f = Math.max(0.0f, randomBase.nextFloat() * distance) * directionSign + worldX;
        }
        this.targetX = f;
    }

    @Override
    public final void onThink() {
        // scriptValue is this step's random length, between 50 and 300.
        float scriptValue = ArrayUtil.randomInRange(50.0f, 300.0f, Float.NaN);
        RandomBase randomBase = RandomGenerator.PROVIDER;
        walkForward:
        {
            // A 2% roll, or a step that would pass targetX, leaves the labelled block for the exit
            // path. For example, target 420, x 300, sign 1 and step 200 give (420 - 500) * 1 =
            // -80, which is below 0, so the exit path runs.
            if (!(randomBase.nextFloat() < 0.02f)) {
                if (!Float.isNaN(this.targetX)) {
                    float targetX = this.targetX;
                    float worldX = getActor().getWorldX();
                    if ((targetX - (getActor().getDirectionSign() * scriptValue + worldX)) * getActor().getDirectionSign() < 0.0f) {
                        break walkForward;
                    }
                }
                // The same random speed, between 1 and 2, sets both the main track's time scale
                // and the WalkLoop's speedScale.
                float scriptValue2 = ArrayUtil.randomInRange(1.0f, 2.0f, Float.NaN);
                ((MouseSprite) getActor()).requireMainTrack().setTimeScale(scriptValue2);
                float worldX = getActor().getWorldX();
                float destination = scriptValue * getActor().getDirectionSign() + worldX;
                WalkLoop walkLoop = new WalkLoop(destination);
                walkLoop.stopTrackOnExit = true;
                walkLoop.toCheckExit = true;
                walkLoop.animationName = "walk";
                walkLoop.speedScale = scriptValue2;
                runChild(walkLoop, null);
                // After 40% of walk steps, pick() chooses between two SniffWalkTrigger variants
                // paired with 0.5 and 0.2 and invokes the result. A null pick goes to
                // throwIllegalState.
                if (randomBase.nextFloat() < 0.4f) {
                    Object a = new GradientBuilder(new ObjectPair2(Float.valueOf(0.5f), new SniffWalkTrigger(this, 0)), new ObjectPair2(Float.valueOf(0.2f), new SniffWalkTrigger(this, 1))).pick();
                    if (a != null) {
                        ((NoArgAction) a).invoke();
                        return;
                    }
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                return;
            }
        }
        // When nextFloat is 0.5 or more, the actor walks to targetX, then runs "out" and a
        // DogCommand even if targetX is NaN.
        if (!(randomBase.nextFloat() < 0.5f)) {
            WalkLoop walkLoop2 = new WalkLoop(this.targetX);
            walkLoop2.toCheckExit = true;
            walkLoop2.animationName = "walk";
            runChild(walkLoop2, null);
            ScriptArenaActor.runAction(this, "out");
            runChild(new DogCommand(), null);
            return;
        }
        // In the alert variant, "out" and DogCommand run only when a stop point exists.
        ScriptArenaActor.runAction(this, "walk_alert");
        WalkLoop walkLoop3 = new WalkLoop(this.targetX);
        walkLoop3.toCheckExit = true;
        walkLoop3.animationName = "run";
        runChild(walkLoop3, null);
        if (!Float.isNaN(this.targetX)) {
            ScriptArenaActor.runAction(this, "out");
            runChild(new DogCommand(), null);
        }
    }
}
