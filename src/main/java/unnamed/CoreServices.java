package unnamed;

import android.content.Context;

/**
 * The image loader (coil RealImageLoader's parts): its context, default request options, the
 * lazily made memory cache, disk cache and HTTP call factory, its component registry and its
 * logger.
 */
public final class CoreServices {
    public final Context context;
    public final coil.request.DefaultRequestOptions defaults;
    public final LazyValue memoryCache;
    public final LazyValue diskCache;
    public final LazyValue callFactory;
    public final ServiceSet components;
    public final coil.util.Logger logger;

    public CoreServices(Context context, coil.request.DefaultRequestOptions defaults, LazyValue memoryCache, LazyValue diskCache, LazyValue callFactory, ServiceSet components, coil.util.Logger logger) {
        this.context = context;
        this.defaults = defaults;
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
        this.callFactory = callFactory;
        this.components = components;
        this.logger = logger;
    }
}
