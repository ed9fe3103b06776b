package unnamed;

import java.util.HashSet;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Collects performance samples and hands them to its uploader in groups (TargetDispatchRunnable
 * kind 5), unless the PERFORMANCE_METRICS feature is limited or the tracer is disabled.
 */
public final class PerformanceMetricsSender {
    /** The features the server limited, by name. */
    public static final class FeatureLimits {
        public final HashSet<String> limited = new HashSet<>();

        public final synchronized boolean isLimited(String feature) {
            return this.limited.contains(feature);
        }
    }

    public final FeatureLimits featureLimits = new FeatureLimits();
    public final ConcurrentLinkedQueue pendingSamples = new ConcurrentLinkedQueue();
    public final TracerContext tracerContext;
    public final MetricsUploader uploader;
    public volatile boolean disabled;

    public PerformanceMetricsSender(TracerContext tracerContext, MetricsUploader uploader) {
        this.tracerContext = tracerContext;
        this.uploader = uploader;
    }
}
