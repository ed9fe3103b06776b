/*
 * Runs a biped walk on spine track 1 of an arena actor. onTrackEvent stores the actor, starts the
 * looping walk, hooks the host's callback onto the entry's events and starts the host's walk
 * track. onInit later clears tracks 1 and 2, so onTrackEvent must run first.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ArenaWalkTrack extends ViewBridge {
   public ArenaActor arenaActor;
   public final PigActorBase host;

   public ArenaWalkTrack(PigActorBase host) {
      this.host = host;
   }

   @Override
   public final void onInit() {
      SpineGaitActor actor = this.arenaActor;
      if (actor != null) {
         actor.setEmptyTrack(0.0F, 1);
         actor = this.arenaActor;
         if (actor != null) {
            actor.setEmptyTrack(0.0F, 2);
            return;
         }
      }

      // Reached when onTrackEvent has not yet stored an actor.
      AppUtilsKt.throwUninitialized("actor");
      throw null;
   }

   @Override
   public final void onTrackEvent(WalkLoop loop, SpineTrackEntry entry) {
      this.arenaActor = (ArenaActor) ((ActorScript) loop.getScript()).getActor();
      SpineGaitActor.playAnimation(this.arenaActor, 1, "walk/biped/default_track", true, false, 0.0F, 0.0F, 120);
      SignalDispatcher onEvent = entry.getOnEvent();
      PigActorBase host = this.host;
      onEvent.connect(new ScriptCallback(host, 15));
      host.playWalkTrack();
   }
}
