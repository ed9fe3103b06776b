/*
 * Drives walking animation tracks on a spine gait actor. onTrackEvent takes the actor from the
 * loop's target and plays "walk/biped/default_track" on track 1. It then connects a trackSource
 * listener to the entry's events and starts the cowboy track on track 2, whose events go to a
 * TrackCallback. onInit clears tracks 1 and 2 with setEmptyTrack. The actor field stays null until
 * set, and every method that reads it throws the uninitialized-property error for "actor" first.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class WalkTrackController extends ViewBridge {
   public ArenaActor actor;
   public final AnimalTransition trackSource;

   public WalkTrackController(AnimalTransition trackSource) {
      this.trackSource = trackSource;
   }

   public final void startCowboyTrack() {
      ArenaActor actor = this.actor;
      if(actor == null) {
         KotlinHelpers.throwUninitialized("actor");
         throw null;
      } else {
         Signal onEvent = SpineGaitActor.playAnimation((SpineGaitActor)actor, 2, "walk/biped/cowboy_track_1", false, false, 0.0F, 0.0F, 120).getOnEvent();
         TrackCallback callback = new TrackCallback(this, 11);
         onEvent.connect(callback);
      }
   }

   @Override
   public final void onInit() {
      ArenaActor actor = this.actor;
      if(actor == null) {
         KotlinHelpers.throwUninitialized("actor");
         throw null;
      } else {
         GaitCompanion companion = SpineGaitActor.companion;
         ((SpineGaitActor)actor).setEmptyTrack(0.0F, 1);
         // The field is re-read and re-checked before the second track is cleared.
         actor = this.actor;
         if(actor == null) {
            KotlinHelpers.throwUninitialized("actor");
            throw null;
         } else {
            ((SpineGaitActor)actor).setEmptyTrack(0.0F, 2);
         }
      }
   }

   @Override
   public final void onTrackEvent(WalkLoop loop, SpineTrackEntry entry) {
      ArenaActor loopActor = (ArenaActor)loop.getTarget().getActor();
      // Stored before startCowboyTrack, which reads the field and would otherwise throw.
      this.actor = loopActor;
      SpineGaitActor.playAnimation((SpineGaitActor)loopActor, 1, "walk/biped/default_track", true, false, 0.0F, 0.0F, 120);
      Signal onEvent = entry.getOnEvent();
      TrackEventListener2 handler = new TrackEventListener2(this.trackSource, 1);
      onEvent.connect(handler);
      this.startCowboyTrack();
   }
}
