package yo.lib.mp.gl.landscape.arena;

import unnamed.DirectionUtils;
import unnamed.Directions;

import unnamed.StringConcat;

import unnamed.EngineLocator;
import java.util.Locale;

import rs.lib.mp.spine.RsSpineManager;
import rs.lib.mp.spine.SpineAnimationState;
import rs.lib.mp.spine.SpineObject;
import rs.lib.mp.spine.SpineObjectLoadTask;
import rs.lib.mp.spine.SpineTrackEntry;

import unnamed.ReflectedProperty;
import unnamed.ComposeValueConverter;
import unnamed.KProperty;
import unnamed.UnitCallbackAdapter;
import unnamed.Callback2;
import unnamed.ScopeInitializer;
import unnamed.TintController;
import unnamed.ActionDispatcher5;
import unnamed.ArenaPropertyCallback;
import unnamed.ColorUtils;
import unnamed.ArenaSupplier;
import unnamed.Stage;
import unnamed.AppUtilsKt;
import unnamed.TaskCallback2;
import unnamed.IdentityScale;
import unnamed.Script;
import unnamed.ReceiverCallback3;
import unnamed.ThrowHelpers;
import unnamed.SpineGaitActor;
import unnamed.NumberFormats;
import unnamed.ListUtils;
import unnamed.ArenaBounds;
import unnamed.SpineActorLayer;
import unnamed.ArenaPositionMapper;
import unnamed.Labeled;
import unnamed.ActorAnimationConfig;
import unnamed.RandomGenerator;
import unnamed.LandscapeContext;
import unnamed.SpritePlacer;
import unnamed.Position;
import unnamed.WeatherChangeFlags;
import unnamed.Signal;
import unnamed.SwitchTask2;
import unnamed.Vector2;
import unnamed.AngleMath;
import unnamed.Signal;
import unnamed.Constants2;
import unnamed.Vector3;
import unnamed.StringUtil;
import unnamed.FloatPair;
import unnamed.FloatRange;
import unnamed.ThreadBoundObject;
import unnamed.ChangeEvent;
import unnamed.Event;
import unnamed.StageProjector;
import unnamed.Task4;
import unnamed.LandscapeView2;
import unnamed.LazyImpl;
import unnamed.ArenaTarget;
import unnamed.ScriptArenaActor;
import unnamed.DelegatingFunction;
import unnamed.VillageArena;
import unnamed.CompositeTask;
import unnamed.Platform;
import unnamed.SceneElementView;
import unnamed.DisplayObject;
import unnamed.Diagnostics;
import unnamed.Checks;
import unnamed.CommonHelpers;

/**
 * An actor that lives in a VillageArena, driven by a spine skeleton and optionally placed on a
 * level whose transform maps world X to depth.
 */
public class ArenaActor extends SpineGaitActor {
    public final LazyImpl projectorDelegate;
    public CompositeTask loadTask;
    public final VillageArena landscapeHost;
    public final SpritePlacer eventHandler;
    public final Signal flipFlag;
    public final ArenaBounds screenBounds;
    public final LazyImpl lightFractionDelegate;
    public boolean isScriptCancelling;
    public float lastWorldZ;
    public final boolean initiallyVisible;
    /** Set once activate() has run (scenes activate a pooled actor only the first time). */
    public boolean isStarted;
    /** Cleared when activate() shows the actor, set when resetState() hides it. */
    public boolean isFrozen;
    /** Whether the actor walks about the arena freely (VillageArena sets it for its horse, pig and cow; ArenaScriptAction sets it for the cow's free roaming, ScriptActionCallback clears it for the horse's scripted walk; ActorIdleAction keeps a cow without it waiting in place). */
    public boolean canWalk;
    /**
     * The actor's motion capabilities: a holder whose value is a MotionCapabilities, or null. CommandGo
     * and WalkLoop give a hand-tracked actor its angle (turn) animation only while it holds one, and
     * CommandGo refuses a straight vertical walk when they do not allow it. Nothing in the tree sets it yet.
     */
    public unnamed.ValueHolder motionState;
    // True when the spine load took the skeleton data from a load already done (SpineObjectLoadTask
    // isCachedSkeletonLoad; TaskCallback2 sets it): the shared animation data then already has the
    // events that onSpineReady adds, so they are added only when this is false.
    public boolean cachedSkeletonLoad;
    /** How far past the stage edge (world x, along the facing) isBeyondEdge allows; nothing sets it, so any step past counts. */
    public float edgeTolerance;
    /** The actor's own move speed (world units per second): HandTrackedArenaActor starts at 50, scenes set it (horse cart 200, chicken run); ZTransitionAction steps by it. */
    public float speed;
    /** A script clears it as it starts (ScriptArenaActor.onBeforeStart); nothing in the tree reads it. */
    public String pendingAnimation;
    /** A script resets it to 1 as it starts (ScriptArenaActor.onBeforeStart); nothing in the tree reads it. */
    public float animationSpeed = 1.0F;
    /** Whether the actor's script finishes when a sub-script of it ends uncancelled (ScriptArenaActor.onSubScriptAdded); nothing in the tree sets it. */
    public boolean finishWithChild;
    /** The skeleton's slot names in skeleton order, collected once the spine is loaded (ArenaSupplier kind 2). */
    public final unnamed.LazyValue slotNamesLazy = new unnamed.LazyValue(new ArenaSupplier(this, 2));
    /** The landscape's light tint (its context's one TintController), read by applyLightTransform and by ScriptArenaActor's lazyTint (ArenaValueFactory kind 6). */
    public final unnamed.LazyValue lightTint = new unnamed.LazyValue(() -> this.getContext().lightRig);

