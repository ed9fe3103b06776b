package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;
import rs.lib.mp.spine.SpineObject;
import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * Script node bound to an ArenaActor; most actor access casts getActor() to ArenaActor, so the
 * bound actor must be one.
 */
public class ScriptArenaActor extends ScriptActorNode {

    public final Lazy lazyAnimator;
    public final Lazy lazyHelper;
    public final Lazy lazySpineController;
    public final float baseSpeed;
    public final Lazy lazyMovement;
    public final Lazy lazyExtra;
    public final Lazy lazyAux;
    public final Lazy lazyTint;
    public final float defaultSpeed;

    public float getDefaultOffset() {
        return 0.0F;
    }

    public final float rotationSpeed;
    public final Lazy lazyTools;
    public final Vector2 offset;
    public NavGraph navigation;
    /** Set by scripts that must not share their actor (cat play, dog tail play, kennel out, pig puddle); nothing in the tree reads it yet. */
    public boolean exclusive;
    /** Whether another script may cut this one short; scripts that must run to the end clear it (nothing in the tree reads it yet). */
    public boolean interruptible = true;

    /** Set by scripts whose actor stays shown while they run (head graze, badminton partner); nothing in the tree reads it yet. */
    public boolean visible;

    /** Set by partner scripts to say whether the user can interact with them (chasing skeleton on, badminton partner off); nothing in the tree reads it yet. */
    public boolean interactive;

    public final boolean isInterruptible() {
        return this.interruptible;
    }

    public final void setInterruptible(boolean value) {
        this.interruptible = value;
    }

    public final Lazy lazyTrail;
    public final ArrayList proximityTargets;

    /**
     * Only "walk/" animations in direction 0 use the actor's walk speed; "rotation/" uses
     * rotationSpeed; everything else runs at 1.
     */
    public float getSpeedFor(int direction, String animation) {
        float f;
        if (StringUtil.startsWith(animation, "walk/", false) && direction == 0) {
            f = ((ArenaActor) this.getActor()).getGaitSpeed();
        } else {
            f = 1.0f;
            if (StringUtil.startsWith(animation, "rotation/", false)) {
                f = this.rotationSpeed;
            }
        }
        return f;
    }

    public boolean disabled;
    public String startAnimation;
    public String endAnimation;
    public ScopeInitializer aiCallback;
    public ArenaTarget getDefaultPlan() {
        return null;
    }

    public final LinkedHashSet pending;
    public final ArrayList trackPairs;
    public final ArrayList positionHistory;
    public int flags;
    public long elapsedMillis;
    public boolean dirty;
    public boolean needsInit;
    public boolean finished;
    public ArenaInteraction aiBehavior;
    public boolean stopped;
    public long sampleTimer;
    public boolean debugMode;
    public boolean saveable;

    /**
     * Walks up the chain of ScriptArenaActor parents; the topmost one with no such parent tells
     * the actor it exited. Returns true when this node is finished or busy, otherwise the parent's
     * result.
     */
    public final boolean checkFinished() {
        // The first check while needsInit is set asks Script to finish this node.
        if (this.needsInit) {
            Script.requestFinish(this);
        }

        boolean result = true;
        if (this.finished || this.isBusy()) {
            return result;
        } else {
            ScriptArenaActor parentNode;
            Script currentParent = this.parent;
            if (currentParent instanceof ScriptArenaActor) {
                parentNode = (ScriptArenaActor) currentParent;
            } else {
                parentNode = null;
            }

            if (parentNode != null) {
                result = parentNode.checkFinished();
            } else {
                this.getActor().exited();
            }
        }
        return result;
    }

    public final boolean hasFlag(int flag) {
        return (this.flags & flag) != 0;
    }

    /** Clears the given flag bits (GrandpaWinterFishingScene skips its intro only once). */
    public final void clearFlag(int flag) {
        this.flags &= ~flag;
    }

    public void onEnabledChanged2(boolean value) {
    }

    public void onRelease() {
    }

    public void onReset() {
    }

