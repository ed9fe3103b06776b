/*
 * Scripts a skeleton that runs beside the arena's dog and trades bites with it, as an exclusive
 * partner interaction that cannot be interrupted. onStartRequest shows and places the skeleton on
 * the landscape, gives it a random direction and a run gait, and then subscribes onLoopEvent to
 * its spine track events. onLoopEvent randomly plays either a plain track or a bite sequence, and
 * uses the owner's biteCooldown and trackEntry to space the bites out. Each onPrepare2 counts a
 * step and queues a reversed go command plus a callback; the interaction finishes on the third
 * step, and onFinishQueued unsubscribes the track listener. All of these read the owner's skeleton
 * and throw if it is unset.
 */
package unnamed;

import rs.core.MpLoggerKt;
import rs.lib.mp.spine.SpineTrackEntry;
import rs.lib.mp.spine.TrackEvent;
import unnamed.NightArenaLandscape;

public final class DogSkeleton extends InteractionPartner {
    public final ChasingSkeletonScene owner;

    public DogSkeleton(ChasingSkeletonScene dogController) {
        // The partner state comes from the owning scene; the first argument is null.
        super(null, dogController.getPartnerState());
        this.owner = dogController;
        this.id = "Skeleton";
        this.exclusive = true;
        this.interruptible = false;
    }

    public final void onLoopEvent(TrackEvent trackEvent) {
        int type = trackEvent.getType();
        // Only track event types 0 and 3 drive the behaviour; all others are ignored.
        if (type == 0 || type == 3) {
            ChasingSkeletonScene dogController = this.owner;
            int cooldown = dogController.biteCooldown;
            // Each qualifying event uses up one unit of cooldown. After a bite sets it to 2, the
            // next two events only count it down (2 to 1, then 1 to 0), and the third event may
            // act again.
            if (cooldown != 0) {
                dogController.biteCooldown = cooldown - 1;
                return;
            }
            SpineTrackEntry trackEntry = dogController.trackEntry;
            // Nothing new starts while the last animation is still running; a null entry counts as
            // free.
            if (trackEntry != null && !trackEntry.isComplete()) {
                return;
            }
            // With probability 0.3 the plain "track_1" animation plays and the cooldown is not
            // reset, so the next qualifying event can already roll again.
            if (RandomGenerator.PROVIDER.nextFloat2() < 0.3f) {
                SpineGaitActor skeleton = dogController.skeleton;
                if (skeleton != null) {
                    dogController.trackEntry = SpineGaitActor.playAnimation(skeleton, 1, "track_1", false, false, 0.0f, 0.0f, 124);
                    return;
                } else {
                    Intrinsics.throwUninitialized("skeleton");
                    throw null;
                }
            }
            SpineGaitActor skeleton2 = dogController.skeleton;
            if (skeleton2 == null) {
                Intrinsics.throwUninitialized("skeleton");
                throw null;
            }
            Script script = skeleton2.getScript();
            script.getClass();
            // The skeleton's script must be a DogSkeleton; the bite is played through that
            // script's owner.
            ChasingSkeletonScene dogController2 = ((DogSkeleton) script).owner;
            SpineGaitActor actor = dogController2.skeleton;
            if (actor != null) {
                dogController2.trackEntry = SpineGaitActor.playAnimation(actor, 1, "track_bite", false, false, 0.0f, 0.0f, 124);
                MpLoggerKt.p("dog.playBite()");
                // The dog, which must be a DogPart, plays its bite on track 2 while the skeleton
                // bites on track 1, and one random bark sprite is shown.
                SpineGaitActor.playAnimation((DogPart) dogController.getArenaActor(), 2, "run/tracks/bite", false, false, 0.0f, 0.0f, 124);
                SpritePlacer placer = dogController.getSpritePlacer();
                DogPart.Companion.getClass();
                String[] strArr = DogPart.BARK_SOUNDS;
                SpritePlacer.showSprite(placer, (String) ArrayUtil2.random(strArr), 0.0f, 6);
                dogController.biteCooldown = 2;
                return;
            }
            Intrinsics.throwUninitialized("skeleton");
            throw null;
        }
    }