    public final String[] getSlotNames() {
        return (String[]) this.slotNamesLazy.getValue();
    }

    /**
     * Whether something outside the actor's own scripts holds it (Boolean; listeners get the new
     * value): CatPlayState takes and releases it around grandma's cat play, the arena interactions
     * release it when they end, UfoCatChaseScenario runs only while the cat is held and follows its
     * changes, and the "wait_external_control_release" script waits until it reads false.
     */
    public final unnamed.ObservableValue2 externalControlled = new unnamed.ObservableValue2(Boolean.FALSE);

    public final void takeControl() {
        this.externalControlled.setValue(Boolean.TRUE);
    }

    public final void releaseControl() {
        this.externalControlled.setValue(Boolean.FALSE);
    }

    /** Clears a leftover hold (UfoCatChaseScenario on load); the same step as releaseControl. */
    public final void resetControl() {
        this.externalControlled.setValue(Boolean.FALSE);
    }

    public final float getSpeed() {
        return this.speed;
    }

    public final void setSpeed(float value) {
        this.speed = value;
    }

    /**
     * The spine manager must be initialized before construction, because the content object is
     * built from it.
     */
    public ArenaActor(VillageArena landscapeHost) {
        super(landscapeHost.getLandscape().getView(), new SpineObject(requireSpineManager(landscapeHost)));
        projectorDelegate = new LazyImpl(12, null, new UnitCallbackAdapter(0, new ComposeValueConverter(9)));
        eventHandler = new SpritePlacer(this);
        flipFlag = new Signal(false);
        // A NaN light fraction means no tint mixing, and applyLightTransform then applies only the
        // context light.
        lightFractionDelegate = new LazyImpl(12, Float.NaN, new UnitCallbackAdapter(0, new ArenaPropertyCallback(this, 0)));
        tintColor = 16777215;
        // NO_LEVEL means X moves leave depth alone, and any other level derives worldZ from the
        // level transform.
        levelIdDelegate = new LazyImpl(12, Constants2.NO_LEVEL, new UnitCallbackAdapter(0, new ArenaPropertyCallback(this, 1)));
        initiallyVisible = true;
        screenBounds = new ArenaBounds(this, 0);
        this.landscapeHost = landscapeHost;
        this.zones = new unnamed.ArenaZones(landscapeHost.landscapeTracker);
    }

    /** The walk zones of the actor's village, from its levels (GrandpaMushrooms' walls). */
    public final unnamed.ArenaZones zones;

    /** The arena's spine manager, which must be set before any actor is built (the super call needs it). */
    private static RsSpineManager requireSpineManager(VillageArena landscapeHost) {
        RsSpineManager manager = landscapeHost.spineManager;
        if (manager == null) {
            Checks.throwUninitialized("spineManager");
            throw null;
        }
        return manager;
    }

    public static CompositeTask loadAssetsDefault(ArenaActor arenaActor) {
        return arenaActor.loadSpine(null);
    }

    /**
     * Bit 1 of the mask replaces side with 0, which computeEdgeCoordinate resolves from the
     * current direction.
     */
    public static float computeEdgeCoordinateDefault(ArenaActor that, int side, int mask) {
        if ((mask & 1) != 0) {
            side = 0;
        }
        return that.computeEdgeCoordinate(Float.NaN, side);
    }

    public static float computeProjectedZ(ArenaActor arenaActor) {
        ArenaBounds bounds = arenaActor.screenBounds;
        float horizonY = arenaActor.getSideCoordinate(3) - bounds.getY() + -bounds.getHeight();
        StageProjector requireProjector = arenaActor.requireProjector();
        float indulgeZ = !Float.isNaN(Float.NaN) ? Float.NaN : arenaActor.baseWorldZ();
        return requireProjector.toWorldY(horizonY, indulgeZ);
    }

    public static FloatPair computeScreenPoint(ArenaActor arenaActor) {
        return new FloatPair(arenaActor.getEdgeWorldCoordinate(Float.NaN, 1), arenaActor.getEdgeWorldCoordinate(Float.NaN, 2));
    }

    public static final KProperty[] $$delegatedProperties = new KProperty[]{new ReflectedProperty(ArenaActor.class, "_projector", "get_projector()Lrs/lib/mp/gl/actor/ActorProjector;", 0), new ReflectedProperty(ArenaActor.class, "lightFraction", "getLightFraction()F", 0), new ReflectedProperty(ArenaActor.class, "levelId", "getLevelId()Lyo/lib/mp/gl/landscape/arena/Level$Id;", 0)};
    public final int tintColor;
    public final LazyImpl levelIdDelegate;

    public final void setLightFraction(float f) {
        KProperty property = $$delegatedProperties[1];
        Float n = f;
        this.lightFractionDelegate.setValue(property, n);
    }

