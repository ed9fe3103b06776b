/*
 * Owns the bowl actor in the village arena. It loads the actor lazily as a spine actor, keeps how
 * full the bowl is as a fraction from 0 to 1, and sets a full-to-empty animation track to match.
 * loadBowl reuses an existing actor: it calls back at once when the actor's lightingEnabled flag
 * is set and otherwise queues the callback. disposeBowl detaches the actor, disposes it and
 * removes the arena's milk_bowl timer. fullToEmptyTrack must be set before setFraction is called
 * with a new value.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class MilkBowlController {
   public static final float BOWL_Y_OFFSET;
   public static final Vector2 BOWL_SIZE;
   public SpineTrackEntry fullToEmptyTrack;
   public boolean visible;
   /** Set while grandma serves the bowl (GrandmaScript's milk bowl serve, one at a time); the bowl is not taken in meanwhile (WanderScript). */
   public boolean busy;
   public ArenaActor bowl;
   public final VillageArena host;
   public float fraction;

   static {
      BOWL_SIZE = new Vector2(43.0F, 55.0F);
      // Evaluates to 55 - 20 = 35.
      BOWL_Y_OFFSET = MilkBowlController.BOWL_SIZE.data[1] - 20.0F;
   }

   public MilkBowlController(VillageArena host) {
      this.host = host;
      this.fraction = 1.0F;
   }

   public final boolean isShown() {
      boolean shown;
      // The fraction starts at 1, so the bowl counts as shown until the fraction drops to 0.
      if ((double)this.fraction > 0.0) {
         shown = true;
      } else {
         shown = false;
      }

      return shown;
   }

   public final void disposeBowl() {
      ArenaActor current = this.bowl;
      if (current != null) {
         // The actor is taken out of the container only when it is attached to a parent.
         if (current.parent != null) {
            this.host.getContainer().removeChild(current);
         }

         current.dispose();
         this.bowl = null;
         this.host.timers.remove("milk_bowl");
      }
   }

   public final SpineGaitActor loadBowl(MultiActionFunction callback) {
      SpineGaitActor bowl = this.bowl;
      if (bowl != null) {
         if (bowl.lightingEnabled) {
            if (callback != null) {
               callback.invoke(bowl);
            }

            return bowl;
         } else {
            bowl.idleQueue.add(new SwitchLambda(10, callback, bowl));
            return bowl;
         }
      } else {
         String[] skeletonNames = new String[1];
         ArenaActor actor = new ArenaActor(this.host);
         actor.setName("bowl");
         actor.atlasName = "grandma";
         actor.spineDir = "grandma";
         // Gives a skeleton file named bowl.skel.
         skeletonNames[0] = TextUtil.concat(actor.getName(), ".skel");
         actor.skeletonFiles = skeletonNames;
         actor.defaultAnimation = "animation";
         actor.setScale(0.78F);
         this.bowl = actor;
         actor.loadSpine(new SwitchLambda(11, callback, actor));
         return actor;
      }
   }

   public final void setFraction(float value) {
      if (this.fraction != value) {
         // The stored fraction is clamped, but the frame below comes from the raw value. A value
         // of 0.5 gives frame (1 - 0.5) * 30 = 15, and a value of 1 gives frame 0.
         this.fraction = Math.min(1.0F, Math.max(0.0F, value));
         float seconds = SpineTrackEntry.Companion.frameToSeconds((int)((1.0F - value) * (float)30));
         SpineTrackEntry track = this.fullToEmptyTrack;
         if (track != null) {
            track.setTrackTime(seconds);
         } else {
            // Here the fraction has already been updated, and the throw leaves it changed.
            ThrowHelpers.throwUninitialized("fullToEmptyTrack");
            throw null;
         }
      }
   }
}
