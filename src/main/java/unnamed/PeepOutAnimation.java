/*
 * Mini-scene effect bound to "mini_scene/peep_out" and "peep_out" for a grandpa action; describe
 * always returns "peepOut".
 */
package unnamed;

public final class PeepOutAnimation extends MiniSceneEffect {
   public final String animationName;

   public PeepOutAnimation(GrandpaSingleAction action) {
      super(action, "mini_scene/peep_out", "peep_out");
      this.animationName = "peepOut";
   }

   @Override
   public final String describe() {
      return this.animationName;
   }
}