    @Override
    public void onFinishQueued() {
        SignalDispatcher onDirectionChange = ((ArenaActor) this.getActor()).onDirectionChange;
        // Must match the callback built in onBeforeStart so disconnect finds the same listener.
        MethodCallback callback = new MethodCallback(0, this, ScriptArenaActor.class, "onActorDirectionChange", "onActorDirectionChange()V", 0, 15);
        onDirectionChange.disconnect(callback);
        this.proximityTargets.clear();
        SplineRibbonRenderer ribbon = (SplineRibbonRenderer) this.lazyTrail.getValue();
        if (ribbon != null) {
            // Empty arrays rather than null so the ribbon keeps drawing nothing instead of a stale
            // trail.
            ribbon.controlPoints = new Vector2[0];
            ribbon.segmentColors = new Vector4[0];
        }
    }

    @Override
    public void onIdle() {
        ScopeInitializer callback = this.aiCallback;
        if (callback != null) {
            callback.invoke(this);
            return;
        }
        super.onIdle();
    }

    public void onPrepare2() {
    }

    public void onTargetReached(ApproachData data) {
    }

    public final void setWorldPosition2(Vector2 pos) {
        float x = pos.components[0];
        float z = pos.components[1];
        this.refreshArena();
        super.getActor().setWorldX(x);
        super.getActor().setWorldZ(z);
    }

    public final Vector2 worldToScreen(Vector2 pos) {
        // Depth below 1e-6 is clamped (and the caller's vector is mutated) so projection never
        // divides by zero or a negative depth.
        if (pos.components[1] < 1.0E-6F) {
            MpLoggerKt.severe(this.getActor().getName() + ".toImageSpace() z is too small: " + pos.components[1] + ". worldZ=" + this.getActor().getWorldZ());
            pos.components[1] = 1.0E-6F;
        }

        StageProjector projector = ((ArenaActor) this.getActor()).landscapeView.requireOverlay();
        Vector3 point = new Vector3(pos.components[0], 0.0F, pos.components[1]);
        return new Vector2(projector.projectX(point.components[0], point.components[2]), projector.projectY(point.components[1], point.components[2]));
    }

    public void onStep(int foot) {
    }

