/*
 * Sets robolectricHelper to a NoOpAvListener only when the build fingerprint, lower-cased, equals
 * "robolectric"; otherwise, including a null fingerprint, it stays null.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public abstract class RobolectricDetector {
   public static final NoOpAvListener robolectricHelper;

   static {
      String fingerprint = Build.FINGERPRINT;
      NoOpAvListener helper = null;
      if(fingerprint != null) {
         // Locale.ROOT keeps lower-casing independent of the device language.
         String lowerFingerprint = fingerprint.toLowerCase(Locale.ROOT);
         if(lowerFingerprint.equals("robolectric")) {
            helper = new NoOpAvListener();
         }
      }

      robolectricHelper = helper;
   }
}
