/*
 * Static helpers over the GarbageMonitor key-value store for session data, plus a session timeout
 * constant fixed at class load. Most accessors first touch StoreFeatures.policy, which fails if it
 * is null.
 */
package unnamed;

import rs.core.MpLogger;

public abstract class SessionPrefs {
  public static final int version = 0;
  public static final int state = 0;
  public static final int revision = 0;
  public static final long sessionTimeoutMs;

  static {
    // 10000 when the logger's getRd flag is set, else 86400000 when analytics asserts are enabled,
    // else 2592000000.
    sessionTimeoutMs = MpLogger.INSTANCE.getRd() ? 10000L : (AnalyticsAsserts.assertsEnabled ? 86400000L : 2592000000L);
  }

  public static final long getSessionCount() {
    StoreFeatures.policy.getClass();
    return GarbageMonitor.getLong("activity_session_count");
  }

  public static final String getString(String key) {
    return GarbageMonitor.getString(key);
  }

  public static final String getClientId() {
    StoreFeatures.policy.getClass();
    String remember = GarbageMonitor.getString("clientId");
    // A missing clientId is returned as an empty string rather than null.
    if (remember == null) {
      return "";
    }
    return remember;
  }

  public static final void setFlag(String str, boolean z) {
    StoreFeatures.policy.getClass();
    GarbageMonitor.putBoolean(str, z);
  }

  /** The stored string, or null when the key is absent (setOrRemoveString removes on null). */
  public static final String readOrRemoveString(String str) {
    return GarbageMonitor.getString(str);
  }

  public static final void setOrRemoveString(String str, String str2) {
    // A null value removes the key instead of storing anything.
    if (str2 != null) {
      Signal state = StoreFeatures.flagState;
      StoreFeatures.policy.getClass();
      GarbageMonitor.putString(str, str2);
      return;
    }
    Signal state = StoreFeatures.flagState;
    StoreFeatures.policy.getClass();
    GarbageMonitor.remove(str);
  }
}