    @Override
    public void onUpdate(long dt) {
        long elapsed = this.elapsedMillis;
        boolean debug = RuntimeFlags.debug;
        // Time is counted even when the update below fails with an exception.
        this.elapsedMillis = elapsed + (long) (dt * 1.0F);
        // Updating needs a live actor and a loaded skeleton; a handle of -1 means no native
        // skeleton.
        if (!this.getActor().isDisposed() && this.getSpineObject().isLoaded() && this.getSpineObject().getSkeletonHandle() != -1) {
            super.onUpdate(dt);
            this.sampleTimer += dt;

            // Sample the position trail every 200 ms, keeping the last 30 points.
            SplineRibbonRenderer ribbon = (SplineRibbonRenderer) this.lazyTrail.getValue();
            if (ribbon != null && this.sampleTimer >= 200L) {
                Vector2 currentPos = this.getOffsetPosition();
                ArrayList history = this.positionHistory;
                history.add(currentPos);
                // Drops the oldest sample so at most 30 points remain.
                if (history.size() > 30) {
                    history.remove(0);
                }
                this.sampleTimer = 0L;

                int pointCount = history.size();
                Vector2[] points = new Vector2[pointCount];
                for (int i = 0; i < pointCount; i++) {
                    Vector2 point = (Vector2) history.get(i);
                    StageProjector projector = this.getLandscapeCamera().getViewportInfo();
                    // Points are projected at ground height 0, using x and z from the history.
                    points[i] = new Vector2(projector.projectX(point.components[0], point.components[1]), projector.projectY(0.0F, point.components[1]));
                }
                ribbon.controlPoints = points;

                int colorCount = history.size();
                Vector4[] colors = new Vector4[colorCount];
                for (int i = 0; i < colorCount; i++) {
                    // Alpha grows as sqrt(i/n): with 30 points the oldest is 0 and the newest
                    // about 0.98, so the tail fades out.
                    colors[i] = new Vector4(1.0F, 0.5F, 0.0F, (float) Math.sqrt((float) i / history.size()));
                }
                ribbon.segmentColors = colors;
            }

            // Keep paired track entries in time with the main track.
            ArrayList pairs = this.trackPairs;
            if (!pairs.isEmpty()) {
                SpineTrackEntry mainEntry = ((ArenaActor) this.getActor()).getTrackEntry(0);
                if (mainEntry != null) {
                    int pairCount = pairs.size();
                    int i = 0;
                    while (i < pairCount) {
                        ObjectPair pair = (ObjectPair) pairs.get(i);
                        i++;
                        Object first = pair.first;
                        Object second = pair.second;
                        // Only pairs whose first entry is the current main track 0 entry are
                        // synced; pairs from earlier tracks are skipped.
                        if (AppUtilsKt.equalsNullSafe(first, mainEntry)) {
                            SpineTrackEntry source = (SpineTrackEntry) first;
                            if (!source.isDisposed()) {
                                SpineTrackEntry target = (SpineTrackEntry) second;
                                if (!target.isDisposed()) {
                                    target.setTrackTime(source.getTrackTime());
                                }
                            }
                        }
                    }
                }
            }

            ArrayList targets = this.proximityTargets;
            int targetCount = targets.size();
            int index = 0;
            while (index < targetCount) {
                ApproachData data = (ApproachData) targets.get(index);
                index++;
                SpineGaitActor cachedActor = data.cachedActor;
                // The actor is looked up by name once and cached; a failed lookup is retried every
                // frame.
                if (cachedActor == null) {
                    DisplayObject child = this.getScriptContainer().getChildByNameOrNull(data.actorName);
                    if (child instanceof SpineGaitActor) {
                        cachedActor = (SpineGaitActor) child;
                    } else {
                        cachedActor = null;
                    }
                    data.cachedActor = cachedActor;
                }
                if (cachedActor == null || !cachedActor.spineObject.isLoaded()) {
                    continue;
                }
                float[] diff = new Vector2(cachedActor.getWorldX(), cachedActor.getWorldZ()).minus(this.getOffsetPosition()).components;
                float dx = diff[0];
                float dz = diff[1];
                float dist = data.dist;
                // Compares squared distances to avoid a square root; a point exactly at dist
                // counts as inside.
                if (dz * dz + dx * dx <= dist * dist) {
                    // onTargetReached fires only on entering, not every frame while inside.
                    if (!data.isInside) {
                        data.isInside = true;
                        this.onTargetReached(data);
                        data.approachCount++;
                    }
                    continue;
                }
                data.isInside = false;
            }

            ((ArenaActor) this.getActor()).afterScriptUpdate();
            return;
        }

        // Records state for crash reports before throwing, so the failing condition can be told
        // apart.
        CrashlyticsReporter.setCustomKey("actor.isDisposed", this.getActor().isDisposed());
        CrashlyticsReporter.setCustomKey("actor.isOnStage", this.getActor().isOnStage());
        CrashlyticsReporter.setCustomKey("obj.isLoaded", this.getSpineObject().isLoaded());
        CrashlyticsReporter.setCustomKey("obj.isDisposed", this.getSpineObject().isDisposed());
        CrashlyticsReporter.setCustomKey("obj.handle", this.getSpineObject().getSkeletonHandle());
        CrashlyticsReporter.setCustomKey("name", this.getActor().getName());
        CrashlyticsReporter.setCustomKey("script.id", this.id);
        IllegalStateException e = new IllegalStateException("actor is disposed or obj is NOT loaded");
        if (MpLogger.INSTANCE.getRd()) {
            int zero = NumberFormats.ZERO;
            ErrorReporter.getInstance().report(e);
        }

        throw e;
    }

