package unnamed;

import android.view.ViewConfiguration;

/**
 * Reads the platform's tap timeout, in milliseconds, once at class load.
 */
abstract public class TapTimeout {
   public static final int NONE = 0;
   public static final long tapTimeout;

   static {
      tapTimeout = ViewConfiguration.getTapTimeout();
   }
}
