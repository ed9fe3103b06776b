/*
 * Egg view that only hands its egg and parent to EggView.
 */
package unnamed;

import yo.lib.mp.model.landscape.eggHunt.Egg;

public final class EggHuntBehavior extends EggView {
   public EggHuntBehavior(Egg egg, LandscapeView2 parent) {
      super(egg, parent);
   }
}
