/*
 * Runs one of several actor scripts in a landscape scene, picked by an integer variant that also
 * fixes the script name passed to the base class. Each lifecycle hook switches on the variant.
 * onStartRequest places the actor and starts its animations or child scripts, onThink drives
 * variants 0 and 10, and onDispose undoes what start set up. Variant 4 passes every action and
 * event on unhandled, and variant 9 logs taps. The flight variants share one pattern: a random
 * depth, height and heading, a start at the edge opposite the heading, and a nearly horizontal
 * unit velocity handed to a flight script.
 */
package unnamed;

import rs.core.MpLoggerKt;
import rs.lib.mp.spine.SpineTrackEntry;

public final class FlyThroughScene extends ScriptArenaActor {
    /**
     * Fixed per instance and read by every hook; a variant with no case in a hook gets nothing
     * there, or the base behaviour where a default calls super.
     */
    public final int variant;

    /**
     * Set only by variant 6 while it waits on externalControlled; onDispose disconnects it and
     * clears it.
     */
    private ActionHandler signalHandler;

    public static final FloatRange LEFT_SPAWN_RANGE = new FloatRange(-100.0F, -1000.0F);
    public static final FloatRange RIGHT_SPAWN_RANGE = new FloatRange(500.0F, 1300.0F);
    public static final FloatRange NEAR_DISTANCE = new FloatRange(1300.0F);
    public static final FloatRange FAR_DISTANCE = new FloatRange(8000.0F);
    public static final FloatRange MID_SPAWN_RANGE = new FloatRange(1050.0F, 1300.0F);
    public static final FloatRange FAR_SPAWN_RANGE = new FloatRange(1221.0F, 3000.0F);

    public FlyThroughScene(int variant) {
        // Variants other than 1, 2, 4, 8 and 9 share the "bird_fly_session" name; the second
        // constructor lets a caller give any name.
        super(switch(variant) {
            case 1 -> "dragon_fly_through";
            case 2 -> "yaga_fly_through";
            case 4 -> "ExitOffscreen";
            case 8 -> "pig_sep_3";
            case 9 -> "pumpkin_loop";
            default -> "bird_fly_session";
        });
        this.variant = variant;
        // Only variant 8 marks the script saveable.
        if (variant == 8) {
            this.saveable = true;
        }
    }

    @Override
    public void onEvent2(TouchEvent event) {
        switch(this.variant) {
            case 9: MpLoggerKt.log("tap"); default:
        }
    }

    @Override public InputResult handleAction(String action) {
        InputResult result;
        switch(this.variant) {
            // PASS leaves the action to other handlers instead of the base class.
            case 4: result = InputResult.PASS; break;
            default: result = super.handleAction(action);
        }

        return result;
    }

    @Override public InputResult handleEvent(LiteralMatcher event) {
        InputResult result;
        switch(this.variant) {
            case 4: result = InputResult.PASS; break;
            default: result = super.handleEvent(event);
        }

        return result;
    }

    @Override public void onDispose() {
        switch(this.variant) {
            case 0:
                // The bird is disposed only if it is not disposed already.
                if (!((BirdActor)this.getActor()).isDisposed()) {
                    ((BirdActor)this.getActor()).dispose();
                }
                break;
            case 6:
                // Undoes the connection made in onStartRequest for variant 6, so the signal no
                // longer reaches this script.
                if (this.signalHandler != null) {
                    ((yo.lib.mp.gl.landscape.arena.ArenaActor)this.getActor()).externalControlled.disconnect(this.signalHandler);
                    this.signalHandler = null;
                }
                // The actor's state is reset only if the script has started.
                if (this.started) {
                    ((yo.lib.mp.gl.landscape.arena.ArenaActor)this.getActor()).resetState();
                }
                break;
            case 8:
                ((ActorModel)this.getActor()).setProjected(true);
                ((ActorModel)this.getActor()).setY(0.0F);
                GroupActor container = ((ActorModel)this.getActor()).landscapeHost.getContainer();
                container.addChild(((ActorModel)this.getActor()));
                ((ActorModel)this.getActor()).setScale(0.78124994F);
                break;
            case 9:
                // Resets both tracks the pumpkin start filled: track 0 with "idle" and track 1
                // with "track".
                SpineGaitActor.resetTrack((PumpkinArena)this.getActor(), 0, 2);
                SpineGaitActor.resetTrack((PumpkinArena)this.getActor(), 1, 2);
                break;
            case 10:
                ((yo.lib.mp.gl.landscape.arena.ArenaActor)this.getActor()).setAnimation(2, "idle", false, false);
                ((yo.lib.mp.gl.landscape.arena.ArenaActor)this.getActor()).setAnimation(0, "idle", false, false);
                break;
            case 11:
                if (!((ZombieActor)this.getActor()).isDisposed()) {
                    ((ZombieActor)this.getActor()).dispose();
                }
        }

    }