    /**
     * Depth follows X only when a level is set, so actors without a level keep their own worldZ.
     */
    public final void updateWorldX(float value) {
        if (this.getWorldX() != value) {
            this.setWorldX(value);
            if (!AppUtilsKt.equalsNullSafe(this.getLevelId(), Constants2.NO_LEVEL)) {
                this.setWorldZ(this.getCoordinateTransform().getZ(value));
            }
        }
    }

    public final void updateWorldXForDirection() {
        this.updateWorldX(computeEdgeCoordinateDefault(this, Directions.normalizeDirection(this.getDirection()), 2));
    }

    /**
     * Prepares a pooled actor for reuse: post-update listeners are cleared and light, pose, speed,
     * animation and transform are refreshed before it is shown.
     */
    public final void activate() {
        SpineObject sag = this.spineObject;
        sag.setPlaying(true);
        sag.setUseCulling(true);
        sag.getOnPostUpdate().removeAll();
        this.applyLightTransform();
        this.vx = 0.0F;
        this.setVisible(true);
        this.onCreated();
        this.setInteractive(true);
        this.isFrozen = false;
        this.updateSpeed();
        this.updateAnimation();
        this.updateScaleFromFlip();
        this.invalidate();
        this.isStarted = true;
        this.active = true;
    }

    public void applyLightTransform() {
        // Depth in meters feeds the distance falloff of the light, e.g. worldZ 1000 at 20 units
        // per meter gives 50 meters.
        if (this.lightingEnabled) {
            float distanceMeters = super.getWorldZ() / this.landscapeView.requireOverlay().focalLength;
            float[] transform = this.content.requestColorTransform();
            // With a fraction set, the tint color is mixed toward tintColor and multiplied by a
            // separately computed light, so tinting and lighting combine.
            if (!Float.isNaN(this.getLightFraction())) {
                float[] selectedAmount = Constants2.createColorArray(0.0F, 3);
                int baseColor = ((TintController) this.lightTint.getValue()).appliedColor;
                int selectedColor = this.tintColor;
                Constants2.setColorFromArgb(ColorUtils.blend(baseColor, selectedColor, this.getLightFraction()), transform);
                LandscapeContext.applyLight(this.getContext(), selectedAmount, distanceMeters, "light", 8);
                Constants2.multiplyRgba(transform, selectedAmount, transform);
            } else {
                LandscapeContext.applyLight(this.landscapeView.getContext2(), transform, distanceMeters, null, 12);
            }

            this.content.applyColorTransform();
        }
    }

    /**
     * Returns the walkable X range at a depth, pulled 50 units in from each stage edge; depth must
     * be positive or this throws.
     */
    public final FloatPair computeScreenBounds(float worldZ) {
        float z;
        if (Float.isNaN(worldZ)) {
            z = super.getWorldZ();
        } else {
            z = worldZ;
        }

        if (!(z > 0.0F)) {
            String message = "worldZ is less or 0f, " + worldZ;
            throw new IllegalStateException(message.toString());
        }
        float left = this.getEdgeWorldCoordinate(z, 1);
        float right = this.getEdgeWorldCoordinate(z, 2);
        // keep a 50 unit margin inside both edges
        return new FloatPair(left + 50.0F, right - 50.0F);
    }

    public void applySkinAndPose() {
        String skin = this.getSkin();
        if (skin != null) {
            SpineObject spine = this.spineObject;
            if (spine.isLoaded() && !spine.isDisposed()) {
                spine.getSkeleton().setSkin(skin);
            }

            spine.getSkeleton().setToSetupPose();
        }

        this.onSpineReady();
    }

    /**
     * Side codes are 1 for left and 2 for right on X, 3 for top and 4 for bottom on Y, and 0 means
     * no motion on that axis.
     */
    public final boolean isCrossingBounds(Vector2 walkSpeed) {
        float[] speed = walkSpeed.values;
        float signX = Math.signum(speed[0]);
        int sideX;
        if (!Float.isNaN(signX)) {
            if (signX < 0.0F) {
                sideX = 1;
            } else if (signX > 0.0F) {
                sideX = 2;
            } else {
                sideX = 0;
            }
        } else {
            sideX = 0;
        }

        IdentityScale projector = this.getProjector();
        if (projector != null) {
            float x = projector.mapper.worldToScreenX(this.getWorldX(), super.getWorldZ());
            IdentityScale projector2 = this.getProjector();
            if (projector2 != null) {
                float y = projector2.mapper.worldToScreenY(this.getWorldY(), super.getWorldZ());
                ArenaBounds bounds = this.screenBounds;
                float edgeX = bounds.getX() + x;
                if (sideX == 1) {
                    edgeX += bounds.getWidth();
                }

                if (sideX != 0) {
                    float stageSideX = this.landscapeHost.getStage2().getSideX(this.landscapeHost.getLandscapeView().getContainer2(), sideX);
                    // Only movement that pushes further past the edge counts; an actor already
                    // outside but moving back is not crossing.
                    if ((edgeX - stageSideX) * signX > 0.0F) {
                        return true;
                    }
                }

                // A NaN vertical speed fails the check instead of being treated as no motion.
                float signY = Math.signum(speed[1]);
                if (Float.isNaN(signY)) {
                    ThrowHelpers.illegalState("Check failed.");
                    return false;
                }
                int sideY;
                if (signY < 0.0F) {
                    sideY = 3;
                } else if (signY > 0.0F) {
                    sideY = 4;
                } else {
                    sideY = 0;
                }

                float edgeY = bounds.getY() + y;
                float edgeY2 = sideY == 3 ? edgeY + bounds.getHeight() : edgeY;
                return sideY != 0 && (edgeY2 - this.getSideCoordinate(sideY)) * signY > 0.0F;
            }
            ThrowHelpers.illegalState("Required value was null.");
            return false;
        }
        ThrowHelpers.illegalState("Required value was null.");
        return false;
    }

