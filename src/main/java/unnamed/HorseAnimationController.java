/*
 * Horse animation controller registered under the name "horse". It prices switches between named
 * animations: fixed costs for known walk, run and pasture pairs, and the base class's cost
 * otherwise. getHorse casts the generic actor down to HorseActor.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public abstract class HorseAnimationController extends AbstractNamedItem {
   public HorseAnimationController() {
      super("horse");
   }

   public final HorseActor getHorse() {
      return (HorseActor)(AnimalActor)(ArenaActor)this.getActor();
   }

   @Override
   public final float getTransitionCost(String from, String to) {
      if(from.equals("walk/default") && to.equals("walk/turn")) {
         return 0.2F;
      } else if(from.equals("walk/default") && to.equals("walk/end")) {
         return 0.1F;
      } else {
         String[] animations = HorseActor.PASTURE_ANIMATIONS;
         // Any switch into or out of PASTURE_ANIMATIONS[2] costs 0.8, checked before every later
         // pair.
         if(!from.equals(animations[2]) && !to.equals(animations[2])) {
            if(from.equals("walk/default") && StringUtil.startsWith(to, "tracks/", false)) {
               return 0.25F;
            } else if(from.equals("run/default") && to.equals("run/turn")) {
               return 0.5F;
            } else if(from.equals("run/default") && to.equals("run/end")) {
               return 0.25F;
            } else if(from.equals("run/end") && to.equals(animations[0])) {
               return 0.4F;
            } else if(!to.equals(animations[0]) && !to.equals(animations[3])) {
               return to.equals("walk/turn")?0.35F:super.getTransitionCost(from, to);
            } else {
               return 0.2F;
            }
         } else {
            return 0.8F;
         }
      }
   }
}
