package unnamed;

/**
 * A process-wide tile cache keyed by tile position and spec, with a timer for clearing it later.
 */
public final class TileCache {
    public static RsTimer clearTimer;
    public static long lastAccessTime;
    public static long lastClearTime;
    public static final TileCache INSTANCE = new TileCache();
    public static final EventRouter clearListener = new EventRouter(17);
    public static final ConcurrentParamMap cache = new ConcurrentParamMap(1);

    public static void cancelClear() {
        ViewBridge.logVerbose("TileCacheImpl", "cancelClear");
        RsTimer rsTimer = clearTimer;
        if (rsTimer != null) {
            ViewBridge.logVerbose("TileCacheImpl", "cancelClear: stopping timer");
            rsTimer.stop();
            SignalDispatcher signalDispatcher = rsTimer.tickSignal;
            signalDispatcher.getClass();
            signalDispatcher.removeListener(clearListener);
            // The listener is removed and the field nulled so a stopped timer is never reused.
            clearTimer = null;
        }
    }

    public static void clearCacheAndCancelTimer() {
        ViewBridge.logVerbose("TileCacheImpl", StringConcat.appendInt(cache.map.size(), "clearCacheAndCancelTimer: items="));
        // The timer is cancelled first so it does not fire after the cache is cleared.
        cancelClear();
        cache.map.clear();
    }

    public static final String buildKey(LayerDescriptor layerDescriptor) {
        layerDescriptor.getClass();
        TileIndex tileIndex = layerDescriptor.tileIndex;
        int x = tileIndex.x;
        int y = tileIndex.y;
        int zoom = tileIndex.zoom;
        TileKind kind = layerDescriptor.kind;
        TileSpec spec = layerDescriptor.spec;
        int sizeValue = spec.size.value;
        int scale = spec.scale;
        // The key is x_y_zoom_kind_size_scale, e.g. "3_5_10_MAP_256_2". Equal fields give the same
        // entry.
        return StringBuilderUtils.appendAndBuild(new StringBuilder().append(x).append("_").append(y).append("_").append(zoom).append("_").append(kind)
                .append("_").append(sizeValue), "_", scale);
    }

    public static ParamCache get(LayerDescriptor layerDescriptor) {
        layerDescriptor.getClass();
        String strBuildKey = buildKey(layerDescriptor);
        ConcurrentParamMap concurrentParamMap = cache;
        concurrentParamMap.getClass();
        return (ParamCache) concurrentParamMap.map.get(strBuildKey);
    }

    /**
     * Replaces any entry with the same key.
     */
    public static void put(ParamCache paramCache) {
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