    @Override public void onStartRequest() {
        switch(this.variant) {
            // Variants with no case here, such as 10, get no setup at start.
            case 0: GroupActor scriptContainer = this.getScriptContainer();
                scriptContainer.addChild(((BirdActor)this.getActor()));
                break;
            // The actor spawns at a depth from FAR_DISTANCE and a screen height from
            // NEAR_DISTANCE, converted to world Y at that depth. It is then placed at the edge for
            // the opposite of its random heading, so it flies across.
            case 1: this.refreshArena();
                StageProjector projector = this.getActor().requireProjector();
                this.getActor().setWorldZ(FAR_DISTANCE.random());
                float screenY = NEAR_DISTANCE.random();
                this.getActor().setWorldY(projector.screenToWorldY(screenY, this.getActor().getWorldZ()));
                this.getActor().setDirection(RandomGenerator.PROVIDER.nextBoolean2() ? 1 : 2);
                this.getActor().setWorldX(yo.lib.mp.gl.landscape.arena.ArenaActor.computeEdgeCoordinateDefault((yo.lib.mp.gl.landscape.arena.ArenaActor)this.getActor(), Directions.opposite(this.getActor().getDirection()), 2));
                AnimationNameResolver flight = new AnimationNameResolver(1.5F, 1);
                // Example: a random angle of 2 degrees gives rise = sin(0.0349) ≈ 0.0349, so for a
                // direction sign of 1 the velocity (1, 0.0349, 0) normalises to about (0.9994,
                // 0.0349, 0).
                float rise = (float)Math.sin(ListUtils.randomRange(-2.0F, 2.0F, Float.NaN) * 3.1415927F / 180.0F);
                Vector3 flightVelocity = new Vector3(DirectionUtils.directionSign(this.getActor().getDirection()), rise, 0.0F);
                flightVelocity.normalize();
                flight.velocity = flightVelocity;
                this.runScript(flight, null);
                this.runScript(new GoneState(), null);
                break;
            // Same flight setup as variant 1, but with FAR_SPAWN_RANGE for depth, MID_SPAWN_RANGE
            // for height and different AnimationNameResolver arguments.
            case 2: this.refreshArena();
                StageProjector farProjector = this.getActor().requireProjector();
                this.getActor().setWorldZ(FAR_SPAWN_RANGE.random());
                float midY = MID_SPAWN_RANGE.random();
                this.getActor().setWorldY(farProjector.screenToWorldY(midY, this.getActor().getWorldZ()));
                RandomGenerator random = RandomGenerator.PROVIDER;
                byte direction;
                if (random.nextBoolean2()) {
                    direction = 1;
                } else {
                    direction = 2;
                }

                this.getActor().setDirection(direction);
                this.getActor().setWorldX(yo.lib.mp.gl.landscape.arena.ArenaActor.computeEdgeCoordinateDefault((yo.lib.mp.gl.landscape.arena.ArenaActor)this.getActor(), Directions.opposite(this.getActor().getDirection()), 2));
                AnimationNameResolver slowFlight = new AnimationNameResolver(0.5F, 4);
                float slowRise = (float) Math.sin(ListUtils.randomRange(-2.0F, 2.0F, Float.NaN) * 3.1415927F / 180.0F);
                Vector3 slowVelocity = new Vector3(DirectionUtils.directionSign(this.getActor().getDirection()), slowRise, 0.0F);
                slowVelocity.normalize();
                slowFlight.velocity = slowVelocity;
                this.runScript(slowFlight, null);
                this.runScript(new GoneState(), null);
                break;
            case 3: SpineAnimationAction startAnimation = new CrouchIdleAnimation("start", 6);
                boolean debugLogged = AnalyticsAsserts.debugLogged;
                // The start animation blends in over a 0.05 mix, and clearOnEnd clears it when it
                // ends.
                startAnimation.mixDuration = 0.05F;
                startAnimation.clearOnEnd = true;
                this.runScript(startAnimation, null);
                break;
            case 4: CommandGo command = new CommandGo();
                // Submits a reversed CommandGo and makes no other setup.
                command.reverse = true;
                this.submitScript(command, null);
                break;
            case 5: RandomGenerator exitRandom = RandomGenerator.PROVIDER;
                // Example: a draw of 0.5 submits a variant-4 script, while 0.7 or above turns the
                // actor around; either way this script finishes at once.
                if (exitRandom.nextFloat2() < 0.7F) {
                    FlyThroughScene exit = new FlyThroughScene(4);
                    this.submitScript(exit, null);
                } else {
                    this.runScript(new TurnAction(Directions.opposite(this.getDirection2())), null);
                }

                this.finish();
                break;
            // Finishes at once if the signal is already false; otherwise it connects the handler.
            case 6: Boolean signalValue = (Boolean)((yo.lib.mp.gl.landscape.arena.ArenaActor)this.getActor()).externalControlled.value;
                if (!signalValue) {
                    this.finish();
                    break;
                }

                SignalDispatcher dispatcher = ((yo.lib.mp.gl.landscape.arena.ArenaActor)this.getActor()).externalControlled;
                ActionHandler handler = new ActionHandler(this, 13);
                dispatcher.connect(handler);
                this.signalHandler = handler;
                break;
            case 7: ScriptArenaActor.runAction(this, "yoga/idle");
                this.runQueue();
                break;
            // Activates the actor only if it has not started, then logs the analytics event when
            // an analytics instance exists.
            case 8: if (!((ActorModel)this.getActor()).isStarted) {
                    ((ActorModel)this.getActor()).activate();
                }

                RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                if (analytics != null) {
                    analytics.logEvent2("pig_sep_3", null);
                }

                ((ActorModel)this.getActor()).setScale(1.1718749F);
                ((ActorModel)this.getActor()).addToPrecipitation();
                RandomGenerator sideRandom = RandomGenerator.PROVIDER;
                byte side;
                if (sideRandom.nextBoolean2()) {
                    side = 1;
                } else {
                    side = 2;
                }

                this.getActor().setDirection(side);
                ActorModel actor = (ActorModel)this.getActor();
                ActionCategories viewport = this.getLandscapeCamera();
                float startX;
                // Direction 2 starts at x 0; the other direction starts at the viewport width.
                if (((ActorModel)this.getActor()).getDirection() == 2) {
                    startX = 0.0F;
                } else {
                    startX = viewport.width;
                }

                actor.setX(startX);
                ((ActorModel)this.getActor()).setY(this.getLandscapeCamera().getHorizonY());
                ((ActorModel)this.getActor()).spineObject.setBoneScale("calendar_swap", new Vector2(((ActorModel)this.getActor()).getDirectionSign(), 1.0F));
                ((ActorModel)this.getActor()).setPose(CatPose.STAND);
                ScriptArenaActor.runAction(this, "scene/big_screen/calendar");
                this.runQueue();
                break;
            case 9: SpineTrackEntry idleEntry = SpineGaitActor.playAnimationDefault((PumpkinArena)this.getActor(), "idle", true, 28);
                // Example: 31 frames give lastFrame 30, and a draw of 0.5 starts idle at frame 15,
                // so instances do not animate in step.
                float lastFrame = idleEntry.getFrameCount() - 1;
                idleEntry.setFrame((int)(RandomGenerator.PROVIDER.nextFloat2() * lastFrame));
                // A second animation, "track", plays on track 1 alongside idle on track 0.
                SpineGaitActor.playAnimation((PumpkinArena)this.getActor(), 1, "track", true, false, 0.0F, 0.0F, 120);
                break;
            case 11: SpineTrackController callback = new SpineTrackController(this);
                this.runScript(callback, null);
                this.runQueue();
        }

    }

