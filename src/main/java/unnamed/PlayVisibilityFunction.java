/*
 * Callback bound to an AbductionSequence whose mode picks what happens to its ufo actor: mode 0
 * makes it fully opaque, and any other mode stops its playback, flags it hidden and hides it. Both
 * return the unit value.
 */
package unnamed;

public final class PlayVisibilityFunction implements ScopeInitializer {
   public final int mode;
   public final AbductionSequence owner;

   public PlayVisibilityFunction(AbductionSequence owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object arg) {
      int mode = this.mode;
      UnitValue unit = UnitValue.INSTANCE;
      AbductionSequence owner = this.owner;
      switch (mode) {
         case 0:
            owner.ufo.setAlpha(1.0F);
            return unit;
         default:
            CatActor ufo = owner.ufo;
            ufo.setPlay(false);
            ufo.hidden = true;
            ufo.setVisible(false);
            return unit;
      }
   }
}
