/*
 * Runs a coffee-break script for an arena actor that sits at a bench spot. The spot is navigation
 * node 34 plus computeBenchPosition. onStartRequest either teleports the actor there (flag 1) or
 * queues tasks, callbacks and the walk_to_bench and sit actions. Each onThink runs one idle action
 * picked from getAnimations until idleTimeout passes. Then it places the actor on the spot, queues
 * stand, walk_to_home and two behaviours, and finishes. onFinishing clears the home tracks and
 * extra skin the break set up.
 */
package unnamed;

import java.util.Arrays;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public abstract class CoffeeBreakActor extends WalkActor {
    /**
     * Milliseconds, drawn once per instance between 60000 and 120000. onThink compares
     * elapsedMillis against it.
     */
    public final long idleTimeout;

    public abstract ObjectPair2[] getAnimations();
    public CoffeeBreakActor(String slotId) {
        super(slotId);
        idleTimeout = RandomGenerator.INSTANCE.nextLong(60000L, 120000L);
    }

    /**
     * No track counts as static for this actor.
     */
    @Override
    public final boolean isStaticTrack(String trackName) {
        return false;
    }

    /**
     * Idle exactly while the lazy movement is active.
     */
    @Override
    public final boolean isIdle() {
        return getLazyMovement().isActive();
    }

    // The second coordinate depends on which of the two bench sitters this actor is.
    public final Vector2 computeBenchPosition() {
        final float offset = getSlotData().getBenchController().getOffset((HandTrackedArenaActor) getActor());
        final CharacterOffsets benchController = getSlotData().getBenchController();
        final HandTrackedArenaActor actor = (HandTrackedArenaActor) getActor();
        final VillageArena actors = benchController.actor.landscapeModel;
        final float y;
        // The grandpa sits at 66 and the grandma at 65. Any other actor throws, so this script
        // must only run for one of those two.
        if (actor.equals(actors.getGrandpa())) {
            y = 66.0F;
        } else {
            if (!actor.equals(actors.getGrandma())) {
                throw new IllegalStateException("Unexpected actor");
            }
            y = 65.0F;
        }
        return new Vector2(offset, y);
    }

    /**
     * Faces direction 1 and installs the coffee home_out/home_in tracks before either branch.
     * onFinishing later sets them back to null.
     */
    @Override
    public final void onStartRequest() {
        setArenaDirection(1);
        ((HandTrackedArenaActor) getActor()).homeTracks = new CommentRequestBody("coffee/home_out", "coffee/home_in", false);
        // With flag 1 there is no walk: the actor is teleported to node 34 shifted by the bench
        // offset.
        if (hasFlag(1)) {
            teleportWithOffset(34, computeBenchPosition());
        } else {

            final StageProjector stageProjector = getActor().requireProjector();
            final float[] projectedPoint = stageProjector.project(new Vector2(getNavigation().getNode(34).position.plus(computeBenchPosition()))).components;
            final Vector2 doorPoint = getNavigation().getNode(2).position;
            final float[] doorComponents = doorPoint.components;
            final float[] delta = new Vector2(stageProjector.toWorldX(projectedPoint[0], doorComponents[1]), stageProjector.toWorldZ(projectedPoint[1], doorComponents[1]))
                    .minus(new Vector2(doorComponents[0], 0.0F))
                    .div(((ArenaActor) getActor()).getScale()).components;

            delta[1] = -delta[1];

            // Queued in order: behaviour 4, a say command, the door track handler, callback 2, the
            // walk to the bench, callback 3 and the sit. Each ArenaAction callback is submitted
            // just before the action that follows it.
            submitTask(new TaskBehavior(4), null);
            submitTask(new SayCommand(this), null);
            submitTask(new DoorTrackHandler(), null);

            submitCallback(new ArenaAction(this, 2));

            ScriptArenaActor.runAction(this, "coffee/walk_to_bench");

            submitCallback(new ArenaAction(this, 3));
            ScriptArenaActor.runAction(this, "coffee/sit");
        }
    }

    @Override
    public final void onThink() {
        // Once idleTimeout has passed, the actor is snapped to the bench spot facing 1 before
        // stand runs, the return is queued, and the script finishes. No idle animation is picked
        // on that tick.
        if (elapsedMillis > idleTimeout) {

            ((ArenaActor) getActor()).setWorldPositionXZ(getNavigation().getNode(34).position.plus(computeBenchPosition()));

            ((HandTrackedArenaActor) getActor()).setDirection(1);

            ScriptArenaActor.runAction(this, "coffee/stand");


            submitCallback(new ArenaAction(this, 0));

            ScriptArenaActor.runAction(this, "coffee/walk_to_home");
            submitTask(new TaskBehavior(4), null);
            submitTask(new TaskBehavior(2), null);

            finish();
            return;
        }

        final ObjectPair2[] animations = getAnimations();
        // The pick is cast to String, so every pair's chosen value must be an action name.
        String spineAnimationAction = (String) new GradientBuilder(Arrays.copyOf(animations, animations.length)).pick();

        // Only the snack idle gets callback 1 queued ahead of it.
        if (AppUtilsKt.equalsNullSafe(spineAnimationAction, "coffee/idle_eat_snack")) {
            submitCallback(new ArenaAction(this, 1));
        }
        ScriptArenaActor.runAction(this, spineAnimationAction);
    }
    /**
     * Runs the base finishing first, then drops the break's home tracks and extra skin.
     */
    @Override
    public final void onFinishing() {
        super.onFinishing();

        ((HandTrackedArenaActor) getActor()).homeTracks = null;
        ((HandTrackedArenaActor) getActor()).setExtraSkin(null);

    }
}
