/*
 * Holds display-wide static state and sets the shared display flag, notifying changeSignal
 * listeners with the new value only when DeviceQuirks.displayFlag actually changes.
 */
package unnamed;

import android.graphics.Point;

public abstract class DisplayState {
   public static int lastWidth;
   public static int lastHeight;
   public static boolean dirty;
   public static Point cachedSize;
   public static Point cachedOffset;
   public static final Signal changeSignal = new Signal(false);
   public static boolean currentFlag = false;

   public static final void setDisplayFlag(boolean flag) {
      boolean changed;
      // The test reads DeviceQuirks.displayFlag, not currentFlag.
      if (DeviceQuirks.displayFlag != flag) {
         changed = true;
      } else {
         changed = false;
      }

      DeviceQuirks.displayFlag = flag;
      currentFlag = flag;
      if (changed) {
         changeSignal.dispatch(flag);
      }

   }
}