    /**
     * The sound player of this script's actor (the ArenaActor's SpritePlacer): the arena scripts
     * play their sounds at the actor through it (SpritePlacer.showSprite/runDelayed).
     */
    public final SpritePlacer getSoundContext() {
        return ((ArenaActor) this.getActor()).eventHandler;
    }

    public boolean isBusy() {
        return false;
    }

    /**
     * Whether the named animation track counts as static for this script. The scripts override it
     * to answer false for their own scene animations and defer here otherwise (ControllerScript
     * excludes "home" tracks, GrandpaMushrooms keeps only its walk and idle ones). Nothing in the
     * tree reads it yet; true here follows those overrides, which only ever narrow it.
     */
    public boolean isStaticTrack(String track) {
        return true;
    }

    /**
     * The delay in seconds before a queued animation of the named track starts ("head" for the
     * hand-tracked actors' head motion); GrandpaAnimationState holds the head still for 7 to 14
     * seconds in its sleigh. None by default.
     */
    public float getMixDuration(String track) {
        return 0.0F;
    }

    @Override
    public final void onStarted() {
        this.onPrepare2();

        ArenaEventBus timers = ((ArenaActor) this.getActor()).landscapeHost.timers;
        LabelSpec event = new LabelSpec("appear", this, 0, 28);
        timers.schedule(event, 0);
        // A finish requested before start is run now.
        if (this.finishPending) {
            this.runQueue();
        }
    }

    @Override
    public void onBeforeStart() {
        super.onBeforeStart();
        if (this.startAnimation != null) {
            ((ArenaActor) this.getActor()).applyStartAnimation(this.startAnimation);
        }
        if (this.endAnimation != null) {
            ((ArenaActor) this.getActor()).applyEndAnimation(this.endAnimation);
        }
        ((ArenaActor) this.getActor()).pendingAnimation = null;
        ((ArenaActor) this.getActor()).animationSpeed = 1.0F;
        this.setArenaDirection(this.getActor().getDirection());
        SignalDispatcher listener = this.getActor().onDirectionChange;
        // Disconnected again in onFinishQueued.
        MethodCallback callback = new MethodCallback(0, this, ScriptArenaActor.class, "onActorDirectionChange", "onActorDirectionChange()V", 0, 16);
        listener.connect(callback);
    }

    @Override
    public void onCleanup() {
        // Animations are restored only if either override was applied.
        if (this.endAnimation == null && this.startAnimation == null) {
            return;
        }
        ((ArenaActor) this.getActor()).restoreAnimations();
    }

    public final Vector2 getRelativeOffset(Vector2 spriteA, Vector2 spriteB) {
        return this.worldToScreen(spriteB).minus(worldToScreen(spriteA));
    }

    @Override
    public final void addChild(Script child, ScopeInitializer callback) {
        // Child actor nodes inherit this node's actor before the base class adds them.
        if (child instanceof ScriptActorNode && this.actor != null) {
            ((ScriptActorNode) child).setActor(this.getActor());
        }
        super.addChild(child, callback);
    }

    /**
     * Sets the script's characters going (their first actions); a plain script has none, and
     * scripts with characters (ControllerScript) override it and call it when they start.
     */
    public void initCharacters() {
    }

    /** Adds a child script with no completion callback. */
    public final void addChild(Script child) {
        addChild(child, null);
    }

    @Override
    public final void onSubScriptAdded(Script child) {
        if (!child.cancelled && ((ArenaActor) this.getActor()).finishWithChild) {
            this.finish();
        }
    }

    /**
     * Parents get the event before this node does.
     */
    public final void dispatchTrackEvent(SpineTrackEntry entry, String name) {
        Script currentParent = this.parent;
        ScriptArenaActor parentActor;
        if (currentParent instanceof ScriptArenaActor) {
            parentActor = (ScriptArenaActor) currentParent;
        } else {
            parentActor = null;
        }

        if (parentActor != null) {
            parentActor.dispatchTrackEvent(entry, name);
        }

        this.onTrackEvent(entry, name);
        this.eventSignal.emit(name);
    }

