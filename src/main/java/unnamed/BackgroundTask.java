/*
 * Background job for the default worker context whose work is picked by kind, which the
 * constructor used sets. Kind 0 runs a no-argument action, 1 recursively deletes an array of
 * files, 2 drops the weather database and records that it did, 3 deletes the cached download for
 * one landscape id, and 4 evicts tile-cache entries that are not loaded. The payload holds the
 * per-kind input and is cast in doRun. Only kind 3 overrides doFinish, where the response is
 * null-checked and otherwise ignored.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;

import yo.lib.mp.model.landscape.LandscapeServer;

public final class BackgroundTask extends ScopedExecutionTask {

    public final int kind;

    public final Object payload;

    /**
     * Rejects a null id up front through getClass, so the failure happens at construction rather
     * than later on the worker.
     */
    public BackgroundTask(String str) {
        super(WorkerContext.DEFAULT);
        this.kind = 3;
        int i = NumberFormats.ZERO;
        str.getClass();
        this.payload = str;
    }

    @Override
    public void doFinish(PendingResponse rc) {
        switch (this.kind) {
            case 3:
                rc.getClass();
                return;
            default:
                super.doFinish(rc);
                return;
        }
    }

    @Override
    public final void doRun() {
        int i;
        int i2 = this.kind;
        int i3 = 0;
        Object obj = this.payload;
        switch (i2) {
            case 0:
                ((NoArgAction) obj).invoke();
                return;
            case 1:
                File[] fileArr = (File[]) obj;
                int length = fileArr.length;
                // Each entry is logged before it is deleted; an empty array does nothing.
                while (i3 < length) {
                    File file = fileArr[i3];
                    DebugLog.log("createPurgeUnusedServerPhotoLandscapesTask: removing " + file.getAbsolutePath());
                    JsonUtils.deleteRecursive(file);
                    i3++;
                }
                return;
            case 2:
                Context context = ((LandscapeTransformReset) obj).app;
                // The main file and its -shm and -wal companions are deleted together, so no
                // write-ahead data is left behind without its database.
                context.getDatabasePath("weather.db").delete();
                context.getDatabasePath("weather.db-shm").delete();
                context.getDatabasePath("weather.db-wal").delete();
                int i4 = SessionPrefs.version;
                // The flag Cache's migration check reads (PrefsStore.getBoolean) so the drop runs once.
                GarbageMonitor.putBoolean("weather_database_droped", true);
                return;
            case 3:
                // The id is reduced to its short form before the cache path is resolved; a failed
                // delete is logged, not thrown.
                String parseShortId = LandscapeServer.parseShortId((String) obj);
                String cachePath = LandscapeServer.resolveCachePath(parseShortId);
                if (!new FileRef(cachePath).delete()) {
                    CrashlyticsReporter profileInstallerCallback = Registry.sharedInstance;
                    DebugLog.logFailure("downloadDir", cachePath, "landscape delete failed");
                    return;
                }
                return;
            default:
                HashSet set = (HashSet) obj;
                Iterator it = set.iterator();
                i = 0;
                while (it.hasNext()) {
                    ConcurrentParamMap concurrentParamMap = TileCache.cache;
                    String id = (String) it.next();
                    concurrentParamMap.getClass();
                    id.getClass();
                    ParamCache paramCache = (ParamCache) concurrentParamMap.map.get(id);
                    // Ids absent from the map or already loaded are skipped, so the count covers
                    // evictions only; for example, ids a, b and c, with a loaded and c absent,
                    // remove one entry.
                    if (paramCache != null && !paramCache.isLoaded()) {
                        TileCache tileCache = TileCache.INSTANCE;
                        TileCache.remove(paramCache.param);
                        i++;
                    }
                }
                ViewBridge.logDebug("TileCacheImpl", StringConcat.concatInt(i, "removed ", " items"));
                return;
        }
    }

    public BackgroundTask(LandscapeTransformReset landscapeTransformReset) {
        super(WorkerContext.DEFAULT);
        this.kind = 2;
        this.payload = landscapeTransformReset;
    }

    public BackgroundTask(HashSet hashSet, final ProfileInstallerCallback profileInstallerCallback) {
        super(WorkerContext.DEFAULT);
        this.kind = 4;
        this.payload = hashSet;
    }

    public BackgroundTask(File[] fileArr) {
        super(WorkerContext.DEFAULT);
        this.kind = 1;
        this.payload = fileArr;
    }

    public BackgroundTask(NoArgAction noArgAction2) {
        super(WorkerContext.DEFAULT);
        this.kind = 0;
        this.payload = noArgAction2;
    }
}
