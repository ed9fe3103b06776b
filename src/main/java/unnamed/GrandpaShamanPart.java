/*
 * Scripts the grandpa shaman scene. Before start it builds a hidden drum spine actor. A start
 * request fetches and resets the shaman sound, sets zone 2, places the drum in the character's
 * hands, moves it to nav node 50 and queues the start, idle and dance animations. onThink queues
 * the finish animation, a sound event action, a turn, a task and the walk home, then finishes.
 * onDispose drops the drum and calls onResume on the sound, so onStartRequest must have set it
 * first.
 */
package unnamed;

import rs.core.MpLogger;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GrandpaShamanPart extends ControllerScript implements ResultCallback3 {
    /**
     * Offset of -25 on y, used when placing the drum.
     */
    public static final Vector2 drumOffset = new Vector2(0.0f, -25.0f);
    public SoundStream sound;
    /**
     * The animations for which getRotationName overrides the parent's choice.
     */
    public final String[] animationNames;

    public GrandpaShamanPart() {
        super("grandpa_shaman");
        this.animationNames = new String[]{"schaman/start", "schaman/finish", "schaman/idle", "schaman/dance", "joy/joy_jump"};
    }

    @Override
    public final void onBeforeStart() {
        super.onBeforeStart();
        ArenaActor arenaActor = new ArenaActor(getLandscape());
        arenaActor.setVisible(false);
        arenaActor.setName("buben");
        arenaActor.spineDir = "grandpa";
        arenaActor.atlasName = "grandpa";
        arenaActor.skeletonFiles = new String[]{"buben.skel"};
        arenaActor.defaultAnimation = "animation";
        arenaActor.setScale(1.0f);
        // The loaded-spine callback receives both this script and the drum actor.
        arenaActor.loadSpine(new DispatchingLambda(21, this, arenaActor));
    }

    @Override
    public final void onResult(LabelSpec labelSpec) {
    }

    @Override
    public final String getRotationName(String moveState, boolean forward) {
        // For these names the result is "rotation/0" when moving forward and null otherwise, e.g.
        // "schaman/dance" with forward false gives null. Any other name defers to the parent.
        return ArrayUtil.contains(this.animationNames, moveState) ? forward ? "rotation/0" : null : super.getRotationName(moveState, forward);
    }

    @Override
    public final boolean isAvailable() {
        // Available only when there is no precipitation and the season id is not "winter"; the
        // comparison is null-safe.
        return !getLazyMovement().hasPrecipitation() && !Checks.equalsNullSafe(getSeasonId(), "winter");
    }

    @Override
    public final void onDispose() {
        getLandscape().timers.removeListener(this);
        ((HandTrackedArenaActor) ((ArenaActor) getActor())).dropCarried("buben");
        SoundStream soundStream = this.sound;
        // The sound is set only in onStartRequest, so disposing before a start reaches the
        // uninitialized-property helper.
        if (soundStream == null) {
            AppUtilsKt.throwUninitializedProperty("sound");
            throw null;
        }
        soundStream.onResume();
    }

    public final void startDrumAnimation(int i2) {
        HandTrackedArenaActor handTrackedArenaActor = (HandTrackedArenaActor) ((ArenaActor) getActor());
        CarryInfo landscapeItemInfo = handTrackedArenaActor.carryInfo;
        // Clears the slots of any item already carried before the drum is placed.
        if (landscapeItemInfo != null) {
            handTrackedArenaActor.removeSlots(landscapeItemInfo.name);
        }
        HandTrackedArenaActor.placeCarried$default((HandTrackedArenaActor) ((ArenaActor) getActor()), i2, 1, "buben", null, drumOffset, null, 896);
    }

    /** The shaman's zone under the name that onStartRequest uses (WalkActor.setZone). */
    public final void setState(int zone) {
        setZone(zone);
    }

    @Override
    public final void onStartRequest() {
        SoundStream soundStream = ((ArenaActor) getActor()).landscapeHost.getTicker().getOrCreateItem("village/shaman.ogg");
        // The shared sound item is reset before it is stored for later use in onDispose.
        soundStream.reset();
        this.sound = soundStream;
        setState(2);
        startDrumAnimation(1);
        Vector2 vector2 = new Vector2(getNavGraph().getNode(50).position.components);
        // If the character is already in zone 1 it is placed at node 50 directly. Otherwise it
        // faces direction 2 and a walk loop takes it there.
        if (isInZone(1)) {
            setWorldPosition2(vector2);
        } else {
            setArenaDirection(2);
            WalkLoop walkLoop = new WalkLoop();
            walkLoop.destinationOrt = vector2;
            // A NaN x target fails the check and returns early, so neither the walk nor any
            // animation gets queued.
            if (Float.isNaN(walkLoop.destinationOrt.components[0])) {
                ThrowHelpers.throwIllegalState("Check failed.");
                return;
            }
            addScript(walkLoop, null);
        }
        // When getRd() is true, the start and idle intro and the dance start callback are skipped.
        // The dance itself is always queued.
        if (!MpLogger.INSTANCE.getRd()) {
            addScript(new SpineAnimationAction("schaman/start"), null);
            addScript(new SpineAnimationAction("schaman/idle"), null);
        }
        SpineAnimationAction spineAnimationAction = new SpineAnimationAction("schaman/dance");
        if (!MpLogger.INSTANCE.getRd()) {
            spineAnimationAction.onStartCallback = new ShamanDanceStart(22);
        }
        spineAnimationAction.onEventCallback = new SoundEventHandler3(this, 1);
        addScript(spineAnimationAction, null);
        // About half the time an extra idle animation follows the dance.
        if (getRandom().nextBoolean()) {
            addScript(new SpineAnimationAction("schaman/idle"), null);
        }
    }

    @Override
    public final void onThink() {
        // Queue order sets the exit: finish animation, sound event action, turn, task, walk home,
        // then finish.
        addScript(new SpineAnimationAction("schaman/finish"), null);
        addAction(new SoundEventHandler3(this, 0));
        addScript(new DirectionHandler(2, null, 6), null);
        addScript(new TaskBehavior(4), null);
        addScript(createHomeInCommand(), null);
        finish();
    }
}
