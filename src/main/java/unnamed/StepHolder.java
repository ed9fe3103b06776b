/*
 * Reacts to Spine gait tracks per actor, with kind choosing the branch. onInit empties track 1 on
 * a human or arena actor. onTrackEvent subscribes a per-actor listener to the track entry's event
 * signal or, for humans, layers a matching hand animation on track 1. Each kind casts target to a
 * different actor type, so the kind passed to the constructor must match the object given. For
 * kind 3, target starts null and onTrackEvent fills it from the gait's arena, so onInit does
 * nothing before the first track event.
 */
package unnamed;

import rs.core.MpLoggerKt;
import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class StepHolder extends ViewBridge {

    /**
     * Selects the branch in onInit and onTrackEvent; any value other than 0 to 4 takes the default
     * branch of onTrackEvent.
     */
    public final int kind;
    public Object target;

    public StepHolder(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onInit() {
        switch (this.kind) {
            case 2:
                SpineGaitActor actor = (HandTrackedArenaActor) this.target;
                // Only a visible gait has track 1 emptied here.
                if (actor.getCurrentGait().visible) {
                    actor.setEmptyTrack(0.0f, 1);
                    return;
                }
                return;
            case 3:
                SpineGaitActor actor2 = (ArenaActor) this.target;
                // A null target means no track event has arrived yet, so there is nothing to
                // empty.
                if (actor2 != null) {
                    if (actor2 == null) {
                        AppUtilsKt.throwUninitialized("actor");
                        throw null;
                    }
                    actor2.setEmptyTrack(0.0f, 1);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTrackEvent(WalkLoop gait, SpineTrackEntry trackEntry) {
        switch (this.kind) {
            case 0:
                SignalDispatcher onEvent = trackEntry.getOnEvent();
                CowActor cowActor = (CowActor) this.target;
                TractorEventHandler listener = new TractorEventHandler(cowActor, 3);
                // getClass() makes a null signal fail with NullPointerException before connecting.
                onEvent.getClass();
                onEvent.connect(listener);
                return;
            case 1:
                SignalDispatcher onEvent2 = trackEntry.getOnEvent();
                HorseActor horseActor = (HorseActor) this.target;
                SoundTrackListener listener2 = new SoundTrackListener(horseActor, 1);
                onEvent2.getClass();
                // The listener is adapted to the signal's callback type through a method
                // reference.
                onEvent2.connect((ScopeInitializer) listener2::invoke);
                return;
            case 2:
                SignalDispatcher onEvent3 = trackEntry.getOnEvent();
                CallbackDispatcher5 listener3 = new CallbackDispatcher5(this, 22);
                onEvent3.getClass();
                onEvent3.connect(listener3);
                String animationName = trackEntry.getAnimationName();
                HandTrackedArenaActor actor = (HandTrackedArenaActor) this.target;
                // Without an animation name no hand track can be derived, so the event is logged
                // and the rest is skipped.
                if (animationName == null) {
                    Diagnostics.logSevere("Human.GaitVisitor, animWalk name is null, skipped, actor=", actor.getName());
                    return;
                }
                String handTrackAnim = actor.getHandTrack(animationName);
                // An empty name from getHandTrack empties track 1 instead of playing an animation.
                if (!handTrackAnim.equals("")) {
                    SpineGaitActor.playAnimation(actor, 1, handTrackAnim, false, false, 0.0f, 0.0f, 116);
                } else {
                    actor.setEmptyTrack(0.2f, 1);
                }
                if (actor.getCurrentGait().visible) {
                    // The path is built from the part of the animation name before '/'. For
                    // example, "walk/fast" gives "tracks/hand/walk/" followed by the actor's
                    // handTrackSuffix().
                    SpineTrackEntry handsTrackEntry = SpineGaitActor.playAnimation(actor, 1, StringConcat.concat4("tracks/hand/", SerialNames.substringBefore(animationName, "/"), "/", actor.handTrackSuffix()), true, false, 0.0f, 0.0f, 88);
                    if (handsTrackEntry.isDisposed()) {
                        MpLoggerKt.severe("handsTrack is disposed unexpectedly, actor=" + actor.getName() + ", anim=" + animationName + ", skipped");
                        return;
                    }
                    // The frame is chosen from the new entry and the actor's leading leg.
                    handsTrackEntry.setFrame(actor.getFrameForTrack(handsTrackEntry, actor.getLeadingLeg()));
                    return;
                }
                return;
            case 3:
                ArenaActor arenaActor = gait.getArena();
                // Stores the arena so that a later onInit on this holder can empty its track 1.
                this.target = arenaActor;
                SpineGaitActor.playAnimation(arenaActor, 1, "walk/biped/default_track", false, false, 0.0f, 0.0f, 120);
                return;
            case 4:
                SignalDispatcher onEvent4 = trackEntry.getOnEvent();
                ActorModel actorModel = (ActorModel) this.target;
                ActorModelListener listener4 = new ActorModelListener(actorModel, 1);
                onEvent4.getClass();
                onEvent4.connect(listener4);
                return;
            default:
                SignalDispatcher onEvent5 = trackEntry.getOnEvent();
                DogBehavior dogBehavior = (DogBehavior) this.target;
                SceneEventHandler listener5 = new SceneEventHandler(dogBehavior, 1);
                onEvent5.getClass();
                onEvent5.connect(listener5);
                return;
        }
    }

    public StepHolder() {
        super();
        // Kind 3 with no target; onTrackEvent supplies the actor.
        this.kind = 3;
    }
}
