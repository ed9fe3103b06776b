/*
 * No-argument action bound to a ClockWidgetController2 that tells it to update its views and
 * returns the unit value; mode 0 and every other mode take the same path.
 */
package unnamed;

public final class ReleaseRunnable implements NoArgAction {
   public final int mode;
   public final ClockWidgetController2 owner;

   public ReleaseRunnable(ClockWidgetController2 owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      UnitValue unit = UnitValue.INSTANCE;
      ClockWidgetController2 owner = this.owner;
      switch (mode) {
         case 0:
            owner.updateViews();
            return unit;
         default:
            owner.updateViews();
            return unit;
      }
   }
}
