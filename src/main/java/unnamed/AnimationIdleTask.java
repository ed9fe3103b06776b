/*
 * Builds one of two results depending on kind. For kind 0 it returns a new DefaultAnimation for
 * the host. For any other kind it reads track 0 from two places: the host's actor, cast to
 * ArenaActor, and the host's arena actor. When each of those entries is either missing or
 * complete, it starts the "idle" animation on track 0 at normal speed. It then returns a Boolean
 * telling whether that happened.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class AnimationIdleTask implements NoArgAction {
   /**
    * Picks the branch in invoke: 0 builds a DefaultAnimation, and every other value runs the idle
    * check.
    */
   public final int kind;
   public final ScriptStatic host;

   public AnimationIdleTask(ScriptStatic host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      boolean started = false;
      ScriptStatic host = this.host;
      switch (kind) {
         case 0:
            return new DefaultAnimation(host);
         case 1: {
            // The entry is read straight from the ArenaActor's trackEntries array and may be null,
            // which the check below treats the same as a finished track.
            SpineTrackEntry landscapeEntry = ((ArenaActor)host.getActor()).trackEntries[0];
            SpineTrackEntry ownEntry = host.getArenaActor().getTrackEntry(0);
            // Switch to the idle loop only once both tracks have finished
            if ((landscapeEntry == null || landscapeEntry.isComplete()) && (ownEntry == null || ownEntry.isComplete())) {
               // Replaces whatever plays on the arena actor's track 0 and keeps the new entry so
               // its speed can be set.
               SpineTrackEntry idleEntry = host.getArenaActor().setAnimation(0, "idle", true, false);
               boolean flag = ClockFlags.enabled;
               // Sets the new entry to play at normal speed (time scale 1.0).
               idleEntry.setTimeScale(1.0F);
               started = true;
            }

            // Boxed to Boolean, and true only when idle was started during this call; while either
            // track is still playing the result is false and nothing changes.
            return started;
         }
         // Runs the same completion check and idle start as case 1, for every kind other than 0
         // and 1.
         default: {
            SpineTrackEntry landscapeEntry = ((ArenaActor)host.getActor()).trackEntries[0];
            SpineTrackEntry ownEntry = host.getArenaActor().getTrackEntry(0);
            if ((landscapeEntry == null || landscapeEntry.isComplete()) && (ownEntry == null || ownEntry.isComplete())) {
               SpineTrackEntry idleEntry = host.getArenaActor().setAnimation(0, "idle", true, false);
               boolean flag = ClockFlags.enabled;
               idleEntry.setTimeScale(1.0F);
               started = true;
            }

            return started;
         }
      }
   }
}