    public final boolean isBeyondEdge() {
        float edgeX = computeEdgeCoordinateDefault(this, this.getDirection(), 2);
        return (this.getWorldX() - edgeX) * AngleMath.directionSign(this.getDirection()) > this.edgeTolerance;
    }

    /**
     * The isScriptCancelling guard stops re-entry while cancelling, because resetState and the
     * script cancel can call back into this method.
     */
    /**
     * Attaches the actor to its landscape's arenas on its first load (SwitchTask2 kind 20). The
     * actor was built with its arena (landscapeHost) and plays in whichever arena is current, so
     * nothing more is kept.
     */
    public final void attach(unnamed.LandscapeArenas arenas) {
    }

    /** The level the actor stands on (getLevelId), as a later skier reads its companion's place. */
    public final unnamed.Labeled getPlace() {
        return this.getLevelId();
    }

    /** Cancels the actor's running script (stopScript), as the grandpa wander restarts the tractor. */
    public final void cancelScript() {
        this.stopScript();
    }

    public final void stopScript() {
        if (!this.isScriptCancellingBeforeDispose() && !this.isDisposed() && !this.isScriptCancelling) {
            this.isScriptCancelling = true;
            this.onFinishQueued();
            Script script = this.getScript();
            if (script != null && !script.cancelled && !script.isFinished()) {
                script.cancel();
            }

            this.resetState();
            this.isScriptCancelling = false;
        }
    }

    @Override
    public final void beforeDispose() {
        super.beforeDispose();
        // A load still running would finish on a disposed actor, so it is cancelled first.
        Task4 task = this.loadTask;
        if (task != null && task.isRunning()) {
            task.cancel();
        }

        this.loadTask = null;
    }

    public void onSpineReady() {
    }

    public final Position getCoordinateTransform() {
        return this.landscapeHost.landscapeTracker.findLevel(this.getLevelId());
    }

    public boolean isInitiallyVisible() {
        return this.initiallyVisible;
    }

    @Override
    public void doAdded() {
        super.doAdded();
        // The new listener is registered on add, and the remove in doRemoved relies on the
        // callback wrapper matching it by target and name.
        this.spineObject.setPlaying(this.isPlayState());
        Signal eventSignal = this.landscapeView.getContext2().onChange;

        DelegatingFunction listener = new DelegatingFunction(1,
                this,
                ArenaActor.class, "onLandscapeContextChange",
                "onLandscapeContextChange(Lrs/core/event/DeltaEvent;)V", 0, 29);
        eventSignal.add(listener);
        if (this.lightingEnabled) {
            this.applyLightTransform();
        }

        int ignored = NumberFormats.ZERO;
        EngineLocator.main().post(new ArenaSupplier(this, 1));
    }

    @Override
    public final void doRemoved() {
        super.doRemoved();
        Signal eventSignal = this.landscapeView.getContext2().onChange;

        ReceiverCallback3 listener = new ReceiverCallback3(1,
                this,
                ArenaActor.class, "onLandscapeContextChange",
                "onLandscapeContextChange(Lrs/core/event/DeltaEvent;)V", 0, 1);
        eventSignal.remove(listener);

        int ignored = NumberFormats.ZERO;
        EngineLocator.main().post(new ArenaSupplier(this, 0));
    }

    /** Set by actors whose default animation loops (MouseSprite runs in a loop); read by isLoopingAnimation. */
    public boolean loopAnimation;

    public boolean isLoopingAnimation() {
        return this.loopAnimation;
    }

    /**
     * Holds a still pose: plays the animation on the track, stops it and seeks it to the frame
     * (as CharacterPoseAction's other poses do step by step).
     */
    public final SpineTrackEntry freezeAnimationAt(int track, int frame, String animationName) {
        SpineTrackEntry entry = SpineGaitActor.playAnimation(this, track, animationName, false, false, 0.0f, 0.0f, 120);
        entry.stop();
        entry.setTrackTime(SpineTrackEntry.Companion.frameToSeconds(frame));
        return entry;
    }

    /**
     * The isDisposed result is ignored, so a disposed entry is still returned and callers must
     * check it themselves.
     */
    public final SpineTrackEntry getTrackEntry(int index) {
        SpineTrackEntry entry = this.trackEntries[index];
        if (entry != null) {
            entry.isDisposed();
        }

        return entry;
    }

