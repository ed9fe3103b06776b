package unnamed;

import java.util.HashMap;

import rs.core.MpLoggerKt;

public abstract class AnalyticsAsserts {
    public static boolean analyticsEnabled;
    public static boolean assertsEnabled;
    public static boolean debugLogged;
    public static boolean initialized;
    public static boolean strictMode;
    /** Debug switch: season files are marked used for 12 hours instead of 7 days (MainActivity2). */
    public static boolean useShortExpiration;
    /** Debug switch: the radar's WeatherCellsBar marks its highlighted cell with a background. */
    public static boolean debugWeatherCells;
    /**
     * Raised when a cat is sent to the knitting play from the bench level or while invisible, the
     * case that CatWanderBehavior logs before it; nothing reads it yet.
     */
    public static boolean analyticsApi;
    public static AssertReporter reporter;
    /**
     * The folder that the "recent" landscape collection keeps its landscape files in when the
     * SAF storage is not in use (LazyValueSupplier case 21); set by the host, null before.
     */
    public static java.io.File recentRoot;
    public static final ObservableValue2 offState = new ObservableValue2(Boolean.FALSE);
    public static final ObservableValue2 onState = new ObservableValue2(Boolean.FALSE);
    public static final ObservableValue2 errorState = new ObservableValue2(Boolean.FALSE);

    /**
     * Logs a failed assertion and reports it as an "mpassert" event when analytics is available. A
     * null label is sent as an empty string.
     */
    public static final void analyticsAssert(String str, String str2) {
        MpLoggerKt.severe("analyticsAssert(), action=" + str + ", label...\n" + str2);
        HashMap hashMap = new HashMap();
        hashMap.put("action", str);
        if (str2 == null) {
            str2 = "";
        }
        hashMap.put("label", str2);
        RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
        if (analytics != null) {
            analytics.logEvent("mpassert", hashMap);
        }
    }
}
