/*
 * Moves an arena actor on foot, either toward a destination or, when it has none, along the way it
 * faces, while a looping animation plays. The destination can be an explicit x/z vector, an x with
 * a NaN z that is resolved later, or a navigation node plus an offset. onFinishing must run first:
 * it checks the position, records the start in world and view space, and works out the unit
 * direction worldOrt and the rounded angle8. It then either sets up a fixed step walk or plays a
 * turn before the walk animation. update2 moves the actor each frame and detects arrival. finish
 * snaps the final state and calls start2, which detaches from the track before deferring to the
 * base task.
 */
package unnamed;

import rs.core.MpLoggerKt;
import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * All fields are public and read across methods in the same frame. The fields startOrt, viewStart,
 * viewFinish, viewPos, worldOrt and angle8 are written in onFinishing and only read afterwards, so
 * calling update2 or moveStep before onFinishing reaches throwUninitialized.
 */
public class WalkLoop extends ScopedSceneTask {
    /** The walking actor's own walk parameters (its speed), as the turn step reads them. */
    public final yo.lib.mp.gl.landscape.arena.ArenaActor getWalkParams() {
        // Returns the very object getArena() gives; nothing separate is built or copied here.
        return getArena();
    }

    /**
     * Frame the step track was set to when step mode began; update2 counts frames elapsed from it
     * to decide when a step walk ends.
     */
    public int startFrame;
    /**
     * When non-null, onFinishing applies it with setSkin before any movement is computed.
     */
    public String customSkin;
    /**
     * Track whose event signal this task may be connected to; start2 disconnects the listener and
     * clears the field so a second start2 skips that work.
     */
    public SpineTrackEntry trackEntry;
    /**
     * View-space projection of startOrt; moveStep measures the distance covered from it.
     */
    public Vector2 viewStart;
    /**
     * View-space projection of the destination, set only when hasDestination() is true at
     * onFinishing.
     */
    public Vector2 viewFinish;
    /**
     * Running view-space position that moveStep advances each frame for diagonal walking; it
     * starts equal to viewStart.
     */
    public Vector2 viewPos;
    /**
     * On arrival, true lets the current cycle play out through the finishing state, while false
     * finishes at once.
     */
    public boolean stopOnEnd;
    /**
     * When true, finish stops track 0 before start2 runs.
     */
    public boolean stopTrackOnExit;
    /**
     * When true, reaching beyond the edge during a transition ends the walk through checkFinished
     * and finish.
     */
    public boolean toCheckExit;
    /**
     * Only matters when the direction changes: with it true the turn animation is skipped and
     * playWalkAnimation runs directly (see the trace in onFinishing).
     */
    public boolean forceFlip;
    /**
     * Set by update2 after arrival when stopOnEnd is true; from then on update2 only waits for a
     * cycle boundary before finishing.
     */
    public boolean finishing;
    /**
     * Normalized track time (in cycles) at the last isLooping stop; onFinishing resets it to
     * Float.MIN_VALUE, a tiny positive value.
     */
    public float prevProgress;
    /**
     * When true, moveStep interpolates the world position directly and finish snaps onto the
     * destination and zeroes the animator velocity.
     */
    public boolean moveByPosition;
    /**
     * Unit world direction of travel: toward the destination, or (±1, 0) by facing when there is
     * none.
     */
    public Vector2 worldOrt;
    /**
     * Frame of track 0 seen on the previous update, used to detect crossing the half-cycle frame.
     */
    public int lastFrame;
    /**
     * Travel angle in degrees after DirectionUtils.roundAngle8; without a destination it is 0 when
     * the actor's direction is 2, else 180.
     */
    public int angle8;
    public Vector2 startOrt = new Vector2(0.0F);
    /**
     * -1 means no node; any other value is a navigation node index resolved in getDestination and
     * reported to onStep in finish.
     */
    public int destinationNode = -1;
    /**
     * Added to the node position when the destination comes from destinationNode.
     */
    public Vector2 offsetOrt = new Vector2();
    /**
     * Required, together with the "walk" gait being enabled, for the half-cycle stop while
     * finishing.
     */
    public boolean autoTurn = true;
    /**
     * Fixed to "move" by every constructor and returned by describe.
     */
    public final String commandName;
    /**
     * -1 selects the ordinary walk; any other value is a count of half cycles to walk in step
     * mode.
     */
    public int stepFrames;
    /**
     * Divides the step-mode distance and is passed as the animation scale of the step track;
     * update2 rejects a track whose time scale is at most 0.0001.
     */
    public float speedScale;
    /**
     * When true, update2 ends the task at the first half or whole cycle boundary it sees.
     */
    public boolean isLooping;
    /**
     * When true, onFinishing makes the actor visible and plays a turn or walk animation; it is
     * true in every constructor.
     */
    public final boolean showActor;
    /**
     * A NaN x makes hasDestination() false for this vector. A NaN y (z) is resolved by
     * getDestination from the ground or the actor's current z.
     */
    public Vector2 destinationOrt;
    /** The gait the walk uses ("walk", "run"); null keeps the actor's current one. Set in onFinishing like customSkin. */
    public String animationName;

    /**
     * Every other constructor chains here, so commandName, stepFrames, speedScale and showActor
     * get the same defaults everywhere.
     */
    public WalkLoop() {
        commandName = "move";
        stepFrames = -1;
        speedScale = 1.0F;
        showActor = true;
    }

    /**
     * Only x is known; the NaN z is filled in by getDestination each time it is read.
     */
    public WalkLoop(float finishX) {
        this();
        this.destinationOrt = new Vector2(finishX, Float.NaN);
    }

    /**
     * The world target is looked up on the navigation graph at read time, so moving a node changes
     * the destination.
     */
    public WalkLoop(int destinationNode) {
        this();
        this.destinationNode = destinationNode;
    }

    @Override
    public void start2() {
        // Copied to a local so the field can be cleared while the entry is still disconnected.
        SpineTrackEntry entry = this.trackEntry;
        if (entry != null) {
            // The current gait's style is told first through onInit, before the listener is
            // removed.
            ViewBridge viewBridge = getArena().getCurrentGait().style;
            if (viewBridge != null) {
                viewBridge.onInit();
            }
            SignalDispatcher onEvent = entry.getOnEvent();
            // Built with the same receiver, class, method name and signature as the callbacks
            // connected in onFinishing and playAnimation, so it refers to that same onTrackEvent
            // handler.
            ReceiverCallback3 callback = new ReceiverCallback3(1, this, WalkLoop.class, "onTrackEvent", "onTrackEvent(Lrs/lib/mp/spine/TrackEvent;)V", 0, 21);
            onEvent.disconnect(callback);
            // Cleared so a repeated start2 (from finish, or from update2 after a stopped track)
            // does nothing here.
            this.trackEntry = null;
        }
        // The base task's start2 runs last, after this task's track wiring is gone.
        super.start2();
    }

    @Override
    public final String describe() {
        return this.commandName;
    }