    public void onTrackEvent(SpineTrackEntry entry, String name) {
    }

    public final void setArenaDirection(int direction) {
        ((ArenaActor) this.getActor()).setDirection(direction);
    }

    public final void teleportTo(float offsetX, float offsetZ, int nodeIndex) {
        this.refreshArena();
        Vector2 pos = this.getNavigation().getNode(nodeIndex).position;
        PhysicsBodyActor target = this.getActor();
        float[] components = pos.components;
        target.setWorldX(components[0] + offsetX);
        this.getActor().setWorldZ(components[1] + offsetZ);
    }

    /** Puts a detached actor back into the arena's container (ArenaActor.addToLandscape); callers check isOnStage first. */
    public final void attachActor() {
        ((ArenaActor) this.getActor()).addToLandscape();
    }

    public final void teleportWithOffset(int nodeIndex, Vector2 offset) {
        float[] components = offset.components;
        this.teleportTo(components[0], components[1], nodeIndex);
    }

    /**
     * The arena that the script's landscape plays now (LandscapeArenas.current), which a scene
     * tells when its script is done (ModelHolder3, the cats' fight); while none plays, an arena
     * that keeps nothing of it. WalkActor's scripts narrow the name to their actor.
     */
    public Object getArena() {
        yo.lib.mp.gl.landscape.arena.Arena current = ((ArenaActor) this.getActor()).landscapeView.landscape.arenas.current;
        if (current != null) {
            return current;
        }
        return new yo.lib.mp.gl.landscape.arena.Arena() {
            @Override
            public void onScriptDone() {
            }
        };
    }

    /** Starts the interaction as this script's AI behaviour (setAiBehavior), as the cat's bench request does. */
    public final void startChild(ArenaInteraction interaction) {
        this.setAiBehavior(interaction);
    }

    public final void setAiBehavior(ArenaInteraction interaction) {
        if (!AppUtilsKt.equalsNullSafe(this.aiBehavior, interaction)) {
            // Starts a new interaction only if it has not started yet; setting the same one again
            // does nothing.
            this.aiBehavior = interaction;
            if (interaction != null && !interaction.started) {
                interaction.startInteraction();
            }
        }
    }

    public final void injectAi(ArenaInteraction interaction, ScopeInitializer onTargetReached) {
        if (MpLogger.INSTANCE.getRd()) {
            if (!this.debugMode) {
                this.logDebugIdentity();
            } else {
                MpLoggerKt.p("=== " + this.getActor().getName() + ": injectAI");
            }
        }
        this.setAiBehavior(interaction);
        this.aiCallback = onTargetReached;
    }

