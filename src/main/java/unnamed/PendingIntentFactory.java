/*
 * Builds a PendingIntent from a request code, the current time and a premium flag.
 */
package unnamed;

import android.app.PendingIntent;

public interface PendingIntentFactory {
    PendingIntent createIntent(int requestCode, long systemNowMs, boolean isPremium);
}