    @Override public void onThink() {
        switch(this.variant) {
            case 0:
                // Builds the same near-horizontal velocity as variants 1 and 2 for the bird's
                // current heading on each think step.
                FlyAnimationController controller = new FlyAnimationController((BirdActor)this.getActor());
                float rise = (float)Math.sin(ListUtils.randomRange(-2.0F, 2.0F, Float.NaN) * 3.1415927F / 180.0F);
                Vector3 velocity = new Vector3(DirectionUtils.directionSign(this.getActor().getDirection()), rise, 0.0F);
                velocity.normalize();
                controller.velocity = velocity;
                this.runScript(controller, null);
                this.runQueue();
                break;
            case 10:
                // Waits randomRange(10, 40) times 1000 before the callback and then a head or
                // bucket animation; a draw below 0.3 picks the bucket.
                this.delay((long)(ListUtils.randomRange(10.0F, 40.0F, Float.NaN) * 1000.0F));
                this.runCallback(new IntCallback(this, 19));
                RandomGenerator random = RandomGenerator.PROVIDER;
                if (random.nextFloat2() < 0.3F) {
                    this.runScript(new CrouchIdleAnimation(2, "bucket"), null);
                } else {
                    // Otherwise the head turns right, then after a wait of randomRange(1, 6) times
                    // 1000 it turns left.
                    this.runScript(new CrouchIdleAnimation(2, "head/to_right"), null);
                    this.delay((long)(ListUtils.randomRange(1.0F, 6.0F, Float.NaN) * 1000.0F));
                    this.runScript(new CrouchIdleAnimation(2, "head/to_left"), null);
                }
                break;
            default:
                super.onThink();
        }

    }

    /**
     * Takes the script name directly instead of deriving it from the variant, and never sets
     * saveable.
     */
    public FlyThroughScene(String name, int variant) {
        super(name);
        this.variant = variant;
    }
}
