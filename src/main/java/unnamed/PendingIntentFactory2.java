/*
 * Builds a PendingIntent from a request code, flag, location and timestamp.
 */
package unnamed;

import android.app.PendingIntent;

public interface PendingIntentFactory2 {
    PendingIntent createPendingIntent(int requestCode, boolean enabled, LocationInfo locationInfo, long timestamp);
}
