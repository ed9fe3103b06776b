/*
 * Process-wide cache of tile parameter entries, keyed by a string built from the tile position,
 * the moment time and the layer code. get, put and remove all go through buildKey, so descriptors
 * that give the same key share one entry. cancelClear stops the timer held in clearTimer and
 * detaches the shared clear listener, and clearCacheAndCancelTimer does the same and then empties
 * the map.
 */
package unnamed;

public final class TileCache {
    public static RsTimer clearTimer;
    public static long lastAccessTime;
    public static long lastClearTime;
    /** How long the cache stays valid after its last access (setTileCacheKeepTime; the radar sets 10 minutes). */
    public static long keepTimeMs;
    public static final TileCache INSTANCE = new TileCache();
    public static final EventRouter clearListener = new EventRouter(17);
    public static final ConcurrentParamMap cache = new ConcurrentParamMap(1);

    public static void cancelClear() {
        ViewBridge.logVerbose("TileCacheImpl", "cancelClear");
        RsTimer rsTimer = clearTimer;
        // With no timer pending, this only logs.
        if (rsTimer != null) {
            ViewBridge.logVerbose("TileCacheImpl", "cancelClear: stopping timer");
            rsTimer.stop();
            SignalDispatcher signalDispatcher = rsTimer.tickSignal;
            signalDispatcher.getClass();
            signalDispatcher.removeListener(clearListener);
            // Nulling the field marks that no clear is pending, so a later cancel only logs.
            clearTimer = null;
        }
    }

    public static void clearCacheAndCancelTimer() {
        ViewBridge.logVerbose("TileCacheImpl", StringConcat.appendInt(cache.map.size(), "clearCacheAndCancelTimer: items="));
        // Cancelling first keeps a pending timer from firing later on the map that is about to be
        // emptied.
        cancelClear();
        cache.map.clear();
    }

    public static final String buildKey(LayerDescriptor layerDescriptor) {
        layerDescriptor.getClass();
        ViewportPosition tileIndex = layerDescriptor.spec;
        int x = tileIndex.x;
        int y = tileIndex.y;
        int zoom = tileIndex.zoom;
        long kind = layerDescriptor.period.timeMillis;
        int sizeValue = layerDescriptor.layer.code;
        // The key is x_y_zoom_moment_layer, e.g. "3_5_10_1700000000000_2": the tile position and
        // the moment that LayerDescriptor.equals compares, plus the moment's layer. Low and high
        // resolution of one tile share the entry (the repository replaces the one by the other).
        return StringBuilderUtils.appendAndBuild(new StringBuilder().append(x).append("_").append(y).append("_").append(zoom).append("_").append(kind),
                "_", sizeValue);
    }

    /**
     * Returns null when no entry has the key.
     */
    public static ParamCache get(LayerDescriptor layerDescriptor) {
        layerDescriptor.getClass();
        String strBuildKey = buildKey(layerDescriptor);
        ConcurrentParamMap concurrentParamMap = cache;
        concurrentParamMap.getClass();
        return (ParamCache) concurrentParamMap.map.get(strBuildKey);
    }

    public static void put(ParamCache paramCache) {
        // The key comes from the entry's own descriptor, so get finds the entry with any
        // descriptor that gives the same key.
        String strBuildKey = buildKey(paramCache.param);
        ConcurrentParamMap concurrentParamMap = cache;
        concurrentParamMap.getClass();
        concurrentParamMap.map.put(strBuildKey, paramCache);
    }

    public static void remove(LayerDescriptor param) {
        param.getClass();
        String cacheKey = buildKey(param);
        ConcurrentParamMap concurrentParamMap = cache;
        concurrentParamMap.getClass();
        concurrentParamMap.map.remove(cacheKey);
    }
}