    /**
     * Track time over duration gives the fraction through the current loop, e.g. 0.5 seconds of a
     * 2 second track gives 0.25.
     */
    public final float getAnimationProgress() {
        SpineTrackEntry te = this.getTrackEntry(0);
        if (te != null && !te.isDisposed()) {
            String animationName = te.getAnimationName();
            if (animationName != null) {
                return this.getSpeedForAnimation(animationName, te.getTrackTime() / te.getTrackDuration());
            }
        }
        return 0.0F;
    }

    @Override
    public final IdentityScale getProjector() {
        LazyImpl delegate = this.projectorDelegate;
        IdentityScale g = (IdentityScale) delegate.value;
        if (g == null) {
            if (this.landscapeView.hasOverlay()) {
                return new ArenaPositionMapper(this, this.landscapeView.requireOverlay());
            }

            return null;
        }

        return g;
    }

    /**
     * Whether the actor rests now, out of the arena: outside 07:00 to 21:59 local time, the hours
     * in which the village's elders go out (WanderScript's waiting branch).
     */
    public final boolean isResting() {
        int hour = unnamed.Clock2.getHour(this.getContext().moment.getLocalTime());
        return !(7 <= hour && hour < 22);
    }

    public final Labeled getLevelId() {
        LazyImpl delegate = this.levelIdDelegate;
        return (Labeled) delegate.value;
    }

    public final float getLightFraction() {
        LazyImpl delegate = this.lightFractionDelegate;
        return ((Number) delegate.value).floatValue();
    }

    /**
     * Converts the stage edge on a side to a world X where the actor's screen bounds just touch
     * it; the bounds width must be finite.
     */
    public final float computeEdgeCoordinate(float worldZ, int side) {
        if (side == 0) {
            side = Directions.normalizeDirection(this.getDirection());
        }

        ArenaBounds bounds = this.screenBounds;
        if (!Float.isNaN(bounds.getWidth()) && !Float.isInfinite(bounds.getWidth())) {
            float stageSideX = this.landscapeHost.getStage2().getSideX(this.landscapeHost.getLandscapeView().getContainer2(), side);

            float result = stageSideX - bounds.getX();
            if (side == 1) {
                result += -bounds.getWidth();
            }

            // Without a given depth, the level transform supplies it at that screen X, otherwise
            // the current worldZ is used.
            if (Float.isNaN(worldZ)) {
                if (!AppUtilsKt.equalsNullSafe(this.getLevelId(), Constants2.NO_LEVEL)) {
                    worldZ = this.getCoordinateTransform().getZ(result);
                } else {
                    worldZ = super.getWorldZ();
                }
            }

            float worldX = this.requireProjector().toWorldX(result, worldZ);
            if (!Float.isNaN(worldX)) {
                return worldX;
            }
            ThrowHelpers.illegalState("result is NaN");
            return 0.0F;
        }
        ThrowHelpers.illegalState(CommonHelpers.concat2("screenBounds.width is invalid, ", this.getName()));
        return 0.0F;
    }

    public final float getEdgeWorldCoordinate(float worldZ, int side) {
        float z = Float.isNaN(worldZ) ? super.getWorldZ() : worldZ;
        return this.landscapeHost.getEdgeX(z, side);
    }

    /**
     * Only top (3) and bottom (4) are accepted, returning the stage's top or bottom edge in the
     * landscape view's local Y.
     */
    public final float getSideCoordinate(int side) {
        Stage stage = this.landscapeHost.getStage2();
        DisplayObject view = this.landscapeHost.getLandscapeView().getContainer2();

        if (side != 3 && side != 4) {
            ThrowHelpers.illegalArgument("Failed requirement.");
            return 0.0F;
        }
        if (side == 3) {
            return view.globalToLocal(new Vector2(0.0F, 0.0F)).values[1];
        }
        if (side == 4) {
            return view.globalToLocal(new Vector2(0.0F, stage.height)).values[1];
        }
        ThrowHelpers.illegalState(StringConcat.appendInt(side, "Unexpected side="));
        return 0.0F;
    }

    public final boolean hasStartAnimation() {
        SpineObject sag = this.spineObject;
        SpineAnimationState spls = sag.getState();
        String suffix = "LEFT".toLowerCase(Locale.ROOT);
        return spls.hasAnimation(this.resolveAnimationName("start_".concat(suffix)))
                || sag.getState().hasAnimation(this.resolveAnimationName("start"));
    }

