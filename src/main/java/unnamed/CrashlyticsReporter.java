package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import rs.core.MpLoggerKt;

/**
 * The crash reporter instance that the host installs at start-up (Registry.sharedInstance): the
 * extras and exceptions that its users report go to Crashlytics. The static calls (MpCrashlytics:
 * breadcrumbs, exceptions, string keys) send to Crashlytics only once that instance exists;
 * CrashReporter's calls of the same names come here.
 */
public final class CrashlyticsReporter {
    public final int kind;

    public CrashlyticsReporter(int kind) {
        this.kind = kind;
    }

    public final void setExtra(String key, String value) {
        setCustomKeyString(key, value);
    }

    public final void handleException(Throwable throwable) {
        logException(throwable);
    }

    public static void setCustomKeyString(String key, String value) {
        MpLoggerKt.d("MpCrashlytics", "setCustomKey(), " + key + "=" + value);
        if (Registry.sharedInstance != null) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, value == null ? "null" : value);
        }
    }

    public static void setCustomKeyBoolean(String key, boolean value) {
        MpLoggerKt.d("MpCrashlytics", "setCustomKey(), " + key + "=" + value);
        if (Registry.sharedInstance != null) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, value);
        }
    }

    public static void setCustomKeyFloat(String key, float value) {
        MpLoggerKt.d("MpCrashlytics", "setCustomKey(), " + key + "=" + value);
        if (Registry.sharedInstance != null) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, value);
        }
    }

    /**
     * The value comes before the key here and in the long variant, unlike the other setters.
     */
    public static void setCustomKeyInt(int value, String key) {
        MpLoggerKt.d("MpCrashlytics", "setCustomKey(), " + key + "=" + value);
        if (Registry.sharedInstance != null) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, value);
        }
    }

    public static void setCustomKeyLong(long value, String key) {
        MpLoggerKt.d("MpCrashlytics", "setCustomKey(), " + key + "=" + value);
        if (Registry.sharedInstance != null) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, value);
        }
    }

    /**
     * Sets a Crashlytics key to the value, by the value's own type; another object is sent as
     * its text, null as "null".
     */
    public static void setCustomKey(String key, Object value) {
        if (value instanceof Boolean) {
            setCustomKeyBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            setCustomKeyInt((Integer) value, key);
        } else if (value instanceof Long) {
            setCustomKeyLong((Long) value, key);
        } else if (value instanceof Float) {
            setCustomKeyFloat(key, (Float) value);
        } else if (value instanceof Double) {
            setCustomKeyFloat(key, ((Double) value).floatValue());
        } else {
            setCustomKeyString(key, value == null ? null : value.toString());
        }
    }

    public static void logBreadcrumb(String message) {
        if (Registry.sharedInstance != null) {
            FirebaseCrashlytics.getInstance().log(message);
        }
    }

    /**
     * The local severe log is always written, while Crashlytics is used only once the shared
     * registry exists. A null message prints as "null".
     */
    public static void logException(Throwable throwable) {
        if (Registry.sharedInstance != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }

        MpLoggerKt.d("MpCrashlytics", "logException()");
        MpLoggerKt.severe("[MpCrashlytics.Exception] " + throwable.getMessage() + "\n" + ThrowableUtil.stackTraceToString(throwable));
    }
}
