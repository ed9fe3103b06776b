/*
 * Script for grandpa digging in the landscape. The constructor picks a start mode of 0 or 1 at
 * random, and onBeforeStart adds chest, shovel and oil-jet actors. onStartRequest picks a
 * navigation node, 36 or 20, and places grandpa there or queues the walk to it. onThink then
 * queues the next chunk of tasks from the elapsed time, the start mode, the current track and
 * grandpa's drift along x. The dig tasks call back into the helpers (setCurrentTrack,
 * setShovelInHand, addChest, startDigAnimation), and onTick fades the oil jet while fading is set.
 */
package unnamed;

import java.util.Collection;

import rs.core.MpLogger;
import rs.lib.mp.spine.SpineObject;
import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class DiggingScene extends ControllerScript implements ResultCallback3 {
    /**
     * The animations this scene owns; getTransitionAnimation uses membership in this list to
     * decide whether to answer itself or defer to the base script.
     */
    public final String[] animationNames;
    /**
     * Navigation node index for the dig spot, 36 or 20, chosen in onStartRequest and reused for
     * every WalkLoop back.
     */
    public int digChoice;
    /**
     * While true, onTick lowers the oil jet's alpha each tick.
     */
    public boolean fading;
    public boolean shovelVisible;
    public boolean unusedFlag;
    public Vector2 targetOffset = new Vector2(0.0f, 0.0f);
    /**
     * onThink measures grandpa's drift along x from this point's first coordinate.
     */
    public Vector2 lastOffset = new Vector2(0.0f, 0.0f);
    public boolean chestAdded;
    public boolean inHole;
    /**
     * Fixed for the scene's life: mode 1 runs one planned dig session and finishes, while mode 0
     * keeps queueing dig chunks on each think.
     */
    public final int startMode;
    public ArenaActor oilJet = null;
    /** Set once the dig animation reports its first event (DispatchingTask kind 8). */
    public boolean digStarted;
    /** Guards the stage-3 shovel carry so it is attached once. */
    public boolean shovelPlaced;
    /** Where the walking dig began; DigTask measures the distance dug from here. */
    public Vector2 startPoint;
    /** The track the dig tasks last started. */
    public SpineTrackEntry currentTrack;

    public DiggingScene() {
        super("grandpa_digging");
        this.animationNames = new String[]{"diging/dig", "diging/dig_start2", "diging/dig_treasure", "diging/dig_finish2", "diging/rotation", "diging/dig_sweat", "diging/dig_hole", "diging/throw_out_oil", "diging/throw_out_shovel", "diging/throw_out_treasure", "diging/climb_out", "diging/climb_out_shovel", "diging/climb_out_treasure", "diging/hole_shovel", "diging/hole_treasure", "mini_scene/scratch_head", "mini_scene/forgot_something"};
        // The random pick comes back as an untyped Object, so it is null-checked before being read
        // as an int.
        Object mode = RandomPicks.randomElementOfVarargs(0, 1);
        if (mode == null) {
            Failures.illegalState("Required value was null.");
            throw null;
        }
        this.startMode = ((Number) mode).intValue();
    }

    @Override
    public final void onBeforeStart() {
        super.onBeforeStart();
        // Chest and shovel are added at scale 1. The oil jet uses the actor's own scale and layer
        // 1, and its reference is kept for the fade in onTick and for onDispose.
        ArenaOwner.addSpineActor(getLandscape().content, "chest", "animation", 1.0f);
        ArenaOwner.addSpineActor(getLandscape().content, "shovel", "animation", 1.0f);
        ArenaActor oilJetActor = ArenaOwner.addSpineActor(getLandscape().content, "diging_add", "oil_jet", getActor().getScale());
        oilJetActor.setLayerIndex(1);
        this.oilJet = oilJetActor;
    }

    @Override
    public void onResult(LabelSpec labelSpec) {
    }

    @Override
    public final String getTransitionAnimation(String str, boolean z) {
        // Plain dig and dig_sweat map to diging/rotation when z is true. Any other owned animation
        // maps to rotation/0 when z is true. An owned animation with z false gets null. For
        // example, "diging/climb_out" with z true returns "rotation/0", while an unknown name goes
        // to the base script.
        if (!str.equals("diging/dig") && !str.equals("diging/dig_sweat")) {
            if (!ArrayUtil.contains(this.animationNames, str)) {
                return super.getTransitionAnimation(str, z);
            }
            if (z) {
                return "rotation/0";
            }
        } else if (z) {
            return "diging/rotation";
        }
        return null;
    }

    @Override
    public final boolean isAvailable() {
        // Digging is offered only with no precipitation and outside the winter season.
        return !getLazyMovement().hasPrecipitation() && !Intrinsics.areEqual(getSeasonId(), "winter");
    }

    @Override
    public final float getTransitionCost(String str, String anim) {
        // A transition costs nothing when leaving diging/hole_shovel or entering one of the listed
        // start, finish or throw-out animations. Every other transition is priced by the base
        // script.
        if (str.equals("diging/hole_shovel") || CollectionUtils2.listOf("diging/dig_start2", "diging/dig_finish2", "diging/throw_out_shovel", "diging/throw_out_treasure").contains(anim)) {
            return 0.0f;
        }
        return super.getTransitionCost(str, anim);
    }

    /**
     * Oil jet and carried props are released before the script stops listening to the landscape timers.
     */
    @Override
    public final void onDispose() {
        PhysicsBodyActor physicsBodyActor = this.oilJet;
        if (physicsBodyActor != null) {
            physicsBodyActor.dispose();
        }
        ((HandTrackedArenaActor) getActor()).dropCarried("chest");
        ((HandTrackedArenaActor) getActor()).dropCarried("shovel");
        getLandscape().timers.removeListener(this);
    }

    /** The actor's spine object, on which the dig tasks set their track-0 animations. */
    public final SpineObject getAnimationState() {
        return getSpineObject();
    }

    /** Keeps the track a dig task started and hears its sound events, as the other dig tracks do. */
    public final void setCurrentTrack(SpineTrackEntry entry) {
        this.currentTrack = entry;
        if (entry != null) {
            subscribeToEvents(entry);
        }
    }

    /** The actor's position on the ground (x, z). */
    public final Vector2 getPoint() {
        return getActor().getWorldPositionXZ();
    }

    /** Puts the shovel in (or out of) grandpa's hand: the shovel carry of setShovelVisible. */
    public final void setShovelInHand(boolean inHand) {
        setShovelVisible(inHand);
    }

    public final void subscribeToEvents(SpineTrackEntry spineTrackEntry) {
        SignalDispatcher onEvent = spineTrackEntry.getOnEvent();
        // Handler kind 0 bound to this scene receives the track's spine events.
        SpineEventHandler2 spineEventHandler2 = new SpineEventHandler2(this, 0);
        onEvent.connect(spineEventHandler2);
    }

    public final void setShovelVisible(boolean z) {
        // Returns early when nothing changes, so the shovel is never attached twice or dropped
        // when it is not carried.
        if (z == this.shovelVisible) {
            return;
        }
        boolean z2 = z;
        this.shovelVisible = z;
        if (z2) {
            ((HandTrackedArenaActor) getActor()).setCarry(1, 1, "shovel", null, 1.0f, new Vector2(-35.0f, -55.0f).rotate(130.0f), new Vector2(0.0f), 0.0f, 130.0f);
        } else {
            ((HandTrackedArenaActor) getActor()).dropCarried("shovel");
        }
    }

    public final void setInHole(boolean z) {
        this.inHole = z;
    }

    public final void addChest() {
        // chestAdded makes this a one-time placement, however many dig steps call it.
        if (true == this.chestAdded) {
            return;
        }
        this.chestAdded = true;
        // The chest is placed 10 units up (0, 10) on carry slot 3.
        HandTrackedArenaActor.placeCarried$default((HandTrackedArenaActor) getActor(), 1, 3, "chest", null, new Vector2(0.0f, 10.0f), null, 896);
    }

    @Override
    public final void onStartRequest() {
        ((HandTrackedArenaActor) getActor()).flipEnabled = true;
        ((ArenaActor) getActor()).speedFunction = new DispatchingLambda2(this, 18);
        Vector2 vector2 = new Vector2(0.0f);
        Collection collectionC = (Collection) CollectionUtils2.listOf(36, 20);
        DefaultRandom randomWrapper = RandomGenerator.DEFAULT_INSTANCE;
        // The dig spot is random between nodes 36 and 20, but the logger's Rd flag forces node 20.
        this.digChoice = ((Number) CollectionUtils.randomElement(collectionC)).intValue();
        if (MpLogger.INSTANCE.getRd()) {
            this.digChoice = 20;
        }
        if (this.digChoice == 20) {
            this.targetOffset = getNavigation().getNode(this.digChoice).position;
        } else {
            this.targetOffset = getNavigation().getNode(this.digChoice).position;
        }
        // With flag 1, grandpa is put straight on the node instead of walking there. At node 20 he
        // also faces direction 2.
        if (hasFlag(1)) {
            setWorldPosition2(this.targetOffset);
            if (this.digChoice == 20) {
                setArenaDirection(2);
                return;
            }
            return;
        }
        // One chance in five (nextInt(5) == 0) of a detour first: walk toward the spot, play
        // forgot_something, go home, wait 1000 ms, then come out again.
        if (getRandom().nextInt(5) == 0) {
            setZone(2);
            int i = this.digChoice;
            // A stretch is queued first only when the delegate asks for it and nothing is being
            // carried.
            if (getSceneDelegate().shouldStretch() && !((HandTrackedArenaActor) getActor()).isCarry()) {
                enqueue(new ActionTask(this), null);
            }
            if (i == 20) {
                enqueue(new DirectionHandler(3, null, 6), null);
            } else {
                enqueue(new DirectionHandler(34, null, 6), null);
            }
            enqueue(new StopWalkCommand(), null);
            enqueue(new DoorTrackHandler(this, "mini_scene/forgot_something"), null);
            enqueue(new DirectionHandler(2, null, 6), null);
            enqueue(new TaskBehavior(4), null);
            enqueue(createHomeInCommand(), null);
            enqueue(new WaitAction(1000L), null);
            enqueue(new LandscapeActorAction(this, true), null);
            setZone(2);
        } else {
            enqueue(new LandscapeActorAction(this, true), null);
            setZone(2);
        }
        int i2 = this.digChoice;
        // Node 20 is reached by heading 3 and then a WalkLoop to the node with a zero offset. Any
        // other node is passed directly as the DirectionHandler's first argument.
        if (i2 == 20) {
            enqueue(new DirectionHandler(3, null, 6), null);
            WalkLoop walkLoop = new WalkLoop(this.digChoice);
            walkLoop.offsetOrt = vector2;
            enqueue(walkLoop, null);
        } else {
            enqueue(new DirectionHandler(i2, null, 6), null);
        }
        enqueue(new StopWalkCommand(), null);
    }

    @Override
    public final void onThink() {
        // True only while track 0 is playing the plain dig loop.
        boolean z = CollectionUtils2.singletonListOf("diging/dig").contains(((ArenaActor) getActor()).trackNames[0]);
        // After 180 seconds the scene wraps up: finish animation, walk back to the node, head
        // home, then finish.
        if (getElapsedSeconds() > 180.0f) {
            enqueue(new DoorTrackHandler(this, "diging/dig_finish2"), null);
            enqueue(new LandscapeActorAction(this, true), null);
            enqueue(new WalkLoop(this.digChoice), null);
            enqueue(new DirectionHandler(2, null, 6), null);
            enqueue(new TaskBehavior(4), null);
            enqueue(createHomeInCommand(), null);
            finish();
            return;
        }
        int i = this.startMode;
        // Mode 1 runs one session: start, 10 units of digging, then a random 0, 1 or 2 of kind 0,
        // walk back and finish. Any mode other than 0 or 1 queues nothing.
        if (i != 0) {
            if (i != 1) {
                return;
            }
            enqueue(new LandscapeActorAction(this, false), null);
            enqueue(new DoorTrackHandler(this, "diging/dig_start2"), null);
            enqueue(new ActionTask(this, 5), null);
            enqueue(new DigTask(this, 10, 1), null);
            Object count = RandomPicks.randomElementOfVarargs(0, 1, 2);
            if (count != null) {
                enqueue(new DigTask(this, ((Number) count).intValue(), 0), null);
                enqueue(new WalkLoop(this.digChoice), null);
                enqueue(new DirectionHandler(2, null, 6), null);
                enqueue(new TaskBehavior(4), null);
                enqueue(createHomeInCommand(), null);
                finish();
                return;
            }
            Failures.illegalState("Required value was null.");
            return;
        }
        // In mode 0, while the plain dig loop is not yet playing, only the start sequence is
        // queued.
        if (!z) {
            enqueue(new LandscapeActorAction(this, false), null);
            enqueue(new DoorTrackHandler(this, "diging/dig_start2"), null);
            enqueue(new ActionTask(this, 5), null);
            enqueue(new DigTask(this, 10, 1), null);
            return;
        }
        // Once digging, there is one chance in five on each think to speak and then head home.
        if (getRandom().nextInt(5) == 0) {
            enqueue(new SayCommand(this), null);
            enqueue(new WalkLoop(this.digChoice), null);
            enqueue(new DirectionHandler(2, null, 6), null);
            enqueue(new TaskBehavior(4), null);
            enqueue(createHomeInCommand(), null);
            finish();
            return;
        }
        // The sweat chance is sqrt(1 - level). Level 0.75 gives sqrt(0.25) = 0.5, so sweating half
        // the time; level 0 gives 1, so sweating on every roll, since nextFloat is below 1; level
        // 1 gives 0, so never.
        float fSqrt = (float) Math.sqrt(1.0f - getSceneDelegate().getLevel());
        boolean z2 = getRandom().nextFloat() < fSqrt;
        // A drift of more than 125 units turns grandpa back toward lastOffset before a short dig.
        // For example, worldX 200 against an x of 50 gives 150, which is more than 125 to the
        // right, so TurnCommand(1) is queued.
        float worldX = getActor().getWorldX() - this.lastOffset.coords[0];
        if (worldX > 0.0f && Math.abs(worldX) > 125.0f) {
            if (z2) {
                enqueue(new DoorTrackHandler(this, "diging/dig_sweat"), null);
            }
            enqueue(new TurnCommand(1), null);
            enqueue(new ActionTask(this, 5), null);
            enqueue(new DigTask(this, 10, 1), null);
            return;
        }
        if (worldX < 0.0f && Math.abs(worldX) > 125.0f) {
            if (z2) {
                enqueue(new DoorTrackHandler(this, "diging/dig_sweat"), null);
            }
            enqueue(new TurnCommand(2), null);
            enqueue(new ActionTask(this, 5), null);
            enqueue(new DigTask(this, 10, 1), null);
            return;
        }
        // With no large drift, a long chunk is queued: 75 + sweat + 65 when sweating, or 140
        // straight. Both add up to the same 140 units of digging.
        if (z2) {
            enqueue(new DigTask(this, 75, 1), null);
            enqueue(new DoorTrackHandler(this, "diging/dig_sweat"), null);
            enqueue(new DigTask(this, 65, 1), null);
            return;
        }
        enqueue(new DigTask(this, 140, 1), null);
    }

    @Override
    public final void onTick(long j) {
        SpineGaitActor spineGaitActor = this.oilJet;
        SpineObject spineObject = spineGaitActor != null ? spineGaitActor.spineObject : null;
        if (this.fading && spineObject != null) {
            // Alpha drops by j/1000/9 per tick, that is 1/9 per second when j is in milliseconds,
            // so a full jet fades out in 9 seconds. A 16 ms tick removes about 0.0018.
            spineObject.setAlpha(spineObject.getAlpha() - ((j / 1000.0f) / 9.0f));
        }
    }

    /**
     * The treasure hole's step of the dig (DispatchingTask kind 8, hole variant 2; variant 3 puts
     * the shovel in hand): the chest comes out with grandpa, placed once (addChest).
     */
    public final void startDigAnimation() {
        addChest();
    }
}
