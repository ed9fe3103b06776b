package unnamed;

/**
 * The crash reporter instance that the host installs at start-up (Registry.sharedInstance): the
 * extras and exceptions that its users report go to CrashReporter's Crashlytics calls.
 */
public final class CrashlyticsReporter {
    public final int kind;

    public CrashlyticsReporter(int kind) {
        this.kind = kind;
    }

    public final void setExtra(String key, String value) {
        CrashReporter.setKey(key, value);
    }

    public final void handleException(Throwable throwable) {
        CrashReporter.logException(throwable);
    }
}