    /**
     * Returns null and calls back right away if the skeleton is already loaded; a running load is
     * reused and the callback is added to it, not started twice.
     */
    public final CompositeTask loadSpine(Callback2 callback) {
        SpineObject sag = this.spineObject;
        if (sag.isLoaded()) {
            if (callback != null) {
                callback.invoke(this);
            }

            return null;
        }

        SwitchTask2 callbackTask = new SwitchTask2(20, this, callback);
        // Loading must happen on the renderer thread and is refused once the landscape is
        // disposed.
        if (!this.getLandscape().isDisposed()) {
            this.getLandscape().getRenderer().getThreadController().checkThread();
            CompositeTask current = this.loadTask;
            if (current != null) {
                if (current.isFinished()) {
                    // A cancelled finished task skips the callback, while a successful one must
                    // have left its spine object loaded.
                    if (!current.isCancelled()) {
                        if (current instanceof SpineObjectLoadTask) {
                            SpineObject loaded = ((SpineObjectLoadTask) current).getSpineObject();
                            if (loaded == null) {
                                ThrowHelpers.illegalState("Required value was null.");
                                return null;
                            }

                            if (!loaded.isLoaded()) {
                                ThrowHelpers.illegalState("Check failed.");
                                return null;
                            }
                        }

                        callbackTask.invoke();
                    }

                    return current;
                }
                // still loading: run the callback once the running task finishes
                Signal onFinishSignal = current.onFinishSignal;
                // The signal runs a no-argument action without the event (LambdaDispatcher2/TaskRunner
                // kind 6, "run the target").
                onFinishSignal.add(callbackTask);
                return current;
            }

            String path = Diagnostics.join(this.getLandscape().getAssetsUrl(), "/",
                    this.spineDir, ".zip");
            boolean isAsset = StringUtil.startsWith(path, "assets://", false);
            CompositeTask task;
            if (isAsset) {
                SpineObjectLoadTask spineTask = new SpineObjectLoadTask(sag.getSpineManager(),
                        path,
                        this.atlasName,
                        this.skeletonFiles,
                        this.spineObject);
                task = spineTask;

                String texturePath = this.baseSkin;
                if (texturePath != null) {
                    spineTask.setTexturePath(texturePath);
                }
            } else {
                task = new SpineActorLayer(this.getLandscape(),
                        sag.getSpineManager(),
                        this.atlasName,
                        this.skeletonFiles,
                        path);
            }

            task.setOnFinishCallbackFun(new TaskCallback2(task,
                    isAsset, this, callbackTask));
            task.start();
            this.loadTask = task;
            return task;
        }
        ThrowHelpers.illegalArgument("Failed requirement.");
        return null;
    }

    public final void onLandscapeContextChange(Event ev) {
        Object value;
        if (ev != null) {
            value = ev.data;
        } else {
            value = null;
        }

        // The delta is cast without a null check, so a change event without one fails here.
        WeatherChangeFlags flags = (WeatherChangeFlags) value;
        if ((flags.lightChanged || flags.weatherChanged) && this.lightingEnabled) {
            this.applyLightTransform();
        }
    }

    @Override
    public final void setProjector(IdentityScale p) {
        KProperty property = $$delegatedProperties[0];
        this.projectorDelegate.setValue(property, p);
    }

    // The getter is overridden beside setVisible so that Kotlin sees the pair as an override of
    // DisplayObject's isVisible property (a lone setter override clashes with it in Kotlin subclasses).
    @Override
    public boolean isVisible() {
        return super.isVisible();
    }

    @Override
    public void setVisible(boolean value) {
        // Light is reapplied only when the actor becomes visible on a stage, because hidden actors
        // skip updates.
        if (super.isVisible() != value) {
            super.setVisible(value);
            if (value && this.getStage() != null) {
                this.applyLightTransform();
            }
        }
    }

    @Override
    public final void setWorldZ(float value) {
        // NaN depth is rejected, and unchanged values return early so lighting is not recomputed.
        if (value == super.getWorldZ()) {
            return;
        }
        if (!Float.isNaN(value)) {
            super.setWorldZ(value);
            // refresh lighting only after a noticeable depth change
            if (Math.abs(this.lastWorldZ - value) > 50.0F) {
                this.lastWorldZ = value;
                this.applyLightTransform();
            }
            return;
        }
        ThrowHelpers.illegalState("Check failed.");
    }

    public final void addToPrecipitation() {
        SceneElementView precip = this.getLandscape().precipPart;
        if (precip == null) {
            AppUtilsKt.throwUninitialized("precipPart");
            throw null;
        }
        precip.container.addChild(this);
        // Precipitation places the actor by its own coordinates, so projection is turned off and
        // the position is reset to the origin.
        this.setProjected(false);
        Vector3 pos = new Vector3();
        pos.values = new float[3];

        this.setWorldPosition(pos);
    }

    /**
     * Readies the actor before a scene places it (ArenaScriptAction, PigWanderState, GrandpaActivity
     * call it before setting its level and x): shown and refreshed as a pooled actor is.
     */
    public final void prepare() {
        this.activate();
    }

    /**
     * Starts this actor in the arena (DispatchListener kind 13, or its queued ArenaAction 3 once
     * the current arena is done): shown and placed at the edge it faces, as startAndOrient does.
     */
    /**
     * The closing part of a pair activity is being queued (DogEatingAnimal.addIntroSequence): the
     * actor's activity is marked finished.
     */
    public final void onIntro() {
        this.updateActivityFinished();
    }

    /**
     * The layer among the arena's props that the actor sits on (DiggingScene's oil jet sits on
     * layer 1); nothing in the tree reads it yet.
     */
    public int layerIndex;

    /**
     * The script that plays the actor in its arena scene (GrandpaIceSkatingLandscape's jump start
     * reads its actor); nothing in the tree sets it yet.
     */
    public unnamed.ScriptArenaActor arena;