    @Override
    public final void onFinishQueued() {
        super.onFinishQueued();
        SpineGaitActor actor = this.owner.skeleton;
        if (actor != null) {
            // The listener is removed through a new function object that names the same receiver
            // and method, so removal depends on it matching the one connected in onStartRequest.
            actor.getSpine().trackEvents.disconnect(new DelegatingFunction2(1, this, DogSkeleton.class, "onLoopEvent", "onLoopEvent(Lrs/lib/mp/spine/TrackEvent;)V", 0, 29));
        } else {
            Intrinsics.throwUninitialized("skeleton");
            throw null;
        }
    }

    @Override
    public final void onStartRequest() {
        super.onStartRequest(); // InteractionPartner binds the partner activity first
        ChasingSkeletonScene dogController = this.owner;
        NightArenaLandscape nightArenaLandscape = dogController.skeleton;
        if (nightArenaLandscape == null) {
            Intrinsics.throwUninitialized("skeleton");
            throw null;
        }
        // This 1 is one of the two values setDirection can get below.
        int i = 1;
        nightArenaLandscape.setVisible(true);
        NightArenaLandscape nightArenaLandscape2 = dogController.skeleton;
        if (nightArenaLandscape2 == null) {
            Intrinsics.throwUninitialized("skeleton");
            throw null;
        }
        nightArenaLandscape2.activate();
        BaseScene scene = dogController.getLandscape();
        scene.getClass();
        GroupActor layer = scene.getContainer();
        SpineGaitActor actor = dogController.skeleton;
        if (actor != null) {
            // The skeleton joins the landscape's container before its level and direction are set.
            layer.addChild(actor);
            NightArenaLandscape levelActor = dogController.skeleton;
            if (levelActor != null) {
                levelActor.setLevelId(((DogPart) dogController.getArenaActor()).getLevelId());
                PhysicsBodyActor directionalActor = dogController.skeleton;
                if (directionalActor != null) {
                    // A true draw gives direction 1 and a false draw gives direction 2.
                    directionalActor.setDirection(!RandomGenerator.PROVIDER.nextBoolean2() ? 2 : i);
                    NightArenaLandscape positionedActor = dogController.skeleton;
                    if (positionedActor != null) {
                        // The world x is updated after setDirection so that it uses the new
                        // direction.
                        positionedActor.updateWorldXForDirection();
                        SpineGaitActor spineGaitActor = dogController.skeleton;
                        if (spineGaitActor != null) {
                            spineGaitActor.setGaitName("run");
                            SpineGaitActor spineGaitActor2 = dogController.skeleton;
                            if (spineGaitActor2 != null) {
                                // Subscribing is the last step, so loop events arrive only after
                                // the skeleton is visible, placed and running.
                                spineGaitActor2.getSpine().trackEvents.connect(new ReceiverDispatchFunction(1, this, DogSkeleton.class, "onLoopEvent", "onLoopEvent(Lrs/lib/mp/spine/TrackEvent;)V", 0, 0));
                            } else {
                                Intrinsics.throwUninitialized("skeleton");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitialized("skeleton");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitialized("skeleton");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitialized("skeleton");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitialized("skeleton");
                throw null;
            }
        } else {
            Intrinsics.throwUninitialized("skeleton");
            throw null;
        }
    }

    @Override
    public final void onPrepare2() {
        // stepCount lives on the owner and persists between prepares. Counts 1 and 2 continue, and
        // the prepare that brings it to exactly 3 finishes the interaction.
        this.owner.stepCount++;
        getPartner().setState("ready");
        CommandGo commandGo = new CommandGo();
        commandGo.reverse = true;
        // The command and callback are queued even on the step that finishes.
        addCommand(commandGo, null);
        ChasingSkeletonScene owner = this.owner;
        addCallback(new DispatchingLambda(7, this, owner));
        if (owner.stepCount == 3) {
            finish();
        }
    }
}
