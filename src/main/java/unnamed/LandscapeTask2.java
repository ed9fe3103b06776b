/*
 * Runs one step of a ClockWidget time refresh chosen by mode: modes 0 and 1 post a new task with
 * mode 2 or 3 to the owner's thread controller, and any other mode refreshes the time at once.
 */
package unnamed;

public final class LandscapeTask2 implements NoArgAction {
   public final int mode;
   public final ClockWidget owner;

   public LandscapeTask2(ClockWidget owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      UnitValue unit = UnitValue.INSTANCE;
      ClockWidget owner = this.owner;
      switch (mode) {
         case 0:
            owner.getThreadController().post(new LandscapeTask2(owner, 2));
            return unit;
         case 1:
            owner.getThreadController().post(new LandscapeTask2(owner, 3));
            return unit;
         case 2:
            owner.refreshTime();
            return unit;
         default:
            owner.refreshTime();
            return unit;
      }
   }
}