    /** Refreshes the actor's place in the scene: its world transform is recomputed. */
    public final void updateScene() {
        this.invalidate();
    }

    public final void setLayerIndex(int index) {
        this.layerIndex = index;
    }

    /** Starts the actor: it is loaded and put in the arena, then action runs with it (runAction). */
    public final CompositeTask start(ScopeInitializer action) {
        return this.runAction(action);
    }

    public final void startArena() {
        this.startAndOrient();
    }

    public final void startAndOrient() {
        if (!this.isStarted) {
            this.activate();
        }

        // Direction 1 or 2 is picked at random, and the actor then moves to the edge for that
        // direction.
        this.setDirection(RandomGenerator.PROVIDER.nextBoolean() ? 1 : 2);
        this.updateWorldXForDirection();
    }

    /**
     * Tries the level range that fits the actor's width, then any range, and finally the full
     * screen edges at the current depth.
     */
    public final FloatPair alignToFacingSide() {
        FloatRange range = this.getCoordinateTransform().findRange(this.getBounds().getWidth());
        if (range == null) {
            range = this.getCoordinateTransform().findRange(Float.NaN);
            if (range == null) {
                float worldZ = super.getWorldZ();
                return new FloatPair(this.getEdgeWorldCoordinate(worldZ, 1), this.getEdgeWorldCoordinate(worldZ, 2));
            }
        }

        return new FloatPair(range.min, range.max);
    }

    public final void resetStateWithX() {
        if (!this.isStarted) {
            this.activate();
        }

        this.setDirection(RandomGenerator.PROVIDER.nextBoolean() ? 1 : 2);
        this.setWorldX(computeScreenPoint(this).y);
        if (!AppUtilsKt.equalsNullSafe(this.getLevelId(), Constants2.NO_LEVEL)) {
            this.setWorldZ(this.getCoordinateTransform().getZ(this.getWorldX()));
        }
    }

    /**
     * A pending callback runs first, so it is not lost when the actor is hidden, frozen and
     * detached from its level.
     */
    public void resetState() {
        if ((Boolean) this.pendingCallbackFlag.value) {
            this.runPendingCallback();
        }

        this.setVisible(false);
        this.setPlay(true);
        this.setInteractive(false);
        this.isFrozen = true;
        this.setPseudoZ(Float.NaN);
        this.clearPath();
        this.onFinishQueued();
        this.setLevelId(Constants2.NO_LEVEL);
    }

    /** The skeleton load task (HarvestCartLandscape, TreeSeasonController preload with it): loadSpine's; null once loaded. */
    public final CompositeTask createLoadTask(Object callback) {
        if (callback instanceof ScopeInitializer && !(callback instanceof Callback2)) {
            return this.runAction((ScopeInitializer) callback);
        }
        return this.loadSpine((Callback2) callback);
    }

    /**
     * Loads the skeleton, then runs the script with its finish callback (ActionDispatcher5 kind 3);
     * its callers pass the actor's script (ScriptArenaActor subclasses such as Butterfly and
     * MouseSession).
     */
    public final void loadSpineWithCallback(ScriptArenaActor target, Callback2 callback) {
        this.loadSpine(new ActionDispatcher5(this, 3, target, callback));
    }

    /**
     * loadSpine for a plain one-argument callback (the scenes' DispatchingLambda kinds that take
     * the loaded actor): runs it the way runAction does.
     */
    public final CompositeTask loadSpine(ScopeInitializer action) {
        return this.runAction(action);
    }

    /**
     * Runs action with this actor once its skeleton is loaded and the actor is attached to the
     * arena (at once when it already is): the callbacks of VillageArena's commands and of the
     * "sled_ride" command cast their argument to the actor. Same as loadSpine(action).
     */
    public final CompositeTask runAction(ScopeInitializer action) {
        return this.loadSpine(action == null || action instanceof Callback2 ? (Callback2) action : action::invoke);
    }

    /**
     * Queues action for this actor the way runAction does (HalloweenController's new witch,
     * DispatchListener's UFO turn): it runs with the loaded, attached actor. There is no separate
     * queue of arena turns.
     */
    public final CompositeTask enqueue(ScopeInitializer action) {
        return runAction(action);
    }

    public final void setLevelId(Labeled value) {
        KProperty kProperty = $$delegatedProperties[2];
        this.levelIdDelegate.setValue(kProperty, value);
    }

    private float baseWorldZ() {
        return super.getWorldZ();
    }

    public boolean stepBased;

    public boolean usesLeadingLeg;

    public final void addToLandscape() {
        this.landscapeHost.getContainer().addChild(this);
    }

    public final int resolveLeg(int defaultLeg) {
        int leg = this.getLeadingLeg();
        return leg != 0 ? leg : defaultLeg;
    }

    public final ActorAnimationConfig animationConfig = new ActorAnimationConfig();

    public final ActorAnimationConfig getAnimationConfig() {
        return this.animationConfig;
    }

    /** Applies the actor's animation speed factor (a script resets it to 1 as it starts) to the spine's time scale. */
    public final void updateSpeed() {
        this.setTimeScale(this.animationSpeed);
    }

