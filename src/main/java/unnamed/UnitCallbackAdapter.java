/*
 * A two-argument function that passes one argument to a ScopeInitializer and returns the unit
 * value. Mode 0 passes the second argument; any other mode passes the first.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class UnitCallbackAdapter implements Function2 {
   public UnitCallbackAdapter(int mode, ScopeInitializer callback) {
      this.mode = mode;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int mode = this.mode;
      UnitValue unit = UnitValue.INSTANCE;
      ScopeInitializer callback = this.callback;
      switch(mode) {
         case 0:
            callback.invoke(p2);
            return unit;
         default:
            callback.invoke(p1);
            return unit;
      }
   }

   public final int mode;
   public final ScopeInitializer callback;
}
