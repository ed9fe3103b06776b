package unnamed;

import android.util.Log;

/**
 * Sends the tracer's performance samples (TargetDispatchRunnable kind 5): its context, the HTTP
 * client (made on first use) and the log of the server's answers.
 */
public final class MetricsUploader {
    /** The HTTP client, made on first use (a NetClient). */
    public static final class Network {
        public final SyncLazy lazyClient;

        public Network(SyncLazy lazyClient) {
            this.lazyClient = lazyClient;
        }
    }

    /** Logs what the server answered. */
    public static final class TrafficLogger {
        public final void logResponse(String contentType, String text) {
            Log.d("Tracer", "response " + contentType + ": " + text);
        }
    }

    public final TracerContext tracerContext;
    public final Network network;
    public final TrafficLogger trafficLogger = new TrafficLogger();

    public MetricsUploader(TracerContext tracerContext, Network network) {
        this.tracerContext = tracerContext;
        this.network = network;
    }
}
