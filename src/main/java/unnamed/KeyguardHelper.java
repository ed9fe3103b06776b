package unnamed;

import android.app.Activity;
import android.app.KeyguardManager;

/**
 * Keyguard calls of API 26.
 */
public abstract class KeyguardHelper {
    /** Asks the system to dismiss the keyguard for the activity; no callback is needed. */
    public static void requestDismissKeyguard(KeyguardManager keyguardManager, Activity activity) {
        keyguardManager.requestDismissKeyguard(activity, null);
    }
}
