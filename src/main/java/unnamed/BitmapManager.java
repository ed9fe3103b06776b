/*
 * A reference-counted cache of bitmaps keyed by string id, used only on the platform's checked
 * thread. Each Snapshot holds a request count, the in-flight BitmapLoadTask (primary) and the
 * loaded RsBitmap (secondary). onBitmapLoaded stores or frees a finished load, and releaseBitmap
 * decrements the count, freeing the bitmap and its entry at zero.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import rs.core.MpLoggerKt;

public abstract class BitmapManager {
    public static final LinkedHashMap bitmapCache = new LinkedHashMap();
    // The cache under the names that some readers take.
    public static final LinkedHashMap cache = bitmapCache;
    /**
     * A third name for the same map object, not a separate collection.
     */
    public static final LinkedHashMap activeTasks = bitmapCache;

    public static final String resourceUri(int imageId) {
        return StringUtils.join(imageId, "res:");
    }

    public static final String dumpCache() {
        Platform.get().checkThread();
        StringBuilder sb = new StringBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) bitmapCache.entrySet()) {
            Snapshot snapshot = (Snapshot) entry.getValue();
            sb.append(entry.getKey() + "(" + snapshot.count + ") ");
        }
        return sb.toString();
    }

    public static void onBitmapLoaded(BitmapLoadTask t) {
        Platform.get().checkThread();
        String id = t.getId();
        LinkedHashMap linkedHashMap = bitmapCache;
        Snapshot snapshot = (Snapshot) linkedHashMap.get(id);
        RsBitmap d = t.result;
        // A cancelled or failed load only clears the task reference; releaseBitmap still governs
        // the count.
        if (t.isCancelled() || t.getError() != null) {
            if (snapshot != null) {
                snapshot.primary = null;
                return;
            }
            return;
        }
        if (d == null) {
            Diagnostics.warning("key", id, "bitmap is null, but BitmapLoadTask finished with no error");
            return;
        }
        if (d.isEmpty()) {
            Diagnostics.putValue("key", id);
            Checks.throwIllegalState("bitmap is released");
            return;
        }
        // If every request was released while the load ran (count 0), the finished bitmap is freed
        // and its entry removed. With no entry at all, the bitmap is freed too, because no
        // snapshot records it.
        if (snapshot != null) {
            snapshot.primary = null;
            if (snapshot.count == 0) {
                d.clear();
                linkedHashMap.remove(id);
                return;
            }
            snapshot.secondary = d;
            return;
        }
        d.clear();
    }

    public static void releaseBitmap(String str) {
        Platform.get().checkThread();
        LinkedHashMap linkedHashMap = bitmapCache;
        Snapshot snapshot = (Snapshot) linkedHashMap.get(str);
        if (snapshot == null) {
            Diagnostics.info("item is null, key=", str);
            return;
        }
        int i = snapshot.count;
        // A count already at 0 is logged and left unchanged, so extra releases never push it
        // negative.
        if (i < 1) {
            MpLoggerKt.severe("BitmapManager.releaseBitmap(), unexpected requestCount=" + i + ", key=" + str);
            return;
        }
        int i2 = i - 1;
        snapshot.count = i2;
        RsBitmap bitmap = snapshot.secondary;
        BitmapLoadTask bitmapLoadTask = snapshot.primary;
        // Example: with count 2, the second release reaches 0. An in-flight load is then handed to
        // a KeyedTask posted to the main engine, the bitmap is freed and the entry removed.
        if (i2 == 0) {
            if (bitmapLoadTask != null) {
                MpLoggerKt.log("BitmapManager.releaseBitmap(), releasing bitmap that is being loaded, key=" + str);
                EngineLocator.main().post(new KeyedTask(0, str, bitmapLoadTask));
            }
            if (bitmap != null) {
                bitmap.clear();
                snapshot.secondary = null;
            }
            linkedHashMap.remove(str);
        }
    }
}
