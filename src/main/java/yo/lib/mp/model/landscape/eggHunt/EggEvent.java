/*
 * Event carrying the egg that was just found, emitted by the hunt model's onEggFound signal.
 */
package yo.lib.mp.model.landscape.eggHunt;

import unnamed.EventWrapper;

public final class EggEvent extends EventWrapper {
   private Egg egg;

   public EggEvent(Egg egg) {
      super("egg");
      this.egg = egg;
   }

   public final Egg getEgg() {
      return this.egg;
   }

   public final void setEgg(Egg egg) {
      this.egg = egg;
   }
}
