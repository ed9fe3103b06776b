/*
 * Holds the setup for an analytics tracer: the config, the application context, two lazily built
 * providers, storage, network info, an executor wrapper, a logger and a bounded map of string
 * parameters. getAppToken uses the token in the config first. When that is null it falls back to
 * the lazily created token source, unless that source reports itself disabled. setClientId writes
 * the client id into the shared map under the map's own lock, and only logs when the disabled flag
 * is set.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.ExecutorService;

public final class AnalyticsTracker {
    public final Scene config;
    public final Context context;

    public final Lazy2 tokenProvider;

    public final Lazy2 dataProvider;

    public final RsFirebaseAnalytics storage;

    public final LazyImpl networkInfo;

    public final MultiRoleHolder executor;

    public final TaggedTask logger;

    public final ConcurrentParamMap cache;
    /**
     * Volatile, so a change made on one thread is seen by setClientId on another without locking.
     */
    public volatile boolean disabled;

    public AnalyticsTracker(Context context, Scene config) {
        this.config = config;
        Context appContext = context.getApplicationContext();

        this.context = appContext;
        // Built on first getValue rather than here, so constructing the tracker does not create
        // the token source or the data provider.
        this.tokenProvider = AnalyticsHolder.lazy(ThreadSafetyMode.PUBLICATION, new CompositionLocalFactory(AnalyticsTracker.this));
        this.dataProvider = AnalyticsHolder.lazy(ThreadSafetyMode.PUBLICATION, new Listener3(AnalyticsTracker.this, 26));
        this.cache = new ConcurrentParamMap(2);
        // storage, networkInfo and logger receive the context passed in, not the application
        // context stored above.
        this.storage = new RsFirebaseAnalytics(context);
        this.networkInfo = new LazyImpl(context);
        this.executor = new MultiRoleHolder((ExecutorService) config.executor);
        this.logger = new TaggedTask(context, 8, false);
    }

    /**
     * Returns null when the config has no token and the token source is either missing or reports
     * disabled.
     */
    public final String getAppToken() {
        String appKey = (String) ((ValueHolder) this.config.appToken).value;
        if (appKey != null) {
            return appKey;
        } else {
            AppTokenSource appAnalytics = (TracerConfig) this.tokenProvider.getValue();
            if (appAnalytics != null) {
                AppTokenSource enabledAnalytics = !appAnalytics.isDisabled() ? appAnalytics : null;
                if (enabledAnalytics != null) {
                    return enabledAnalytics.appToken();
                }
            }

            return null;
        }
    }

    public final void setClientId(String clientId) {
        if (this.disabled) {
            Log.d("Tracer", "Tracer is disabled");
        } else {
            ConcurrentParamMap cache = this.cache;
            // Both key and value pass through truncateString with 31, so a long client id is
            // stored shortened.
            String key = StringSearch.truncateString(31, "ClientId");
            String value = StringSearch.truncateString(31, clientId);
            // Replacing an existing key does not grow the map; only a new key that pushes the size
            // past 30 leads to removing one entry through the entry-set iterator.
            synchronized (cache.map) {
                String previous = (String) cache.map.remove(key);
                cache.map.put(key, value);
                if (previous == null && cache.map.size() > 30) {
                    cache.map.entrySet().iterator().remove();
                }
            }
        }
    }
}
