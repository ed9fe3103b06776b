/*
 * Continuation callbacks for a cow's UFO abduction on a wander behaviour. Kind 0 runs when the
 * abduction script ends and queues the release. Kind 1 plays the abduction animation and moves the
 * cow to a side level. Kind 2 runs after the release and may stage a busted sequence. Each
 * callback schedules the next by building a new instance with the same behaviour and side flag.
 * obj is always cast to Script, and the script's cancelled flag stops kinds 0 and 2.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class UfoAbductionScript implements ScopeInitializer {
    /**
     * Chooses the right side's level in kind 1. In kind 2 it forces the busted sequence.
     */
    public final boolean useRightSide;
    public final int kind;

    public UfoAbductionScript(CowWanderBehavior behavior, boolean useRightSide, int kind) {
        this.kind = kind;
        this.script = behavior;
        this.useRightSide = useRightSide;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        int direction = 0;
        UnitValue unitValue = UnitValue.INSTANCE;
        boolean useRightSide = this.useRightSide;
        CowWanderBehavior behavior = this.script;
        Script completed = (Script) obj;
        switch (kind) {
            case 0:
                // A cancelled abduction queues nothing more.
                if (!completed.cancelled) {
                    // A 5000 ms delay comes first, so the kind 1 callback runs after it.
                    behavior.delay(5000L);
                    behavior.submitCallback(new UfoAbductionScript(behavior, useRightSide, 1));
                    FloatRange range = ArenaActor.getScreenRange((CowActor) (ArenaActor) behavior.getActor());
                    range = range.shift(-((CowActor) (ArenaActor) behavior.getActor()).getWidth());
                    // The midpoint of the screen range, after shifting by the cow's width, becomes
                    // the release x.
                    float midpoint = ListUtils.midpoint(range);
                    CowActor cowActor = (CowActor) (ArenaActor) behavior.getActor();
                    float offset = -midpoint;
                    // Direction comes from the sign of -midpoint. Midpoint 250 gives offset -250
                    // and direction 1, and midpoint -80 gives direction 2. Zero or NaN keeps
                    // direction 0.
                    if (!Float.isNaN(offset)) {
                        if (offset < 0.0f) {
                            direction = 1;
                        } else if (offset > 0.0f) {
                            direction = 2;
                        }
                    }
                    cowActor.setDirection(direction);
                    // The release keeps the cow's current z and uses the midpoint as x. Its
                    // completion is the kind 2 callback.
                    UfoReleaseCowState ufoReleaseCowState = new UfoReleaseCowState(new Vector2(midpoint, ((CowActor) (ArenaActor) behavior.getActor()).getCoordinateTransform().z));
                    ufoReleaseCowState.statusText = "scene/abduction/release";
                    behavior.submitScript(ufoReleaseCowState, new UfoAbductionScript(behavior, useRightSide, 2));
                }
                return unitValue;
            case 1:
                ((CowActor) (ArenaActor) behavior.getActor()).playAnimation("cowUfoAbduction");
                behavior.getWorldModel().playAnimation("cowUfoAbduction");
                Script currentScript = behavior.getWorldModel().getCurrentScript();
                // Waits for the world's current script only when it is a UfoAbductionState.
                // Otherwise nothing is queued to wait on.
                if (currentScript instanceof UfoAbductionState) {
                    behavior.submitAction(new WaitScriptTask((ScriptArenaActor) currentScript), null);
                }
                ((CowActor) (ArenaActor) behavior.getActor()).setLevelId(useRightSide ? behavior.getArenaState().sides.right.levelId : behavior.getArenaState().sides.left.levelId);
                return unitValue;
            default:
                // A cancelled release skips everything, including hiding the bell.
                if (!completed.cancelled) {
                    ((CowActor) (ArenaActor) behavior.getActor()).setBellVisible(false);
                    // The right side always gets the busted sequence. Otherwise it happens when
                    // nextFloat2() is below 0.5.
                    if (useRightSide || RandomGenerator.PROVIDER.nextFloat2() < 0.5f) {
                        BustedEffect bustedEffect = new BustedEffect();
                        // The busted effect shows the cow's frame 2, then the cow walks with
                        // stepFrames 2 before the busted action, an idle callback and a
                        // fly-through script.
                        bustedEffect.frame = ((CowActor) (ArenaActor) behavior.getActor()).getFrame(2);
                        behavior.submitAction(bustedEffect, null);
                        WalkLoop walkLoop = new WalkLoop();
                        walkLoop.stepFrames = 2;
                        behavior.submitAction(walkLoop, null);
                        ScriptArenaActor.runAction(behavior, "scene/abduction/busted");
                        behavior.submitCallback(new ActorIdleAction(behavior, 1));
                        behavior.submitScript(new FlyThroughScene(4), null);
                    }
                }
                return unitValue;
        }
    }

    /**
     * Set in the constructor and shared by every callback built from this one.
     */
    public final CowWanderBehavior script;
}