    /** Shows the default pose for the current direction and leading leg once the skeleton is loaded (activate refreshes it). */
    public final void updateAnimation() {
        if (this.spineObject.isLoaded()) {
            this.playDefaultAnimation();
        }
    }

    /** Marks the actor's world transform for recomputing (position, scale or flip changed). */
    public final void invalidate() {
        this.invalidateWorldTransform(true);
    }

    /** A walk script starts on the actor (CommandGo): it starts from rest, as clearPath leaves it. */
    public final void onScriptStart() {
        this.clearPath();
    }

    /** Stops any motion left from a walk: velocities and the target speed go to zero. */
    public final void clearPath() {
        this.vx = 0.0F;
        this.vy = 0.0F;
        this.vz = 0.0F;
        this.setTargetVx(0.0F);
    }

    /** Ends what the actor was doing or heading to (its activity state), as a stopped script or a reset leaves it. */
    public final void onFinishQueued() {
        this.resetActivity();
    }

    /** Runs after each script update of the actor (ScriptArenaActor.onUpdate): the activity update, flushed once. */
    public final void afterScriptUpdate() {
        this.runActivityUpdate();
    }

    /** The activity a script starts the actor in (ScriptArenaActor.startAnimation, e.g. "cat_play_grandma"). */
    public final void applyStartAnimation(String animation) {
        this.setActivity(animation);
    }

    /** The activity a script sends the actor on to (ScriptArenaActor.endAnimation). */
    public final void applyEndAnimation(String animation) {
        this.setGoingActivity(animation);
    }

    /** Clears the activities a script applied, when it ends (ScriptArenaActor.onCleanup). */
    public final void restoreAnimations() {
        this.resetActivity();
    }

    /** Sent with the actor once its spine has loaded and its skin and pose are applied (SwitchTask2's load step). */
    public final Signal onLoaded = new Signal(false);

    /** The animation now on the main track (track 0), as SwitchTask2 checks for "walk". */
    public final String getCurrentAnimationName() {
        return this.trackNames[0];
    }

    /** How much faster than normal the actor walks: its current gait's speed scale (as ScriptArenaActor.getSpeedFor uses for walk animations). */
    public final float getWalkSpeedFactor() {
        return this.getGaitSpeed();
    }

    /** Stops what the actor is doing without touching its script: the walk motion and its activity (DoorTrackHandler before the dog's petting animation). */
    public final void stopActions() {
        this.clearPath();
        this.onFinishQueued();
    }

    /** Set when an arena action hides the actor without finishing its script (ArenaActionHandler cases 23 and 25); WanderScript reads it as the actor being away. */
    public boolean hidden;

    /** The actor's normal move speed: ChickenBehavior runs at three times it to catch up and sets speed back to it; nothing in the tree sets it yet. */
    public float baseSpeed;

    /** The random tick phase a scene gives the actor (CatBase picks it in 0.2..0.9); the actor holds it. */
    public float tickListener;

    /** How far the actor travels through the scene (MorozRideThroughScene sets it); the actor holds it. */
    public float travelDistance;


    /**
     * Starts a looping animation on the track from the given frame (ArenaSpawner's butterflies
     * start "fly_loop" on track 0 at frame 0).
     */
    /** Loops the animation on track 0 from its first frame (the default-argument call with the name alone). */
    public final SpineTrackEntry startAnimation(String animationName) {
        return startAnimation(0, 0, animationName);
    }

    public final SpineTrackEntry startAnimation(int track, int frame, String animationName) {
        SpineTrackEntry entry = SpineGaitActor.playAnimation(this, track, animationName, true, false, 0.0f, 0.0f, 120);
        if (frame != 0 && !entry.isDisposed()) {
            entry.setTrackTime(SpineTrackEntry.Companion.frameToSeconds(frame));
        }
        return entry;
    }

    /**
     * The world X range the stage shows at the actor's depth, from its left edge (side 1) to its
     * right edge (side 2) (BicycleActor greets once the rider comes near it).
     */
    public static FloatRange getScreenRange(ArenaActor actor) {
        float left = actor.getEdgeWorldCoordinate(Float.NaN, 1);
        float right = actor.getEdgeWorldCoordinate(Float.NaN, 2);
        return new FloatRange(Math.min(left, right), Math.max(left, right));
    }

    /**
     * The rotation animation that turns the actor by the given angle name ("90" turns it,
     * "from_90" turns it back), named as the skeletons' other rotations ("rotation/45",
     * "rotation/from_45"); PlayAnimationCallback posts it when no rotation either way exists.
     */
    public final String getTurnAnimation(String angle) {
        return "rotation/" + angle;
    }

    /**
     * Whether the actor has walks in depth (toward or away from the viewer), whose stops are
     * named after the walk direction (StopWalkCommand).
     */
    public boolean walksInDepth;

    /** The actor's walk phase; -1 once a walk has come to a stop (StopWalkCommand). */
    public int walkPhase;

    /** Set when the actor's walk has come to a stop. */
    public boolean isStopped;

    public final void setPhase(int phase) {
        this.walkPhase = phase;
        this.isStopped = phase == -1;
    }

    /** The angle the actor walks at, from its track 0 walk animation (getDirectionAngle). */
    public final int getWalkDirection() {
        return this.getDirectionAngle();
    }
}
