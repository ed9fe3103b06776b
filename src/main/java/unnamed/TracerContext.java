package unnamed;

import android.content.Context;

/**
 * What the tracer's senders share: the app context, the library token, the status and the device
 * info (both loaded on first use), the settings, and whether tracing was turned off.
 */
public final class TracerContext {
    /** The tracer's settings: where reports go (a ConstantValue holding the base URL). */
    public static final class Settings {
        public final Object baseUrlSource;

        public Settings(Object baseUrlSource) {
            this.baseUrlSource = baseUrlSource;
        }
    }

    public final Context appContext;
    public final String token;
    public final Lazy lazyStatus;
    public final Lazy lazyDeviceInfo;
    public final Settings settings;
    public volatile boolean disabled;

    public TracerContext(Context appContext, String token, Lazy lazyStatus, Lazy lazyDeviceInfo, Settings settings) {
        this.appContext = appContext;
        this.token = token;
        this.lazyStatus = lazyStatus;
        this.lazyDeviceInfo = lazyDeviceInfo;
        this.settings = settings;
    }

    /** The library's token that reports are sent with; null when none is set. */
    public final String libToken() {
        return this.token;
    }
}
