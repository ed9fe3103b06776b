package unnamed;

import rs.core.MpLogger;

/**
 * Static access to persisted analytics preferences.
 */
public abstract class SessionPrefs {
  public static final int version = 0;
  public static final long sessionTimeoutMs;

  static {
    // The session timeout is 10 s when getRd() is set, 1 day with asserts, and otherwise 30 days.
    sessionTimeoutMs = MpLogger.INSTANCE.getRd() ? 10000L : (AnalyticsAsserts.assertsEnabled ? 86400000L : 2592000000L);
  }

  public static final long getSessionCount() {
    analytics.policy.getClass();
    return GarbageMonitor.getLong("activity_session_count");
  }

  public static final String getClientId() {
    analytics.policy.getClass();
    String remember = GarbageMonitor.getString("clientId");
    // A missing client id is returned as the empty string, never null.
    if (remember == null) {
      return "";
    }
    return remember;
  }

  public static final void setFlag(String str, boolean z) {
    analytics.policy.getClass();
    GarbageMonitor.putBoolean(str, z);
  }

  /**
   * A null value removes the key rather than storing null.
   */
  public static final void setOrRemoveString(String str, String str2) {
    if (str2 != null) {
      FlagState state = analytics.flagState;
      analytics.policy.getClass();
      GarbageMonitor.putString(str, str2);
      return;
    }
    FlagState state = analytics.flagState;
    analytics.policy.getClass();
    GarbageMonitor.remove(str);
  }
}
