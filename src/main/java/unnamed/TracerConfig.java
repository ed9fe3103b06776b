package unnamed;

/**
 * The tracer library's manifest as the tracker reads it (AnalyticsTracker.tokenProvider, loaded
 * by ViewUtils2.getTracerManifest): a LibraryManifest that also gives the app token and whether
 * the tracer is disabled.
 */
public interface TracerConfig extends LibraryManifest, AppTokenSource {
}