    @Override
    public void onFinishing() {
        // An actor that is not on stage is reported with custom crash keys. In strict mode the
        // exception is thrown unless the actor is disposed; otherwise it is only logged and setup
        // continues.
        if (!getArena().isOnStage()) {
            CrashlyticsReporter.setCustomKey("actor.name", ((ScriptArenaActor) getScript()).getActor().getName());
            CrashlyticsReporter.setCustomKey("script.id", ((ScriptArenaActor) getScript()).id);
            CrashlyticsReporter.setCustomKey("script.isRunning", ((ScriptArenaActor) getScript()).isRunning());
            CrashlyticsReporter.setCustomKey("finishNode", this.destinationNode);
            CrashlyticsReporter.setCustomKey("actor.isDisposed", getArena().isDisposed());
            String message = StringJoin.join3("Actor ", ((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).getName(), " is not spawned");
            IllegalStateException e = new IllegalStateException(message);
            if (AnalyticsAsserts.strictMode && !getArena().isDisposed()) {
                throw e;
            }
            CrashlyticsReporter.logException(e);
        }
        // Clears the idle state before any animation choice is made.
        getArena().setIdle(false);
        // Float.MIN_VALUE is positive, so in cycle 0 the first isLooping test in update2 can only
        // fire once the phase reaches 0.5.
        this.prevProgress = Float.MIN_VALUE;
        String skin = this.customSkin;
        if (skin != null) {
            getArena().setSkin(skin);
        }
        // A gait asked for by the caller ("walk" or "run", MouseSession) is set the same way.
        String gait = this.animationName;
        if (gait != null) {
            getArena().setGaitName(gait);
        }
        // Fetched once and used below for viewStart and viewFinish.
        StageProjector projector = getArena().requireProjector();
        // The validation chain runs in order: worldX NaN, worldX infinite, start x NaN, start x
        // infinite, worldZ zero, then projected start x infinite. Each failure falls to its own
        // Checks.fail at the bottom, and the innermost failure is reported first.
        if (!Float.isNaN(getArena().getWorldX())) {
            if (!Float.isInfinite(getArena().getWorldX())) {
                // startOrt is reassigned inside this condition, so later code always sees the
                // actor's offset position at the moment the walk began.
                if (!Float.isNaN((this.startOrt = ((ScriptArenaActor) getScript()).getOffsetPosition()).components[0])) {
                    if (!Float.isInfinite(this.startOrt.components[0])) {
                        if (getArena().getWorldZ() != 0.0F) {
                            if (!Float.isInfinite((this.viewStart = projector.project(this.startOrt)).components[0])) {
                                Vector2 startView = this.viewStart;
                                SpineTrackEntry turnEntry = null;
                                Object turnResult = null;
                                // viewStart was just assigned from project(), so this throw only
                                // runs if the projector returned null.
                                if (startView == null) {
                                    AppUtilsKt.throwUninitialized("viewStart");
                                    throw null;
                                }
                                this.viewPos = startView;
                                // Checked before viewFinish is read; without a destination
                                // viewFinish stays unset, and only moveStep's diagonal branch
                                // reads it.
                                if (hasDestination()) {
                                    this.viewFinish = projector.project(getDestination());
                                }
                                Vector2 ort;
                                if (hasDestination()) {
                                    // Unit vector from the current offset position to the
                                    // destination; normalizedOrZero is used so that a destination
                                    // equal to the start cannot divide by zero.
                                    ort = getDestination().minus(((ScriptArenaActor) getScript()).getOffsetPosition()).normalizedOrZero();
                                } else {
                                    // directionSign maps the actor's facing to ±1, giving (1, 0)
                                    // or (-1, 0).
                                    float sign = AngleMath.directionSign(((ScriptArenaActor) getScript()).getActor().getDirection()) * 1.0F;
                                    ort = new Vector2(sign, 0.0F);
                                }
                                this.worldOrt = ort;
                                int angle;
                                if (hasDestination()) {
                                    Vector2[] vectors = DirectionUtils.DIRECTION_VECTORS;
                                    float[] direction = getDirectionOrt().components;
                                    // atan2 gives radians and 57.29578 (180/π) turns them into
                                    // degrees. For example, a direction of (0, 1) gives 90 and
                                    // (-1, 0) gives 180 before rounding.
                                    angle = DirectionUtils.roundAngle8((float) Math.atan2(direction[1], direction[0]) * 57.29578F);
                                } else {
                                    Vector2[] vectors = DirectionUtils.DIRECTION_VECTORS;
                                    angle = getArena().getDirection() == 2 ? 0 : 180;
                                }
                                this.angle8 = angle;
                                // An actor already beyond the edge during a transition with exit
                                // checking on ends immediately without animating.
                                if (getArena().isTransitioning && this.toCheckExit && getArena().isBeyondEdge()) {
                                    ((ScriptArenaActor) getScript()).checkFinished();
                                    finish();
                                    return;
                                }
                                // Step mode. It requires isTransitioning, and otherwise fails at
                                // the final Check failed of this block.
                                if (this.stepFrames != -1) {
                                    if (getArena().isTransitioning) {
                                        ArenaActor arenaActor = (ArenaActor) ((ScriptArenaActor) getScript()).getActor();
                                        ValueHolder creatureContext = ((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).motionState;
                                        // 1 when motionState holds a non-null value; turnResult is
                                        // still null here, so an absent holder also gives 0.
                                        int hasDeathFlag = (creatureContext != null ? (MotionCapabilities) creatureContext.value : turnResult) != null ? 1 : 0;
                                        String animName;
                                        // Name choice: hand-tracked actors with a motion state use
                                        // their angle name; diagonal walkers use the name for
                                        // angle8; others use the resolved "0" or "default".
                                        if (arenaActor instanceof HandTrackedArenaActor && hasDeathFlag != 0) {
                                            animName = arenaActor.resolveAnimationName(((HandTrackedArenaActor) arenaActor).getAngleName());
                                        } else if (((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).hasDiagonalWalk) {
                                            animName = arenaActor.resolveAnimationName(DirectionUtils.getAnimationName(this.angle8));
                                        } else {
                                            animName = ((ArenaActor) ((ScriptArenaActor) getScript()).getActor())
                                                    .resolveAnimationName(((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).hasDiagonalWalk ? "0"
                                                    : "default");
                                        }
                                        SpineTrackEntry mainTrackEntry = ((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).trackEntries[0];
                                        if (mainTrackEntry != null && AppUtilsKt.equalsNullSafe(mainTrackEntry.getAnimationName(), animName)) {
                                            mainTrackEntry.isPlaying();
                                        }
                                        // Any playing main track is stopped before the step track
                                        // replaces it on track 0.
                                        if (mainTrackEntry != null && mainTrackEntry.isPlaying()) {
                                            mainTrackEntry.stop();
                                        }
                                        SpineAnimationController controller = ((ScriptArenaActor) getScript()).getLazySpineController();
                                        float scale = this.speedScale;
                                        // The step track loops and carries speedScale as its
                                        // scale.
                                        SpineTrackEntry stepEntry = controller.playAnimation(0,
                                                new AnimationRequest(animName, true, false, false, 0.0F, 0.0F, scale, false, 156));
                                        this.trackEntry = stepEntry;
                                        if (stepEntry != null) {
                                            // For "run" the step starts at frame 0; for any other
                                            // gait it starts at the frame matching the leading
                                            // leg, so startFrame is the baseline update2 counts
                                            // from.
                                            this.startFrame = 0;
                                            if (!AppUtilsKt.equalsNullSafe(arenaActor.getGaitName(), "run")) {
                                                this.startFrame = arenaActor.getFrameForTrack(stepEntry, arenaActor.getLeadingLeg());
                                            }
                                            stepEntry.setFrame(this.startFrame);
                                            if (this.trackEntry != null) {
                                                ViewBridge viewBridge = getArena().getCurrentGait().style;
                                                if (viewBridge != null) {
                                                    viewBridge.onTrackEvent(this, stepEntry);
                                                }
                                                // onTrackEvent is only wired when the current gait
                                                // has listeners, which saves an event dispatch
                                                // otherwise.
                                                if (getArena().getCurrentGait().listeners.hasListeners()) {
                                                    SignalDispatcher onEvent = stepEntry.getOnEvent();
                                                    ReceiverCallback3 callback = new ReceiverCallback3(1, this, WalkLoop.class, "onTrackEvent",
                                                            "onTrackEvent(Lrs/lib/mp/spine/TrackEvent;)V", 0, 23);
                                                    onEvent.connect(callback);
                                                }
                                            }
                                            // the destination lies a fixed number of half cycles away from the start
                                            if (DirectionUtils.isHorizontal(this.angle8)) {
                                                float trackDuration = arenaActor.getTrackEntry(0).getTrackDuration();
                                                boolean debugLogged = AnalyticsAsserts.debugLogged;
                                                // Distance per half cycle is directionalWidth times
                                                // half the track duration. For example, a width of
                                                // 100 and a duration of 1.2 give 60. With stepFrames
                                                // 3 and speedScale 1, finishX = startX + 180.
                                                float halfCycleDistance = arenaActor.getDirectionalWidth() * (trackDuration / 1.0F / 2.0F);
                                                float[] startCoords = this.startOrt.components;
                                                float startX = startCoords[0];
                                                float finishX = halfCycleDistance * this.stepFrames / this.speedScale + startX;
                                                Vector2 destination = this.destinationOrt;
                                                // Keeps the z of an existing destinationOrt,
                                                // including a NaN z that getDestination resolves
                                                // later; otherwise it uses the start z.
                                                float finishZ = destination != null ? destination.components[1] : startCoords[1];
                                                Vector2 stepFinish = new Vector2(finishX, finishZ);
                                                if (Float.isNaN(stepFinish.components[0])) {
                                                    Checks.fail("Check failed.");
                                                    return;
                                                }
                                                this.destinationOrt = stepFinish;
                                            } else {
                                                int stepAngle = this.angle8;
                                                float trackDuration = arenaActor.getTrackEntry(0).getTrackDuration();
                                                boolean debugLogged = AnalyticsAsserts.debugLogged;
                                                // Off the horizontal, the view-space offset for
                                                // angle8 is scaled by half the duration. The finish
                                                // is found by projecting the start, adding
                                                // stepFrames × offset ÷ speedScale, and unprojecting
                                                // the result.
                                                Vector2 halfCycleOffset = arenaActor.getOffsetForAngle(stepAngle).times(trackDuration / 1.0F / 2.0F);
                                                StageProjector actorProjector = arenaActor.requireProjector();
                                                if (Float.isInfinite(this.startOrt.components[0])) {
                                                    Checks.fail("Check failed.");
                                                    return;
                                                }
                                                Vector2 stepFinish = actorProjector.unproject(actorProjector.project(this.startOrt).plus(halfCycleOffset.times(this.stepFrames).div(this.speedScale)));
                                                if (Float.isNaN(stepFinish.components[0])) {
                                                    Checks.fail("Check failed.");
                                                    return;
                                                }
                                                this.destinationOrt = stepFinish;
                                            }
                                            ((ScriptArenaActor) getScript()).getSpineObject().update(0.0F);
                                            return;
                                        }
                                        // Reached only when playAnimation returned no entry.
                                        Checks.fail("Required value was null.");
                                        return;
                                    }
                                    Checks.fail("Check failed.");
                                    return;
                                }
                                // A destination z above 2000 is reported with the actor name and
                                // aborts the setup before the actor is shown.
                                if (hasDestination() && getDestination().components[1] > 2000.0F) {
                                    CrashlyticsReporter.setCustomKey("actor.name", ((ScriptArenaActor) getScript()).getActor().getName());
                                    CrashlyticsReporter.setCustomKey("z", getDestination().components[1]);
                                    Checks.fail("Unexpectedly large z");
                                    return;
                                }
                                ((ScriptArenaActor) getScript()).disabled = false;
                                if (this.showActor) {
                                    ((ScriptArenaActor) getScript()).getActor().setVisible(true);
                                    int directionChanges;
                                    // 1 only when there is a destination and its direction index
                                    // (0, 1 or 2) differs from the script's getDirection2.
                                    if (hasDestination() && getDirectionIndex() != ((ScriptArenaActor) getScript()).getDirection2()) {
                                        directionChanges = 1;
                                    } else {
                                        directionChanges = 0;
                                    }
                                    // Precedence reads ((!forceFlip && !disabled) ||
                                    // directionChanges == 0) ? 0 : 1. With disabled false,
                                    // skipFlip is 1 only when forceFlip is true and the direction
                                    // changes. In that case the next test plays the walk animation
                                    // with no turn.
                                    int skipFlip = !this.forceFlip && !((ScriptArenaActor) getScript()).disabled || directionChanges == 0 ? 0 : 1;
                                    // The walk starts directly when the actor has no turn
                                    // animation, is not changing direction, or skips the flip.
                                    if (!((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).hasTurnAnimation || directionChanges == 0 || skipFlip != 0) {
                                        playWalkAnimation();
                                        return;
                                    }
                                    // The normalized direction counts as facing up unless its y is
                                    // below -0.1. For example, (1, 0) gives true and (0, -1) gives
                                    // false; the value is passed to flipTo.
                                    boolean facingUp = getDirectionOrt().normalizedOrZero().components[1] > -0.1F;
                                    SettingEntry settings = getArena().getCurrentGait();
                                    NamedIndexSet indexSet;
                                    // A gait that is a NamedIndexSet may name the animation for
                                    // angle8; when it does not, the DirectionUtils name for the
                                    // angle is resolved instead.
                                    if (settings instanceof NamedIndexSet) {
                                        indexSet = (NamedIndexSet) settings;
                                    } else {
                                        indexSet = null;
                                    }
                                    String targetAnimation;
                                    if (indexSet == null || (targetAnimation = indexSet.nameForIndex(this.angle8)) == null) {
                                        targetAnimation = getArena().resolveAnimationName(DirectionUtils.getAnimationName(this.angle8));
                                    }
                                    // Turn animations lead from the current track 0 name to the
                                    // target name; null means none are known.
                                    String[] turnAnimations = ((ScriptArenaActor) getScript())
                                            .getTurnAnimations(((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).trackNames[0], targetAnimation);
                                    if (turnAnimations != null) {
                                        // The turn is used only if its first animation exists on
                                        // the skeleton. When the list has a second entry, that
                                        // entry is played once without looping.
                                        if (((ScriptArenaActor) getScript()).getSpineObject().getState().hasAnimation(turnAnimations[0])) {
                                            if (turnAnimations.length > 1) {
                                                SpineAnimationController controller = ((ScriptArenaActor) getScript()).getLazySpineController();
                                                String secondAnimation = turnAnimations[1];
                                                turnEntry = controller.playAnimation(0,
                                                        new AnimationRequest(secondAnimation, false, true, false, 0.0F, 0.0F, 0.0F, false, 248));
                                                turnResult = turnEntry;
                                            }
                                            // The completion handler gets the turn list, and the
                                            // method returns either way. The walk animation is not
                                            // started here, so it only follows if something run on
                                            // completion starts it.
                                            if (turnResult != null) {
                                                SignalDispatcher onComplete = turnEntry.getOnComplete();
                                                if (onComplete != null) {
                                                    onComplete.connect(new CallbackDispatcher4(23, this, turnAnimations));
                                                    return;
                                                }
                                            }
                                            return;
                                        }
                                        // Reached when the first turn animation is missing: an
                                        // actor off stage falls back to its default animation, and
                                        // one on stage only gets a warning logged.
                                        if (!getArena().isOnStage()) {
                                            getArena().playDefaultAnimation();
                                        } else {
                                            MpLoggerKt.log(StringBuilders.builderOf("=== WARNING: ", ((ScriptArenaActor) getScript()).getActor().getName(),
                                                    ": no full flip animation found from: \"",
                                                    ((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).trackNames[0], "\" to \"")
                                                    .append(targetAnimation).append("\". Animation can look weird").toString());
                                        }
                                    }
                                    // Hand-tracked actors then flip toward the target, with the
                                    // turn list (possibly null) handed to the task run after the
                                    // flip; other actors get no animation from this path.
                                    PhysicsBodyActor physicsBodyActor = ((ScriptArenaActor) getScript()).getActor();
                                    if (physicsBodyActor instanceof HandTrackedArenaActor) {
                                        ((HandTrackedArenaActor) physicsBodyActor).flipTo(targetAnimation, facingUp, new SwitchTask2(28, this, turnAnimations));
                                    }
                                }
                                return;
                            }
                            Checks.fail("viewStart.x is infinite");
                            return;
                        }
                        CrashlyticsReporter.setCustomKey("actor", getArena().getName());
                        CrashlyticsReporter.setCustomKey("script stack", getScript().getPathTitle("/"));
                        Checks.fail("z is 0");
                        return;
                    }
                    Checks.fail("Check failed.");
                    return;
                }
                Checks.fail("Check failed.");
                return;
            }
            Checks.fail("Check failed.");
            return;
        }
        Checks.fail("Check failed.");
    }

    @Override
    public void update2(float time) {
        // Coordinates must satisfy |x| ≤ 20000, |z| ≤ 20000 and z ≥ 0; otherwise the state is
        // reported and the update fails. NaN coordinates make every comparison false, so they pass
        // this test.
        if (!(Math.abs(getArena().getWorldX()) > 20000.0F) && !(Math.abs(getArena().getWorldZ()) > 20000.0F)
                && !(getArena().getWorldZ() < 0.0F)) {
            // Frame time is capped at 0.1 s, so a 0.25 s hitch moves the actor as if 0.1 s had
            // passed.
            float fMin = Math.min(time, 0.1F);
            SpineTrackEntry mainTrackEntry = getArena().trackEntries[0];
            // A missing or stopped main track ends the task through start2.
            if (mainTrackEntry != null && mainTrackEntry.isPlaying()) {
                if (mainTrackEntry.getTimeScale() > 0.0001F) {
                    // stops once the track crosses a cycle start or the middle of a cycle
                    if (this.isLooping) {
                        // Track time is measured in cycles. For example, trackTime 2.6 gives floor
                        // 2 and phase 0.6, and a prevProgress of 2.4 gives prevPhase 0.4, which
                        // crosses 0.5 and stops. Because prevProgress is written only here, after
                        // its reset any later cycle gives a negative prevPhase and stops at once.
                        float trackTime = mainTrackEntry.getTrackTime() / mainTrackEntry.getTrackDuration();
                        float fFloor = (float) Math.floor(trackTime);
                        float phase = trackTime - fFloor;
                        float prevPhase = this.prevProgress - fFloor;
                        if (prevPhase < 0.0F && phase >= 0.0F || prevPhase < 0.5F && phase >= 0.5F) {
                            this.prevProgress = trackTime;
                            start2();
                            return;
                        }
                    }
                    // Step mode moves first, then ends once frameCount × stepFrames / 2 frames
                    // (integer division) have passed since startFrame. For example, 24 frames and
                    // 3 steps give 36, and x is then snapped to the destination x.
                    if (this.stepFrames != -1) {
                        if (getArena().isTransitioning) {
                            moveStep(fMin);
                            int frameCount = getArena().getTrackEntry(0).getFrameCount() * this.stepFrames / 2;
                            if (getArena().getTrackEntry(0).getCurrentFrame() - this.startFrame >= frameCount) {
                                getArena().setWorldX(getDestination().components[0]);
                                finish();
                                return;
                            }
                            // Only checked while the frame budget has not run out.
                            if (this.toCheckExit && getArena().isBeyondEdge()) {
                                ((ScriptArenaActor) getScript()).checkFinished();
                                finish();
                            }
                            return;
                        }
                        Checks.fail("Check failed.");
                        return;
                    }
                    // In the finishing state, only stopOnEnd actors wait here; the frame
                    // comparison below uses lastFrame from the previous update.
                    if (this.finishing) {
                        int currentFrame = mainTrackEntry.getCurrentFrame();
                        int frameCount2 = mainTrackEntry.getFrameCount() / 2;
                        if (this.stopOnEnd) {
                            if (Checks.equalsNullSafe(getArena().getGaitName(), "walk") && getArena().getCurrentGait().enabled && this.autoTurn) {
                                // Stops when the frame crosses the middle of the cycle or the
                                // cycle completes. For example, with 30 frames the half is 15, and
                                // lastFrame 14 with currentFrame 16 stops.
                                if (this.lastFrame <= frameCount2 && frameCount2 <= currentFrame || mainTrackEntry.isComplete()) {
                                    mainTrackEntry.stop();
                                    finish();
                                    return;
                                }
                            } else if (mainTrackEntry.isComplete() || !mainTrackEntry.isPlaying()) {
                                finish();
                                return;
                            }
                        }
                        this.lastFrame = currentFrame;
                    } else {
                        int iN;
                        // iN is 1 for diagonal walkers heading off the horizontal; their arrival
                        // is detected by moveStep, so the screen-distance test below is skipped
                        // for them.
                        if (((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).hasDiagonalWalk) {
                            Vector2[] vectors = DirectionUtils.DIRECTION_VECTORS;
                            if (!DirectionUtils.isHorizontal(this.angle8)) {
                                iN = 1;
                            } else {
                                iN = 0;
                            }
                        } else {
                            iN = 0;
                        }
                        if (hasDestination() && iN == 0) {
                            // Arrival is a screen-space ratio, distance done over total distance.
                            // For example, 201 over 200 arrives. A total of zero gives Infinity
                            // (arrived) when any distance is done, and NaN (not arrived) when none
                            // is.
                            Vector2 total = ((ScriptArenaActor) getScript()).worldToScreen(getDestination())
                                    .minus(((ScriptArenaActor) getScript()).worldToScreen(this.startOrt));
                            float[] done = ((ScriptArenaActor) getScript()).worldToScreen(((ScriptArenaActor) getScript()).getOffsetPosition())
                                    .minus(((ScriptArenaActor) getScript()).worldToScreen(this.startOrt)).components;
                            float doneX = done[0];
                            float doneY = done[1];
                            float doneLength = (float) Math.sqrt(doneY * doneY + doneX * doneX);
                            float[] totalCoords = total.components;
                            float totalX = totalCoords[0];
                            float totalY = totalCoords[1];
                            if (doneLength / (float) Math.sqrt(totalY * totalY + totalX * totalX) >= 1.0F) {
                                ((ScriptArenaActor) getScript()).getLazyAnimator().tick(fMin);
                                if (!this.stopOnEnd) {
                                    finish();
                                    return;
                                }
                                this.finishing = true;
                                // Looping is turned off and the track time is wrapped into one
                                // cycle, so isComplete can fire at the end of the current cycle.
                                // For example, time 3.7 with duration 1.0 becomes 0.7.
                                mainTrackEntry.setLoop(false);
                                mainTrackEntry.setTrackTime(mainTrackEntry.getTrackTime() % mainTrackEntry.getTrackDuration());
                            }
                        }
                    }
                    if (getArena().isTransitioning) {
                        // moveStep may already call finish here; the remaining checks of this
                        // update still run afterwards.
                        moveStep(fMin);
                        if (this.toCheckExit && getArena().isBeyondEdge()) {
                            ((ScriptArenaActor) getScript()).checkFinished();
                            finish();
                            return;
                        }
                    } else {
                        Vector2 vector2 = this.worldOrt;
                        if (vector2 == null) {
                            AppUtilsKt.throwUninitialized("worldOrt");
                            throw null;
                        }
                        // Outside a transition the target vector is worldOrt scaled by animation
                        // progress, plus the perpendicular (-y, x) scaled by defaultOffset and the
                        // facing sign. For worldOrt (1, 0) the perpendicular is (0, 1).
                        Vector2 forward = vector2.times(((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).getAnimationProgress());
                        Vector2 vector23 = this.worldOrt;
                        if (vector23 == null) {
                            AppUtilsKt.throwUninitialized("worldOrt");
                            throw null;
                        }
                        float[] ortCoords = vector23.components;
                        Vector2 target = forward.plus(new Vector2(-ortCoords[1], ortCoords[0])
                                .times(((ScriptArenaActor) getScript()).getDefaultOffset() * AngleMath.directionSign(((ScriptArenaActor) getScript()).getDirection2())));
                        ((ScriptArenaActor) getScript()).getLazyAnimator().moveByVector(target, ((ScriptArenaActor) getScript()).getLazyAnimator().speedFactor, fMin);
                        ((ScriptArenaActor) getScript()).getLazyAnimator().tick(fMin);
                    }
                    // A track disposed during this frame ends the task after a severe log, rather
                    // than reading frames from it.
                    if (mainTrackEntry.isDisposed()) {
                        MpLoggerKt.severe("WalkLoop, track is disposed unexpectedly, actor=" + getArena().getName());
                        start2();
                        return;
                    }
                    // Stored for the half-cycle crossing test in the finishing state.
                    this.lastFrame = mainTrackEntry.getCurrentFrame();
                    return;
                }
                Checks.failArgument("time scale is 0");
                return;
            }
            start2();
            return;
        }
        // The out-of-bounds case records the actor, script, coordinates, exit flag and camera
        // transform before failing.
        CrashlyticsReporter.setCustomKey("actor", getArena().getName());
        CrashlyticsReporter.setCustomKey("script", ((ScriptArenaActor) getScript()).id);
        CrashlyticsReporter.setCustomKey("worldX", getArena().getWorldX());
        CrashlyticsReporter.setCustomKey("worldZ", getArena().getWorldZ());
        CrashlyticsReporter.setCustomKey("toCheckExit", this.toCheckExit);
        CrashlyticsReporter.setCustomKey("view.transform", ((ScriptArenaActor) getScript()).getLandscapeCamera().getView().getCurrentTransform().toString());
        Checks.fail("worldX or worldZ is out of bounds");
    }

    /**
     * Order matters: the position snaps first, then the node is reported, the track is stopped,
     * and start2 detaches last.
     */
    public final void finish() {
        if (this.moveByPosition) {
            ((ScriptArenaActor) getScript()).getActor().setWorldPositionXZ(getDestination());
            // All three velocity components are zeroed after the snap, so the animator does not
            // carry the actor past the destination.
            float[] position = ((ScriptArenaActor) getScript()).getLazyAnimator().velocity.components;
            position[0] = 0.0F;
            position[1] = 0.0F;
            position[2] = 0.0F;
        }
        if (this.destinationNode != -1) {
            ((ScriptArenaActor) getScript()).onStep(this.destinationNode);
        }
        if (this.stopTrackOnExit) {
            SpineTrackEntry mainTrackEntry = getArena().trackEntries[0];
            if (mainTrackEntry != null) {
                mainTrackEntry.stop();
            }
        }
        start2();
    }

    public final Vector2 getDirectionOrt() {
        if (!hasDestination()) {
            // Without a destination the direction is (±1, 0) by facing, the same vector
            // onFinishing uses for worldOrt.
            return new Vector2(AngleMath.directionSign(((ScriptArenaActor) getScript()).getActor().getDirection()) * 1.0F, 0.0F);
        }
        // Measured from startOrt, not from the current position, so it stays fixed for the whole
        // walk.
        return ((ScriptArenaActor) getScript()).getRelativeOffset(this.startOrt, getDestination());
    }

    public final Vector2 getDestination() {
        Vector2 vector22 = this.destinationOrt;
        if (vector22 != null) {
            float[] coords = vector22.components;
            // A NaN z is resolved on every call: from the coordinate transform at x when a level
            // is set, or from the actor's current worldZ otherwise.
            if (Float.isNaN(coords[1])) {
                if (!Checks.equalsNullSafe(getArena().getLevelId(), Constants2.NO_LEVEL)) {
                    return new Vector2(coords[0], getArena().getCoordinateTransform().getZ(coords[0]));
                }
                vector22 = new Vector2(coords[0], getArena().getWorldZ());
            }
            return vector22;
        }
        // Node position plus offsetOrt, looked up again on each call.
        if (this.destinationNode != -1) {
            return ((ScriptArenaActor) getScript()).getNavigation().getNode(this.destinationNode).position.plus(this.offsetOrt);
        }
        // With neither source set it fails and returns null, so callers check hasDestination()
        // first.
        Checks.fail("No destination");
        return null;
    }

    public final boolean hasDestination() {
        Vector2 vector2 = this.destinationOrt;
        if (vector2 != null) {
            // A destination vector with NaN x counts as no destination even though it is non-null,
            // and destinationNode is not consulted then.
            return !Float.isNaN(vector2.components[0]);
        }
        return this.destinationNode != -1;
    }

    /**
     * Returns 2 for a positive x direction, 1 for a negative one, and 0 for zero or NaN. Without a
     * destination it returns the actor's current direction.
     */
    public final int getDirectionIndex() {
        if (!hasDestination()) {
            return getArena().getDirection();
        }
        if (((ScriptArenaActor) getScript()).getActor() instanceof HandTrackedArenaActor) {
            Vector2[] vectors = DirectionUtils.DIRECTION_VECTORS;
            // Hand-tracked actors moving on the vertical axis keep the script's getDirection2
            // instead of deriving a side from x.
            if (DirectionUtils.getMoveAxis(this.angle8) == LineDirection.VERTICAL) {
                return ((ScriptArenaActor) getScript()).getDirection2();
            }
            // NaN here is reported with the resolved destination, start, offset, script, angle and
            // actor, and the method then falls back to 0.
            if (Float.isNaN(getDirectionOrt().components[0])) {
                CrashlyticsReporter.setCustomKey("finishPosResolved", getDestination().toString());
                CrashlyticsReporter.setCustomKey("start", this.startOrt.toString());
                CrashlyticsReporter.setCustomKey("offset", this.offsetOrt.toString());
                CrashlyticsReporter.setCustomKey("script.id", ((ScriptArenaActor) getScript()).id);
                CrashlyticsReporter.setCustomKey("angle8", this.angle8);
                CrashlyticsReporter.setCustomKey("actor", getArena().getName());
                Checks.fail("dirIS.x is NaN");
                return 0;
            }
            float x = getDirectionOrt().components[0];
            if (Float.isNaN(x)) {
                return 0;
            }
            if (!(x < 0.0F)) {
                if (x > 0.0F) {
                    return 2;
                }
                return 0;
            }
        } else {
            // Actors that are not hand-tracked use the same sign rule with no vertical exception
            // and no report.
            float x = getDirectionOrt().components[0];
            if (Float.isNaN(x)) {
                return 0;
            }
            if (!(x < 0.0F)) {
                if (x > 0.0F) {
                    return 2;
                }
                return 0;
            }
        }
        return 1;
    }

    public final void moveAlongZ(float time) {
        ((ScriptArenaActor) getScript()).getLazyAnimator().moveAlongX(time, getArena().getDirectionalWidth());
        boolean lowest = Checks.equalsNullSafe(getArena().getLevelId(), Constants2.NO_LEVEL);
        if (!lowest) {
            // With a level, the target z is the ground z at the current x.
            float fApply = getArena().getCoordinateTransform().getZ(getArena().getWorldX());
            if (hasDestination()) {
                float x2 = getDestination().components[0] - getArena().getWorldX();
                Vector2 vector2 = this.destinationOrt;
                Float destinationZ;
                if (vector2 != null) {
                    destinationZ = vector2.components[1];
                } else {
                    destinationZ = null;
                }
                // near the destination the explicit target z wins over the ground height
                if (destinationZ != null && !Float.isNaN(destinationZ.floatValue())) {
                    // The explicit z wins within 1.5 times its gap to the ground. For example,
                    // ground 50 and destination z 70 give 30, so within 30 units of the
                    // destination x the target becomes 70.
                    float snapDistance = Math.abs(destinationZ.floatValue() - fApply) * 1.5F;
                    if (Math.abs(x2) < snapDistance) {
                        fApply = destinationZ;
                    }
                }
            }
            float worldZ = fApply - getArena().getWorldZ();
            if (Math.abs(worldZ) > 1e-06F) {
                if (!Float.isNaN(worldZ)) {
                    float limitedTime = Math.min(time, 0.1F);
                    // The base step is half of |width × time|, signed toward the target. For
                    // example, width 100 and time 0.05 give 2.5.
                    float fDirectionalWidth = getArena().getDirectionalWidth() * limitedTime;
                    float signum = Math.signum(worldZ);
                    float fAbs = Math.abs(fDirectionalWidth) * signum * 0.5F;
                    if (hasDestination()) {
                        float worldX = getArena().getWorldX() - getDestination().components[0];
                        // With a destination, the step can be the remaining gap scaled by |width ×
                        // time / dx| (dx is the x still to go), and the larger magnitude wins. For
                        // example, a base of 5, dx 20 and gap 40 give 10.
                        float f2 = (Math.abs(worldX) > 1.0F ? Math.abs(fDirectionalWidth / worldX) : 1.0F) * worldZ;
                        if (Math.abs(f2) > Math.abs(fAbs)) {
                            fAbs = f2;
                        }
                    }
                    // The step is applied only while it is smaller than the gap; otherwise z snaps
                    // exactly onto the target, so it cannot overshoot.
                    if (Math.abs(fAbs) < Math.abs(worldZ)) {
                        ArenaActor arena = getArena();
                        arena.setWorldZ(arena.getWorldZ() + fAbs);
                        return;
                    }
                    getArena().setWorldZ(fApply);
                    return;
                }
                // Reached when the z gap is NaN.
                Checks.fail("Check failed.");
                return;
            }
        } else if (hasDestination()) {
            // Without a level, z interpolates linearly by x progress, clamped to [0, 1]. For
            // example, start (0, 10) and destination (100, 30) at x = 25 give z = 15. An x span of
            // 1 or less gives progress 1, which is the destination z.
            float x = getDestination().components[0] - this.startOrt.components[0];
            float progress;
            if (Math.abs(x) > 1.0F) {
                progress = (getArena().getWorldX() - this.startOrt.components[0]) / x;
            } else {
                progress = 1.0F;
            }
            if (!Float.isNaN(progress)) {
                float startZ = this.startOrt.components[1];
                float finishZ = getDestination().components[1];
                getArena().setWorldZ(Math.min(Math.max(progress, 0.0F), 1.0F) * (finishZ - startZ) + startZ);
                return;
            }
            Checks.fail("Check failed.");
        }
    }

    public final void moveStep(float time) {
        // Diagonal walkers heading along the horizontal, and all other actors, move through
        // moveAlongZ; only diagonal walkers heading off the horizontal move in view space.
        if (((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).hasDiagonalWalk) {
            Vector2[] vectors = DirectionUtils.DIRECTION_VECTORS;
            if (DirectionUtils.isHorizontal(this.angle8)) {
                moveAlongZ(time);
                return;
            }
            if (hasDestination()) {
                StageProjector projector = getArena().requireProjector();
                Vector2 angleOffset = ((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).getOffsetForAngle(this.angle8);
                Vector2 vector2 = this.viewPos;
                if (vector2 == null) {
                    AppUtilsKt.throwUninitialized("viewPos");
                    throw null;
                }
                if (!Float.isInfinite(vector2.components[0])) {
                    if (!Float.isInfinite(angleOffset.components[0])) {
                        Vector2 vector22 = this.viewPos;
                        if (vector22 == null) {
                            AppUtilsKt.throwUninitialized("viewPos");
                            throw null;
                        }
                        // viewPos advances by the angle's view offset times time, and progress is
                        // |viewPos − viewStart| / |viewFinish − viewStart|.
                        Vector2 vectorPlus = vector22.plus(angleOffset.times(time));
                        if (!Float.isInfinite(vectorPlus.components[0])) {
                            if (hasDestination()) {
                                Vector2 vector23 = this.viewStart;
                                if (vector23 == null) {
                                    AppUtilsKt.throwUninitialized("viewStart");
                                    throw null;
                                }
                                float[] fArr = vectorPlus.minus(vector23).components;
                                float f = fArr[0];
                                float f2 = fArr[1];
                                float doneLength = (float) Math.sqrt(f2 * f2 + f * f);
                                Vector2 vector24 = this.viewFinish;
                                if (vector24 == null) {
                                    AppUtilsKt.throwUninitialized("viewFinish");
                                    throw null;
                                }
                                Vector2 vector25 = this.viewStart;
                                if (vector25 == null) {
                                    AppUtilsKt.throwUninitialized("viewStart");
                                    throw null;
                                }
                                float[] fArr2 = vector24.minus(vector25).components;
                                float f3 = fArr2[0];
                                float f4 = fArr2[1];
                                float fSqrt = doneLength / (float) Math.sqrt(f4 * f4 + f3 * f3);
                                this.viewPos = vectorPlus;
                                if (this.moveByPosition) {
                                    // With moveByPosition the world position is lerped from start
                                    // to destination by the clamped progress; otherwise the new
                                    // view position is unprojected.
                                    getArena().setWorldPositionXZ(this.startOrt.plus(getDestination().minus(this.startOrt).times(Math.min(Math.max(fSqrt, 0.0F), 1.0F))));
                                } else {
                                    Vector2 vectorUnproject = projector.unproject(vectorPlus);
                                    if (Float.isInfinite(vectorUnproject.components[0])) {
                                        Checks.fail("Check failed.");
                                        return;
                                    }
                                    getArena().setWorldPositionXZ(vectorUnproject);
                                }
                                // Reaching the full view distance finishes the walk from inside
                                // the movement step.
                                if (fSqrt >= 1.0F) {
                                    finish();
                                }
                                return;
                            }
                            Script parent = ((ScriptArenaActor) getScript()).parent;
                            Checks.fail(StringConcat.concat2("No destination while 3d movement, script=", ((ScriptArenaActor) parent).id));
                            return;
                        }
                        Checks.fail("Check failed.");
                        return;
                    }
                    Checks.fail("Check failed.");
                    return;
                }
                Checks.fail("Check failed.");
                return;
            }
            // A diagonal walker heading off the horizontal with no destination cannot move in view
            // space, so this throws with the script, angle and animation.
            Script parent = ((ScriptArenaActor) getScript()).parent;
            String scriptId = ((ScriptArenaActor) parent).id;
            int angle = this.angle8;
            int angleByAnimation = getArena().getDirectionAngle();
            String animation = getArena().trackNames[0];
            String message = StringBuilders.builderOfWithInt("No destination while 3d movement, script=", scriptId, ", angle8=", angle, ", angleByAnimation=")
                    .append(angleByAnimation).append(", animation=").append(animation).toString();
            throw new IllegalStateException(message);
        }
        moveAlongZ(time);
    }

    public final void playWalkAnimation() {
        ArenaActor arenaActor = (ArenaActor) ((ScriptArenaActor) getScript()).getActor();
        String name = ((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).landscapeView.getRenderer().name;
        String name2 = ((ScriptArenaActor) getScript()).getActor().getName();
        boolean zIsDisposed = ((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).isDisposed();
        String atlasSkeletonsHash = ((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).spineObject.getAtlasSkeletonsHash();
        int skeletonHandle = ((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).spineObject.getSkeletonHandle();
        boolean zIsLoaded = ((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).spineObject.isLoaded();
        boolean useOmnidirectionalMovement = ((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).hasDiagonalWalk;
        // The diagnostic text gathers actor and skeleton state, and each failed attempt below is
        // appended to it for the final failure message.
        String string = StringBuilders.builderOf("\ncmd=", this.commandName, "\nrenderer=", name, "\nactor=").append(name2).append("\ndisposed=").append(zIsDisposed)
                .append("\nskeleton=").append(atlasSkeletonsHash).append("\nhandle=").append(skeletonHandle)
                .append("\nisLoaded=").append(zIsLoaded).append("\nuseOmnidirectionalMovement=").append(useOmnidirectionalMovement).toString();
        ValueHolder creatureContext = ((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).motionState;
        NamedIndexSet degrees = null;
        int hasDeathFlag = (creatureContext != null ? (MotionCapabilities) creatureContext.value : null) != null ? 1 : 0;
        // Hand-tracked actors with a motion state play their angle animation once, with no loop,
        // and nothing else here runs.
        if (arenaActor instanceof HandTrackedArenaActor && hasDeathFlag != 0) {
            String rotationAnimation = arenaActor.resolveAnimationName(((HandTrackedArenaActor) arenaActor).getAngleName());
            ((ScriptArenaActor) getScript()).getLazySpineController().playAnimation(0, new AnimationRequest(rotationAnimation, false, false, false, 0.0F, 0.0F, 0.0F, false, 254));
            return;
        }
        SpineGaitActor spineActor = (ArenaActor) ((ScriptArenaActor) getScript()).getActor();
        boolean omnidirectional = ((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).hasDiagonalWalk;
        String defaultCycle = "default";
        // Attempt 1 starts from the resolved "0" (diagonal walkers) or "default". A diagonal
        // walker replaces it with the gait or angle name only if the skeleton has that animation.
        String animationName = spineActor.resolveAnimationName(omnidirectional ? "0" : "default");
        String str2 = StringConcat.concat4(string, "\ntrying #1 animName=\"", animationName, "\"...");
        if (((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).hasDiagonalWalk) {
            SettingEntry settings = arenaActor.getCurrentGait();
            if (settings instanceof NamedIndexSet) {
                degrees = (NamedIndexSet) settings;
            }
            String strNameForIndex;
            if (degrees == null || (strNameForIndex = degrees.nameForIndex(this.angle8)) == null) {
                Vector2[] vectors = DirectionUtils.DIRECTION_VECTORS;
                strNameForIndex = arenaActor.resolveAnimationName(DirectionUtils.getAnimationName(this.angle8));
            }
            if (arenaActor.spineObject.getState().hasAnimation(strNameForIndex)) {
                animationName = strNameForIndex;
            }
        }
        if (((ScriptArenaActor) getScript()).getSpineObject().getState().hasAnimation(animationName)) {
            // An empty track 0 name skips the facing change below, because playAnimation sets the
            // direction itself.
            if (AppUtilsKt.equalsNullSafe(((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).trackNames[0], "")) {
                playAnimation(animationName);
                return;
            }
            if (arenaActor instanceof Player) {
                Player grandpaScript = (Player) arenaActor;
                // Player turns with seamlessFlip and only when the facing differs. Other
                // actors get the direction set directly.
                if (grandpaScript.getDirection() != getDirectionIndex()) {
                    grandpaScript.seamlessFlipWhen90();
                }
            } else {
                // Actors other than Player get getDirectionIndex applied as their direction before
                // playing.
                arenaActor.setDirection(getDirectionIndex());
            }
            playAnimation(animationName);
            return;
        }
        String str3 = StringConcat.concat4(str2, "\nfailed with animName=\"", animationName, "\"");
        // Attempt 2 uses "walk_normal" when getDirection2 is 1, else "walk_flip", played once
        // without looping.
        String flipAnimation = ((ScriptArenaActor) getScript()).getDirection2() == 1 ? "walk_normal" : "walk_flip";
        String str4 = StringConcat.concat4(str3, "\ntrying #2 animName=\"", flipAnimation, "\"...");
        if (((ScriptArenaActor) getScript()).getSpineObject().getState().hasAnimation(flipAnimation)) {
            ((ScriptArenaActor) getScript()).getLazySpineController().playAnimation(0, new AnimationRequest(flipAnimation, false, false, false, 0.0F, 0.0F, 0.0F, false, 222));
            return;
        }
        String str5 = StringConcat.concat4(str4, "\nfailed with animName=\"", flipAnimation, "\"");
        // Attempt 3 is the actor's default animation. Like attempt 2 it does not go through
        // playAnimation, so trackEntry and the event listener are left unset.
        String fallbackAnimation = ((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).defaultAnimation;
        String str6 = StringConcat.concat4(str5, "\ntrying #3 animName=\"", fallbackAnimation, "\"...");
        if (((ScriptArenaActor) getScript()).getSpineObject().getState().hasAnimation(fallbackAnimation)) {
            ((ScriptArenaActor) getScript()).getLazySpineController().playAnimation(0, new AnimationRequest(fallbackAnimation, false, false, false, 0.0F, 0.0F, 0.0F, false, 254));
            return;
        }
        String strConcat3 = StringConcat.concat4(str6, "\nfailed with animName=\"", fallbackAnimation, "\"");
        // With all three attempts failing, the gait is recorded and the collected attempt log goes
        // into the failure.
        CrashlyticsReporter.setCustomKey("gaitName", ((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).getGaitName());
        CrashlyticsReporter.setCustomKey("gaitResolved.animName", ((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).getCurrentGait().value);
        CrashlyticsReporter.setCustomKey("profileCycleName", ((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).hasDiagonalWalk ? "0" : defaultCycle);
        Checks.fail(DebugLog.formatFailure(((ScriptArenaActor) getScript()).getActor().getName(), ".setState() Can't find animation to move", strConcat3));
    }

    public final void playAnimation(String animationName) {
        // The direction is set to getDirectionIndex only when it differs from the current one.
        if (((ScriptArenaActor) getScript()).getActor().getDirection() != getDirectionIndex()) {
            ((ScriptArenaActor) getScript()).getActor().setDirection(getDirectionIndex());
        } else {
            SpineTrackEntry mainTrackEntry2 = ((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).trackEntries[0];
            if (mainTrackEntry2 != null && !mainTrackEntry2.isDisposed() && AppUtilsKt.equalsNullSafe(mainTrackEntry2.getAnimationName(), animationName)) {
                mainTrackEntry2.isPlaying();
            }
        }
        SpineGaitActor spineActor = (ArenaActor) ((ScriptArenaActor) getScript()).getActor();
        // The walk track loops on track 0 and becomes this task's trackEntry, which start2 later
        // disconnects.
        SpineTrackEntry spineTrackEntry = ((ScriptArenaActor) getScript()).getLazySpineController().playAnimation(0, new AnimationRequest(animationName, true, false, false, 0.0F, 0.0F, 0.0F, false, 220));
        this.trackEntry = spineTrackEntry;
        if (spineTrackEntry != null && !spineTrackEntry.isDisposed()) {
            // A returned track whose name differs from the requested one is only logged, and setup
            // continues with it.
            if (spineTrackEntry.getAnimationName() != null && !AppUtilsKt.equalsNullSafe(spineTrackEntry.getAnimationName(), animationName)) {
                MpLoggerKt.severe("walk track name mismatch=" + spineTrackEntry.getAnimationName() + ", expected=" + animationName);
            }
            // Except for "run", the frame is aligned to the leading leg so the walk continues the
            // current stride.
            if (!AppUtilsKt.equalsNullSafe(spineActor.getGaitName(), "run")) {
                spineTrackEntry.setFrame(spineActor.getFrameForTrack(spineTrackEntry, spineActor.getLeadingLeg()));
            }
            ViewBridge viewBridge = getArena().getCurrentGait().style;
            if (viewBridge != null) {
                viewBridge.onTrackEvent(this, spineTrackEntry);
            }
            if (getArena().getCurrentGait().listeners.hasListeners()) {
                SignalDispatcher onEvent = spineTrackEntry.getOnEvent();
                ReceiverCallback3 receiverCallback3 = new ReceiverCallback3(1, this, WalkLoop.class, "onTrackEvent", "onTrackEvent(Lrs/lib/mp/spine/TrackEvent;)V", 0,
                        22);
                onEvent.connect(receiverCallback3);
            }
            ((ScriptArenaActor) getScript()).getSpineObject().update(0.0F);
            return;
        }
        // A null or disposed track cancels the walk through start2.
        MpLoggerKt.severe("WalkLoop, track is disposed unexpectedly, actor=" + getArena().getName() + ", cancelled");
        start2();
    }
}
