/*
 * Drives a grandpa character's mowing scene. The scene is eligible only in dry summer or autumn
 * conditions. On start it walks the actor toward a random point between two navigation nodes,
 * sometimes after a forgot-something detour. Each think step queues one mowing pass, turning the
 * actor once it strays far from an anchor and adding sweat breaks at random. After three minutes
 * it queues a finish and home-going sequence, and onFinishQueued drops the mower and stops
 * listening to landscape timers.
 */
package unnamed;

import java.util.List;

import rs.core.MpLogger;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GrandpaMowScene extends ControllerScript implements ResultCallback3 {
    /**
     * Five names, built in the static block from the indices 1 to 5 and the "mow_" prefix.
     */
    public static final String[] MOW_FRAME_NAMES;
    // Where the current mow pass started; ActorAction's mow step sets it and measures the mowed
    // distance from it.
    public Vector2 lastPosition;

    public Vector2 mowerPosition;
    /**
     * Its x coordinate is what onThink measures the actor's world x against to decide when a pass
     * has gone far enough.
     */
    public Vector2 mowerAnchor;

    public GrandpaMowScene() {
        super("grandpa_mow");

        this.mowerPosition = new Vector2(0.0F, 0.0F);
        this.mowerAnchor = new Vector2(0.0F, 0.0F);
    }

    @Override
    public final void onBeforeStart() {
        super.onBeforeStart();
        // Registers a spine actor under the name "mower" in the landscape content before the scene
        // starts; toggleMower refers to the same name.
        ArenaOwner.addSpineActor(getLandscape().content, "mower", "animation", 1.0F);
    }

    @Override
    public final void onResult(LabelSpec labelSpec) {
    }

    @Override
    public final String getRotationName(String track, boolean backward) {
        // The walk and mowing tracks rotate through "mow/rotation", and the forgot-something and
        // final mow tracks through "rotation/0"; in both groups only backward transitions get a
        // rotation, forward ones get none.
        switch (track) {
            case "walk/0":
            case "mow/mow":
            case "mow/mow_sweat":
                return backward ? "mow/rotation" : null;
            case "mini_scene/forgot_something":
            case "mow/mow_finish2":
                return backward ? "rotation/0" : null;
            default:
                return super.getRotationName(track, backward);
        }
    }

    @Override
    public final boolean isIdle() {
        // Wet conditions rule the scene out before the season is looked at; any season other than
        // summer or autumn also rules it out.
        if (!getConditions().isDry()) {
            return false;
        }

        return AppUtilsKt.equalsNullSafe(getSeasonId(), "summer") ||
               AppUtilsKt.equalsNullSafe(getSeasonId(), "autumn");
    }

    @Override
    public final void onFinishQueued() {
        super.onFinishQueued();
        getLandscape().timers.removeListener(this);
        // Releasing the mower here keeps it from staying attached to the actor after the scene is
        // done.
        toggleMower(false);
    }

    public final void toggleMower(boolean carry) {
        if (carry) {
            // The carry offset (-30, 90) is rotated by -162 degrees and the item is set with a 162
            // degree angle; the false branch drops whatever is carried under "mower".
            Vector2 carryOffset = new Vector2(-30.0F, 90.0F).rotate(-162.0F);
            ((HandTrackedArenaActor) (ArenaActor) getActor()).setCarry(1, 1, "mower", null, -1.0F, carryOffset, new Vector2(0.0F), 0.0F, 162.0F);
        } else {
            ((HandTrackedArenaActor) (ArenaActor) getActor()).dropCarried("mower");
        }
    }

    @Override
    public final void onStartRequest() {
        setArenaDirection(1);
        ((ArenaActor) getActor()).speedFunction = new DispatchingLambda2(this, 19);

        // The fraction lies in [0.4, 0.6); for example 0.5 makes walkTarget half the vector from
        // node 2 to node 52.
        float randomOffset = getRandom().nextFloat() * 0.2F + 0.4F;
        Vector2 walkTarget = getNavigation().getNode(52).position.minus(
                getNavigation().getNode(2).position).times(randomOffset);

        // With flag 1 set, the actor is placed at node 2 plus that offset and no walk is queued.
        if (hasFlag(1)) {
            teleportWithOffset(2, walkTarget);
            setArenaDirection(1);
            return;
        }

        int roll = getRandom().nextInt(5);
        // One roll in five, when MpLogger's getRd is false, adds a detour before the normal walk:
        // an ActionTask when the delegate wants a stretch and nothing is carried, then stop, the
        // mini scene, turn, task 4, going home and a one second wait.
        if (roll == 0 && !MpLogger.INSTANCE.getRd()) {
            setZone(2);
            if (getSceneDelegate().shouldStretch() && !((HandTrackedArenaActor) (ArenaActor) getActor()).isCarry()) {
                addAction(new ActionTask(this), null);
            }

            addAction(new StopWalkCommand(), null);
            addAction(new SpineAnimationAction("mini_scene/forgot_something"), null);
            addAction(new TurnCommand(1), null);
            addAction(new TaskBehavior(4), null);
            addAction(createHomeInCommand(), null);
            addAction(new WaitAction(1000L), null);
        }

        addAction(new LandscapeActorAction(this, true), null);

        setZone(2);
        WalkLoop walkLoop = new WalkLoop(2);
        walkLoop.offsetOrt = new Vector2(walkTarget);
        addAction(walkLoop, null);
    }

    @Override
    public final void onThink() {
        // Mowing counts as under way only while track 0 plays exactly "mow/mow"; the sweat, start
        // and finish tracks do not count.
        List mowFrameList = CollectionUtils2.singletonList("mow/mow");
        Object currentAnim = ((ArenaActor) getActor()).trackNames[0];
        boolean isMowing = mowFrameList.contains(currentAnim);

        // After 180 seconds of scene time the finish sequence is queued and finish() is called
        // instead of adding another pass.
        if (getElapsedSeconds() > 180.0F) {
            addAction(new SpineAnimationAction("mow/mow_finish2"), null);
            addAction(new LandscapeActorAction(this, true), null);
            addAction(new DirectionHandler(2, null, 6), null);
            addAction(new TaskBehavior(4), null);
            addAction(createHomeInCommand(), null);
            finish();
            return;
        }

        // The chance of a sweat break is sqrt(1 - level): level 0.75 gives 0.5, level 0 sweats on
        // every step unless getRd is true, and level 1 never sweats.
        float threshold = (float) Math.sqrt(1.0F - getSceneDelegate().getLevel());
        boolean isHot = getRandom().nextFloat() < threshold && !MpLogger.INSTANCE.getRd();

        if (isMowing) {
            float offsetFromStart = getActor().getWorldX() - this.mowerAnchor.components[0];
            int direction = getActor().getDirection();
            // 125 units either side of the anchor x; beyond that, an actor facing direction 2
            // turns to 1 and one facing 1 turns to 2 before the next ActorAction of 150.
            float reachThreshold = 5.0F * 25.0F;

            if (direction == 2 && Math.abs(offsetFromStart) > reachThreshold) {
                if (isHot) {
                    addAction(new SpineAnimationAction("mow/mow_sweat"), null);
                }
                addAction(new TurnCommand(1), null);
                addAction(new ActionTask(this, 6), null);
                addAction(new ActorAction(this, 150), null);
            } else if (getActor().getDirection() == 1 && Math.abs(offsetFromStart) > reachThreshold) {
                if (isHot) {
                    addAction(new SpineAnimationAction("mow/mow_sweat"), null);
                }
                addAction(new TurnCommand(2), null);
                addAction(new ActionTask(this, 6), null);
                addAction(new ActorAction(this, 150), null);
            } else if (isHot) {
                addAction(new ActorAction(this, 75), null);
                addAction(new SpineAnimationAction("mow/mow_sweat"), null);
                addAction(new ActorAction(this, 75), null);
            } else {
                addAction(new ActorAction(this, 150), null);
            }
        } else {
            // Not mowing yet: a start sequence comes first, then the first pass, split in the same
            // way when a sweat break is due.
            addAction(new LandscapeActorAction(this, false), null);
            addAction(new SpineAnimationAction("mow/mow_start2"), null);
            addAction(new ActionTask(this, 6), null);

            if (isHot) {
                addAction(new ActorAction(this, 75), null);
                addAction(new SpineAnimationAction("mow/mow_sweat"), null);
                addAction(new ActorAction(this, 75), null);
            } else {
                addAction(new ActorAction(this, 150), null);
            }
        }
    }

    @Override
    public final float getTransitionCost(String from, String to) {
        List endAnims = CollectionUtils2.singletonList("mow/mow_finish2");
        List startAnims = CollectionUtils2.singletonList("mow/mow_start2");

        // A transition out of the finish track costs 0.1 and one into the start track costs 0,
        // with the first rule winning when both apply; other pairs use the base cost.
        return endAnims.contains(from) ? 0.1F :
               startAnims.contains(to) ? 0.0F :
                               super.getTransitionCost(from, to);
    }

    static {
        String[] names = new String[5];
        for (int idx = 0; idx < 5; idx++) {
            names[idx] = StringConcat.appendInt(1 + idx, "mow_");
        }
        MOW_FRAME_NAMES = names;
    }
}