    public final void extractAi() {
        if (MpLogger.INSTANCE.getRd()) {
            if (!this.debugMode) {
                this.logDebugIdentity();
            } else {
                MpLoggerKt.p("=== " + this.getActor().getName() + ": extractAI");
            }
        }

        // Throws if no AI was injected; onRelease is skipped when the AI aborted or the actor is
        // disposed.
        ArenaInteraction ai = this.aiBehavior;
        if (ai != null) {
            if (!ai.cancelled && !this.getActor().isDisposed()) {
                this.onRelease();
            }
            this.aiCallback = null;
            this.setAiBehavior(null);
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    public InputResult handleEvent(LiteralMatcher evt) {
        return InputResult.REJECT;
    }

    public InputResult handleAction(String event) {
        return InputResult.REJECT;
    }

    /**
     * The sub-script gets first say; any result other than PASS wins over this node's handler.
     */
    public final InputResult resolveAction(String event) {
        Script sub = this.subScript;
        if (sub instanceof ScriptArenaActor) {
            InputResult result = ((ScriptArenaActor) sub).resolveAction(event);
            if (result != InputResult.PASS) {
                return result;
            }
        }

        return this.handleAction(event);
    }

    public final void refreshArena() {
        ((ArenaActor) this.getActor()).activate();
    }

    public float getTransitionCost(String from, String to) {
        // No cost when stopped or with no previous animation; also none for flip animations of
        // this actor's prefix or for rotation-to-rotation changes.
        if (!this.stopped && !from.equals("")) {
            boolean prefixed = StringUtil.startsWith(from, ((ArenaActor) this.getActor()).getGaitName() + "/", false);
            if ((!prefixed || !StringSearch.contains(from, "_flip_")) && (!StringUtil.startsWith(from, "rotation/", false) || !StringUtil.startsWith(to, "rotation/", false))) {
                return 0.25F;
            }
        }

        return 0.0F;
    }

    public SpineAnimationAction createAction(String name) {
        return new CrouchIdleAnimation(name, false);
    }

    public final RandomSource getLazyTools() {
        return (RandomSource) this.lazyTools.getValue();
    }

    public String[] getTurnAnimations(String from, String to) {
        // A turn override animation takes priority over the generic "turn".
        Scene override = ((ArenaActor) this.getActor()).overrideHolder;
        if (override != null) {
            String animation = (String) override.target;
            if (animation != null) {
                return new String[]{animation};
            }
        }

        if (((ArenaActor) this.getActor()).getAllGaitNames().contains(from) && ((ArenaActor) this.getActor()).getAllGaitNames().contains(to)) {
            return new String[]{((ArenaActor) this.getActor()).resolveAnimationName("turn")};
        } else {
            // Null means no turn animation applies.
            return null;
        }
    }

    @Override
    public final StatusTask createCommand() {
        ActorCommand command = new ActorCommand();
        command.saveable = this.saveable;
        return command;
    }

    @Override
    public void applyCommand(ActorCommand command) {
        this.trackPairs.clear();
    }

    public ScriptArenaActor(String id) {
        super();
        this.lazyAnimator = new Lazy(new ArenaValueFactory(this, 0));
        this.lazyHelper = new Lazy(new ArenaValueFactory(this, 1));
        this.lazySpineController = new Lazy(new ArenaValueFactory(this, 2));
        this.baseSpeed = 1.0F;
        this.lazyMovement = new Lazy(new ArenaValueFactory(this, 3));
        this.lazyExtra = new Lazy(new ArenaValueFactory(this, 4));
        this.lazyAux = new Lazy(new ArenaValueFactory(this, 5));
        this.lazyTint = new Lazy(new ArenaValueFactory(this, 6));
        boolean debug = RuntimeFlags.debug;
        this.defaultSpeed = 1.0F;
        this.rotationSpeed = 1.0F;
        this.lazyTools = new Lazy(new ArenaValueFactory(this, 7));
        this.pending = new LinkedHashSet();
        // Result is not kept.
        new Lazy(new ArenaValueFactory(this, 8));
        this.needsInit = true;
        this.positionHistory = new ArrayList();
        this.offset = new Vector2(0.0F);
        this.proximityTargets = new ArrayList();
        this.lazyTrail = new Lazy(new ArenaValueFactory(this, 9));
        this.trackPairs = new ArrayList();
        this.id = id;
    }

    public static SpineTrackEntry playAnimation(ScriptArenaActor script, String label, String animation, boolean loop) {
        script.logDebugIdentity();
        script.stopped = false;
        SpineTrackEntry entry = script.getLazySpineController().playAnimation(0, new AnimationRequest(animation, loop, false, false, 0.0F, Float.NaN, 0.0F, false, 192));
        script.stopped = false;
        return entry;
    }

    public static void teleportToNode(ScriptArenaActor script, int nodeIndex) {
        script.teleportTo(0.0F, 0.0F, nodeIndex);
    }

    public static void runAction(ScriptArenaActor script, String name) {
        script.launch(script.createAction(name), null);
    }

    public static SpineTrackEntry playAnimation(ScriptArenaActor script, String animation) {
        return playAnimation(script, null, animation, false);
    }

    public static void runActionInstant(ScriptArenaActor script, String name) {
        runActionNoMix(script, name);
    }

    public static void runActionNoMix(ScriptArenaActor script, String name) {
        SpineAnimationAction action = script.createAction(name);
        action.mixDuration = Float.NaN;
        script.launch(action, null);
    }

    public final ArenaMotion getLazyAnimator() {
        return (ArenaMotion) this.lazyAnimator.getValue();
    }

    @Override
    public void setActor(PhysicsBodyActor actor) {
        this.actor = actor;
        NavGraph graph = ((ArenaActor) this.getActor()).landscapeHost.navigationProvider.getGraph();
        this.navigation = graph;
    }

    public final NavGraph getNavigation() {
        NavGraph graph = this.navigation;
        if (graph == null) {
            AppUtilsKt.throwUninitialized("nav");
            throw null;
        }
        return graph;
    }

    public final float getElapsedSeconds() {
        // For example 2500 ms gives 2.5 s.
        return this.elapsedMillis / 1000.0F;
    }

    public final SpritePlacer getLazyHelper() {
        return (SpritePlacer) this.lazyHelper.getValue();
    }

    public final SpritePlacer getSoundPlayer() {
        return getLazyHelper();
    }

    /** The actor's sound/sprite placer under the name the scene scripts call it by (same object as getLazyHelper/getSoundContext). */
    public final SpritePlacer getSpritePlacer() {
        return getLazyHelper();
    }

    public final Vector2 worldToScreen3D(Vector3 position) {
        float[] components = position.components;
        if (components[2] < 1.0E-6F) {
            MpLoggerKt.severe(this.getActor().getName() + ".toImageSpace() z is too small: " + components[2] + ". worldZ=" + this.getActor().getWorldZ());
            components[2] = 1.0E-6F;
        }

        StageProjector projector = ((ArenaActor) this.getActor()).landscapeView.requireOverlay();
        return new Vector2(projector.projectX(components[0], components[2]), projector.projectY(components[1], components[2]));
    }

    public final Vector2 getOffsetPosition() {
        // World x/z minus the offset vector.
        return new Vector2(this.getActor().getWorldX(), this.getActor().getWorldZ()).minus(this.offset);
    }

    public final Vector3 toPoint3D(Vector2 v) {
        // Depth is taken from the screen y, then x and y are unprojected at that depth.
        return this.buildPoint3D(((ArenaActor) this.getActor()).landscapeView.requireOverlay().depthAtY(v.components[1]), v);
    }

    public final Vector3 buildPoint3D(float depth, Vector2 components) {
        float[] values = components.components;
        Vector3 pos = new Vector3(((ArenaActor) this.getActor()).landscapeView.requireOverlay().unprojectX(values[0], depth), ((ArenaActor) this.getActor()).landscapeView.requireOverlay().unprojectY(values[1], depth), depth);
        return pos;
    }

    public final ActionCategories getLandscapeCamera() {
        return ((ArenaActor) this.getActor()).landscapeView.getLandscape();
    }

    public final String getLocationId() {
        return this.getLandscapeCamera().getContext().model.location.getId();
    }

    /**
     * With rd on, logs which script and actor the debug lines that follow belong to.
     */
    public final void logDebugIdentity() {
        if (MpLogger.INSTANCE.getRd()) {
            MpLoggerKt.p("=== " + this.getActor().getName() + ": " + this);
        }
    }

    @Override
    public final String toString() {
        return StringConcat.plus("ScriptArenaActor, id=", this.id);
    }

    public final SpineObject getSpineObject() {
        DisplayObject object = this.getActor().content;
        return (SpineObject) object;
    }

    public final WeatherInfo2 getLazyMovement() {
        return (WeatherInfo2) this.lazyMovement.getValue();
    }

    /** Where the script is given from; null for the scripts the app builds itself (all of them yet). */
    public ScriptSource source;

    public final ScriptSource getSource() {
        return this.source;
    }

    /** The script's actor as the spine actor it is. */
    public final SpineGaitActor getSpineActor() {
        return (SpineGaitActor) this.getActor();
    }

    /** The moment's weather as the snow scenes ask it (isActive: nothing falls): getLazyMovement(). */
    public final WeatherInfo2 getEnvironment() {
        return this.getLazyMovement();
    }

    /** The outdoor conditions of the moment's weather, that a scene asks before it starts. */
    public final GroundConditions getConditions() {
        return new GroundConditions(this.getLazyMovement());
    }

    public SpineAnimationController getLazySpineController() {
        return (SpineAnimationController) this.lazySpineController.getValue();
    }

    public final GroupActor getScriptContainer() {
        return ((ArenaActor) this.getActor()).landscapeHost.getContainer();
    }

    public final int getDirection2() {
        return ((ArenaActor) this.getActor()).getDirection();
    }

    public final LocationInfo getLocationInfo() {
        return ((ArenaActor) this.getActor()).landscapeHost.getContext().model.location.getInfo();
    }

    public final TintController getLazyTint() {
        return (TintController) this.lazyTint.getValue();
    }

    public float getBaseSpeed() {
        return this.baseSpeed;
    }

    /**
     * The village arena that the actor lives in.
     */
    public VillageArena getLandscape() {
        return ((ArenaActor) this.getActor()).landscapeHost;
    }

    public final ArenaMotion getMotion() {
        return this.getLazyAnimator();
    }

    public final NavGraph getNavGraph() {
        return this.getNavigation();
    }

    public final PhysicsBodyActor getContainer() {
        return this.getActor();
    }

    /**
     * The season of the landscape's moment ("winter", "summer", ...).
     */
    public final String getSeasonId() {
        return this.getLandscapeCamera().getContext().model.season.getSeasonId();
    }

    public final String getSeason() {
        return this.getSeasonId();
    }

    public final String getContextName() {
        return this.getSeasonId();
    }

    /**
     * The script's own random source, seeded when first used.
     */
    public final RandomSource getRandom() {
        return this.getLazyTools();
    }

    public final RandomSource getRandomSource() {
        return this.getLazyTools();
    }

    public final RandomSource getRandomizer() {
        return this.getLazyTools();
    }

    /**
     * Whether the script's own AI starts again when an interaction that drove it ends
     * (ArenaInteraction restarts it then; otherwise it stays disabled).
     */
    public boolean keepAi;

    /** The script's own thinking, which ArenaInteraction disables, enables and restarts. */
    public final ScriptAi ai = new ScriptAi(this);

    public final ScriptAi getAi() {
        return this.ai;
    }

    /** The script's label; a script run through its source keeps it (HandTrackedArenaActor.startScript copies it to the wrapping script). */
    public String label;

    /**
     * The flip (rotation) animation that turns the actor before the named animation, going the
     * given way; null when there is none. WalkActor answers with its rotation names.
     */
    public String getFlipAnimation(String animation, boolean back) {
        return null;
    }

    /**
     * Plays the flip animation once on the main track; when it completes the actor faces the other
     * way and onDone runs (HandTrackedArenaActor.flipTo, which flips instantly when there is no flip
     * animation). If nothing could start, the flip and onDone happen at once.
     */
    public final void playFlip(String flipAnimation, String animation, boolean back, NoArgAction onDone) {
        PhysicsBodyActor actor = this.getActor();
        NoArgAction finish = () -> {
            actor.setDirection(Directions.flip(actor.getDirection()));
            return onDone.invoke();
        };
        SpineTrackEntry entry = this.getLazySpineController().playAnimation(0, new AnimationRequest(flipAnimation, false, false, true, 0.0F, 0.0F, 0.0F, false, 240));
        if (entry == null) {
            finish.invoke();
            return;
        }
        entry.getOnComplete().add(new CallbackBridge(1, finish));
    }

    /** The spine track events this script's actor hears (their names), sent after onTrackEvent; ArenaInteraction subscribes to both partners' signals. */
    public final Signal eventSignal = new Signal(false);

    /** The script's path title (getPathTitle), as the error reports quote the script by. */
    public final String describe(String eol) {
        return getPathTitle(eol);
    }
}
