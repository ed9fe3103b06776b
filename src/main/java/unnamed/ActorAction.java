/*
 * Runs one of five scripted actor behaviours, chosen by which constructor built it: a home exit
 * through a door (kind 0), a duck rotation (1), mowing (2), a numbered scripted action (3) and a
 * fitness wheel (4, handled by the default branches). onFinishing sets up the animations, position
 * and signal handlers for the chosen kind. update2 advances it each frame and calls start2 once
 * its end condition holds. start2 does extra teardown for kind 0 before delegating to the
 * superclass. kind, owner and argument are fixed at construction and read by all three methods;
 * owner is cast back to the concrete type the matching constructor took.
 */
package unnamed;

import java.util.Arrays;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ActorAction extends ScopedSceneTask {
    /**
     * Selects the behaviour: 0 homeOut, 1 duckFlip, 2 mows, 3 action, 4 wheel; any value other
     * than 0 to 3 reaches the default branches, which cast owner to GrandpaWorkoutScene.
     */
    public final int kind;
    public final WalkActor owner;
    /**
     * Meaning depends on kind: the home mode (1 sets home state 1 at the end), the target duck
     * direction, the mow distance, the action index, or the number of wheel idle loops.
     */
    public final int argument;
    public final String label;

    public ActorAction(ScriptStatic script, int type) {
        this.kind = 3;
        this.owner = script;
        this.argument = type;
        this.label = StringConcat.concatInt(type, "action(", ")");
    }

    public ActorAction(GrandpaMowScene mower, int index) {
        this.kind = 2;
        this.owner = mower;
        this.argument = index;
        this.label = StringConcat.concatInt(index, "mows(", ")");
    }

    public ActorAction(GrandpaWorkoutScene runner, int cycles) {
        this.kind = 4;
        this.owner = runner;
        this.argument = cycles;
        this.label = StringConcat.concatInt(cycles, "wheel(", ")");
    }

    public ActorAction(WalkActor actor, int mode) {
        this.kind = 0;
        this.owner = actor;
        this.argument = mode;
        this.label = "homeOut";
    }

    public ActorAction(GrandpaDuckSwimmingScript duck, int result) {
        this.kind = 1;
        this.owner = duck;
        this.argument = result;
        this.label = "duckFlip";
    }

    @Override
    public final String describe() {
        return this.label;
    }

    @Override
    public void start2() {
        // Only the homeOut action needs extra teardown; every other kind goes straight to the
        // superclass.
        if (this.kind != 0) {
            super.start2();
            return;
        }
        // Sets pseudo-Z back to NaN, replacing the fixed 1219 that onFinishing set for the door
        // exit.
        this.getArena().setPseudoZ(Float.NaN);
        ScriptActorNode delegate = this.owner;
        PhysicsBodyActor parent = delegate.getActor();
        // The player's direction is set to -1 and the grandma's aiCallback flag is cleared; both
        // casts need these classes to be HandTrackedArenaActor subtypes.
        if (parent instanceof Player) {
            HandTrackedArenaActor tracked = (HandTrackedArenaActor) parent;
            tracked.setDirection(-1);
        } else if (parent instanceof GrandmaCharacter) {
            HandTrackedArenaActor tracked = (HandTrackedArenaActor) parent;
            tracked.aiCallback = false;
        }
        super.start2();
    }

    @Override
    public final void onFinishing() {
        int mode = this.kind;
        int arg = this.argument;
        WalkActor self = this.owner;
        switch (mode) {
            case 0: {
                // The target's actor must be on stage; otherwise ThrowHelpers reports it and
                // nothing below runs, so home state and position stay unchanged.
                PhysicsBodyActor delegate = this.getTarget().getActor();
                if (!delegate.isOnStage()) {
                    ThrowHelpers.throwIllegalArgumentToString(StringConcat.concat("Actor ", delegate.getName(), " is not spawned"));
                    return;
                }
                // Home state 2 is kept for the whole exit; update2 moves it to 1 at the end only
                // when argument is 1.
                self.setHomeState(2);
                float speed = self.defaultSpeed;
                NavGraph navigator = self.getNavigation();
                // The actor is placed at the X of navigation node 2, with a fixed world Z of 1090
                // and pseudo-Z of 1219, then made visible.
                Vector2 point = navigator.getNode(2).position;
                ArenaActor arena = this.getArena();
                arena.setWorldX(point.components[0]);
                this.getArena().setWorldZ(1090f);
                this.getArena().setPseudoZ(1219f);
                this.getArena().setVisible(true);
                // The pair for this mode supplies two names: first is the actor's animation on
                // track 0, second is the door's animation.
                ObjectPair2 positions = self.getRenderItem(arg);
                SpineAnimationController spineController = self.getLazySpineController();
                AnimationRequest iterator = new AnimationRequest((String) positions.first, false, false, false, 0.0F, 0.0F, 0.0F, false, 248);
                spineController.playAnimation(0, iterator);
                VillageDoorController door = self.getSlotData().door;
                // The door plays the pair's second animation at the actor's default speed, then
                // idle with the loop flag set.
                door.playAnimation(speed, (String) positions.second, false);
                self.getSlotData().door.playAnimation(speed, "idle", true);
                return;
            }
            case 1: {
                SpineTrackEntry entry;
                GrandpaDuckSwimmingScript duckScript = (GrandpaDuckSwimmingScript) self;
                // If the duck already faces the requested direction there is nothing to rotate, so
                // the action ends at once.
                if (duckScript.getDirection2() == arg) {
                    this.start2();
                    return;
                }
                SpineAnimationController spineController = duckScript.getLazySpineController();
                String animation = "duck/rotation";
                // The DuckRotationAction handler is connected only when both the track entry and
                // its complete signal exist; otherwise the rotation plays with no completion
                // handler attached.
                entry = spineController.play(0, animation, false, false);
                if (entry != null) {
                    SignalDispatcher completeSignal = entry.getOnComplete();
                    if (completeSignal != null) {
                        DuckRotationAction duckCallback = new DuckRotationAction(duckScript, this, 0);
                        completeSignal.connect(duckCallback);
                    }
                }
                return;
            }
            case 2: {
                GrandpaMowScene mower = (GrandpaMowScene) self;
                // The starting position is stored so update2 can measure how far the mower has
                // travelled along X.
                mower.lastPosition = mower.getOffsetPosition();
                SpineAnimationController spineController = mower.getLazySpineController();
                AnimationRequest animData = new AnimationRequest("mow/mow", true, false, false, 0.0F, 0.0F, 0.0F, false, 220);
                SpineTrackEntry trackEntry = spineController.playAnimation(0, animData);
                if (trackEntry != null) {
                    SpritePlacer spriteHelper = mower.getLazyHelper();
                    String[] mowSounds = GrandpaMowScene.MOW_FRAME_NAMES;
                    // A random name is picked from a copy of MOW_FRAME_NAMES and ".ogg" is
                    // appended, e.g. a picked name "x" becomes "x.ogg".
                    Object pickedSound = ListUtils.pickRandom(Arrays.copyOf(mowSounds, mowSounds.length));
                    if (pickedSound != null) {
                        String soundKey = pickedSound + ".ogg";
                        SpritePlacer.createVillageSprite(spriteHelper, soundKey, 1.0F, 2);
                        SignalDispatcher onEventSignal = trackEntry.getOnEvent();
                        ActionHandler actionHandler = new ActionHandler(mower, 25);
                        onEventSignal.connect(actionHandler);
                        return;
                    }
                    // A null pick, or a null track entry below, is raised as an illegal state
                    // through ThrowHelpers, and no event handler is connected.
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            case 3: {
                ScriptStatic script = (ScriptStatic) self;
                Vector3 velocity = script.getLazyAnimator().velocity;
                // Only the X and Z velocity components (indices 0 and 2) are zeroed from the zero
                // vector; Y is kept.
                Vector2 zeroVec = new Vector2(0.0F);
                velocity.components[0] = zeroVec.components[0];
                velocity.components[2] = zeroVec.components[1];

                String animName = script.getAnimationPath(arg);
                AnimationRequest animData = new AnimationRequest(animName, false, false, false, 0.0F, 0.1F, 0.0F, false, 220);
                SpineAnimationController spineController = script.getLazySpineController();
                SpineTrackEntry trackEntry = spineController.playAnimation(0, animData);

                // The sound handler mode follows the action index: 0 gives 0, 1 gives 1, and both
                // 2 and 3 give 2; any other index connects no handler.
                switch (arg) {
                    case 0: {
                        if (trackEntry != null) {
                            SignalDispatcher onEvent = trackEntry.getOnEvent();
                            SoundEventHandler2 handler = new SoundEventHandler2(script, 0);
                            onEvent.connect(handler);
                        }
                        break;
                    }
                    case 1: {
                        if (trackEntry != null) {
                            SignalDispatcher onEvent = trackEntry.getOnEvent();
                            SoundEventHandler2 handler = new SoundEventHandler2(script, 1);
                            onEvent.connect(handler);
                        }
                        break;
                    }
                    case 2:
                    case 3: {
                        if (trackEntry != null) {
                            SignalDispatcher onEvent = trackEntry.getOnEvent();
                            SoundEventHandler2 handler = new SoundEventHandler2(script, 2);
                            onEvent.connect(handler);
                        }
                        break;
                    }
                }

                // Indices 0 to 2 also play a secondary animation on the arena actor, with handler
                // mode 3, at time scale 1.
                if (arg < 3) {
                    String secondaryAnim = script.getAnimationName(arg);
                    SpineTrackEntry secondaryTrack = script.getArenaActor().setAnimation(0, secondaryAnim, false, false);
                    boolean debugLogged = AnalyticsAsserts.debugLogged;
                    secondaryTrack.setTimeScale(1.0F);
                    SignalDispatcher onEvent = secondaryTrack.getOnEvent();
                    SoundEventHandler2 handler = new SoundEventHandler2(script, 3);
                    onEvent.connect(handler);

                    String idleAnim = script.getShakeAnimationName(arg);
                    // The shake animation is optional: when a name exists, the idle spine is shown
                    // at the arena's current scale and plays it once.
                    if (idleAnim != null) {
                        script.getIdleSpine().setVisible(true);
                        float scale = this.getArena().getScale();
                        script.getIdleSpine().setScale(scale);
                        script.getIdleSpine().setAnimation(0, idleAnim, false, false);
                    }
                }
                return;
            }
            default: {
                GrandpaWorkoutScene wheel = (GrandpaWorkoutScene) self;
                ArenaMotion motion = wheel.getLazyAnimator();
                MotionMode inertiaMotion = MotionMode.INERTIA;
                motion.getClass();
                // The motion mode switches to inertia, and the X and Z velocity components are
                // zeroed below, before the wheel sequence starts.
                motion.inertia = inertiaMotion;

                Vector3 velocity = wheel.getLazyAnimator().velocity;
                Vector2 zeroVec = new Vector2(0.0F);
                velocity.components[0] = zeroVec.components[0];
                velocity.components[2] = zeroVec.components[1];

                SpineAnimationController spineController = wheel.getLazySpineController();
                spineController.play(0, "fitness/wheel/wheel_start", false, false);

                // wheel_idle is played once per unit of |argument| after wheel_start, then
                // wheel_finish. For example, argument -3 gives three idle plays and argument 0
                // gives none.
                int limit = Math.abs(arg);
                if (1 <= limit) {
                    for (int i = 1; ; i++) {
                        SpineAnimationController animController = wheel.getLazySpineController();
                        animController.play(0, "fitness/wheel/wheel_idle", false, true);
                        if (i == limit) {
                            break;
                        }
                    }
                }

                SpineAnimationController finalController = wheel.getLazySpineController();
                finalController.play(0, "fitness/wheel/wheel_finish", false, true);
                return;
            }
        }
    }

    @Override
    public final void update2(float deltaTime) {
        int type = this.kind;
        int action = this.argument;
        WalkActor actor = this.owner;
        switch (type) {
            case 0: {
                // Reads track 0 of the owner's actor, which must be an ArenaActor; an empty track
                // means the exit animation is gone, so the action ends.
                SpineTrackEntry trackEntry = ((ArenaActor) actor.getActor()).trackEntries[0];
                if (trackEntry == null) {
                    this.start2();
                    return;
                }
                // Once track time passes owner.scale, the fixed pseudo-Z is dropped back to NaN.
                if (trackEntry.getTrackTime() > actor.scale) {
                    this.getArena().setPseudoZ(Float.NaN);
                }

                float duration = trackEntry.getTrackDuration();
                // The exit ends owner.scaleX seconds before the track's end. For example, duration
                // 2.0 and scaleX 0.1 finish at track time 1.9, or earlier if the track reports
                // complete.
                if (trackEntry.isComplete() || trackEntry.getTrackTime() > duration - actor.scaleX) {
                    this.getArena().setWorldZ(1090.0F);
                    if (action == 1) {
                        actor.setHomeState(1);
                    }
                    this.start2();
                    return;
                }
                break;
            }
            case 1: {
                GrandpaDuckSwimmingScript duckScript = (GrandpaDuckSwimmingScript) actor;
                ArenaMotion motion = duckScript.getLazyAnimator();
                Vector2 zeroVec = new Vector2(0.0F);
                final float rotationSpeed = 0.2F;
                // Each frame applies a zero vector with factor 0.2. This case never calls start2
                // itself.
                motion.moveByVector(zeroVec, rotationSpeed, deltaTime);
                return;
            }
            case 2: {
                GrandpaMowScene mower = (GrandpaMowScene) actor;
                int direction = DirectionUtils.directionSign(mower.getDirection2());
                ArenaActor delegate = mower.getArena();
                float progress = delegate.getAnimationProgress();
                float moveSpeed;
                // Forward motion scales with animation progress; the animator's speedFactor
                // applies only while progress is positive, and otherwise a fixed 6 is used.
                if (progress > 0.0F) {
                    moveSpeed = mower.getLazyAnimator().speedFactor;
                } else {
                    moveSpeed = 6.0F;
                }

                ArenaMotion motion = mower.getLazyAnimator();
                Vector2 movement = new Vector2(progress * direction, 0.0F);
                motion.moveByVector(movement, moveSpeed, deltaTime);

                ArenaActor arena = this.getArena();
                float currentX = arena.getWorldX();
                float lastX = mower.lastPosition.components[0];
                float mowDistance = Math.abs(currentX - lastX);
                float timeLimit = 180.0F;
                float elapsed = mower.getElapsedSeconds();
                int targetAction = action;

                // Mowing stops after 180 elapsed seconds or once X distance reaches argument. For
                // example, argument 5, last X 10 and current X 15.2 give 5.2, which ends it.
                if (elapsed > timeLimit || mowDistance >= (float) targetAction) {
                    this.start2();
                    return;
                }
                break;
            }
            case 3: {
                ScriptStatic script = (ScriptStatic) actor;
                NavGraph navigator = script.getNavigation();
                Vector2 target = navigator.getNode(8).position;

                ArenaActor foot = this.getArena();
                ArenaActor delegate = this.getArena();
                float footX = foot.getWorldX();
                float targetX = target.components[0];
                float footXDelta = footX - targetX;
                // X and Z approach the target exponentially, with the remaining gap multiplied by
                // exp(-2·dt) each frame. For example, dt 0.5 and a gap of 10 leave about 3.68.
                float multiplier = -deltaTime * 2.0F;
                float dampX = (float) Math.exp(multiplier) * footXDelta;
                float newFootX = targetX + dampX;
                delegate.setWorldX(newFootX);

                ArenaActor foot2 = this.getArena();
                ArenaActor delegate2 = this.getArena();
                float footY = delegate2.getWorldZ();
                float targetYOffset = 1.0F;
                // The Z target is node 8's second coordinate minus 1.
                float targetY = target.components[1] - targetYOffset;
                float footYDelta = footY - targetY;
                float dampY = (float) Math.exp(multiplier) * footYDelta;
                float newFootY = targetY + dampY;
                foot2.setWorldZ(newFootY);

                ArenaMotion motion = script.getLazyAnimator();
                Vector3 velocity = motion.velocity;
                // Velocity is scaled by 0.7 once per frame, so the decay per second depends on
                // frame rate.
                Vector3 dampedVelocity = new Vector3(
                    velocity.components[0] * 0.7F,
                    velocity.components[1] * 0.7F,
                    velocity.components[2] * 0.7F
                );
                motion.setVelocity(dampedVelocity);

                AnimationIdleTask transition = new AnimationIdleTask(script, 1);
                this.animateAndCheck(deltaTime, transition);

                // The idle spine follows the arena actor's position, set 1 lower in Z.
                ArenaActor idleSpine = script.getIdleSpine();
                idleSpine.setWorldX(this.getArena().getWorldX());
                idleSpine.setWorldY(this.getArena().getWorldY());
                idleSpine.setWorldZ(this.getArena().getWorldZ() - 1.0F);
                return;
            }
            default: {
                DefaultProviderFactory choreographer = new DefaultProviderFactory(9);
                this.animateAndThen(deltaTime, choreographer);
                return;
            }
        }
    }
}
