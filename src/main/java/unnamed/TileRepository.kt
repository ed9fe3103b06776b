/*
 * Serves radar tiles from a shared cache and fills gaps while downloads run. getTile reuses a
 * cached tile whose final state fits; otherwise it scales the nearest loaded lower-zoom tile or
 * merges higher-zoom parts, and it starts downloads that onDownloadFinished handles later. A
 * non-final tile above minZoom is fetched through its minZoom ancestor, linked in pendingRequests.
 * A tile below the layer extent's min zoom is fetched as parts, linked in pendingDownloads. The
 * downloads map keeps at most one task per download id.
 */
package unnamed

import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rs.core.MpLogger
import yo.lib.mp.model.radar.CapabilitiesData
import unnamed.LayerDescriptor as TileKey
import unnamed.ParamCache as TileData

class TileRepository(val host: TileFetchCallback, val scope: RadarTileLoader) {
    val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * The lowest zoom served: requests below it get null, and non-final tiles above it are
     * downloaded through their ancestor at this zoom.
     */
    var minZoom = 4
    val tileFactory = TileProcessor(0)
    val tileCache = TileCache.INSTANCE
    var capabilities: CapabilitiesData? = null

    // Tiles waiting for a downloaded lower-zoom tile, keyed by the downloaded tile
    val pendingRequests = TileLinks()
    // Higher-zoom parts needed to compose a tile, keyed by the composed tile
    val pendingDownloads = TileLinks()
    var listener: LambdaObserver? = null
    var emptyBytes = byteArrayOf()
    var errorBytes = byteArrayOf()
    val downloads = HashMap<String, Invocation>()

    init {
        // Download tasks finish on the executor; relaunching here moves the cache and link updates
        // onto Dispatchers.Main.
        host.onFinish = { task -> coroutineScope.launch { onDownloadFinished(task) } }
    }

    fun getTile(bg: TileKey): TileData? {
        Threads.checkThread()
        MpLogger.INSTANCE.rd
        val zoom = bg.coords.zoom
        if (zoom < minZoom) {
            CommonUtils.logWithIndex(zoom, "getTile: WARNING, unsupported zoom level requested ", "Radar::TileRepository")
            return null
        }

        val existingTile = tileCache.get(bg)
        if (existingTile != null && existingTile.isLoaded()) {
            val existingScaledState = existingTile.param.isFinal
            when {
                // A loaded cached tile is reused when it is final, or when neither it nor the
                // request is final. A final request that finds a non-final cached tile goes on to
                // fetch the final one.
                existingScaledState || bg.isFinal == existingScaledState -> {
                    return tileCache.get(bg)
                }
            }
        }

        val whenOutOfExtent = zoom > minZoom
        var bestChoice2: TileKey? = null
        if (whenOutOfExtent) {
            // Looks for the closest loaded ancestor. For zoom 7 and minZoom 4 it tries zooms 6, 5,
            // 4 and 3 in that order.
            for (lowerZoom in zoom - 1 downTo minZoom - 1) {
                val k = tileFactory.keyAtZoom(bg, lowerZoom)
                val lowerTile = tileCache.get(k)
                if (lowerTile != null && lowerTile.isLoaded()) {
                    bestChoice2 = k
                    break
                }
            }
        }
        val bestChoice = bestChoice2
        val p2 = bestChoice != null
        var combinedLoadState = tileCache.get(bg)
        // A cached error tile is returned as it is, unless an ancestor can supply a scaled image.
        if (combinedLoadState != null && combinedLoadState.isError()) {
            if (!p2) {
                return combinedLoadState
            }
        }

        var needsDownload = !p2 || bg.isFinal
        // Below the layer extent's min zoom, the tile is merged to PNG only if every part is
        // cached, loaded and not an error; otherwise the parts are downloaded.
        if (needsHigherRes(bg)) {
            val al = splitIntoHigherRes(bg)
            val cachedResults = ArrayList<TileData>(al.size)
            combinedLoadState = null
            var complete = true
            for (part in al) {
                val partTile = tileCache.get(part)
                if (partTile == null || !partTile.isLoaded() || partTile.isError()) {
                    complete = false
                    break
                }
                cachedResults.add(partTile)
            }
            if (complete) {
                val bs = TileMerger.mergeTilesToPng(cachedResults)
                ViewBridge.logDebug("Radar::TileRepository", "getHigherResTileData: creating tile %s", bg)
                combinedLoadState = TileData(bg, bs)
            }
            if (combinedLoadState == null) {
                needsDownload = true
            } else {
                // Marking the key final stops the ancestor scaling below from replacing the merged
                // tile.
                bg.isFinal = true
                tileCache.put(combinedLoadState)
                needsDownload = false
            }
        }

        // A generated error tile is returned but not cached.
        if (bestChoice != null && !bg.isFinal) {
            val fallbackTile = checkNotNull(tileCache.get(bestChoice))
            val generated = if (fallbackTile.isLoaded()) {
                ViewBridge.logVerbose("Radar::TileRepository", "getTile: generating tile for: %s", bg)
                tileFactory.scaleFromParent(bg, fallbackTile)
            } else {
                TileData(bg, LoadState2.STATE_ERROR, errorBytes)
            }
            if (generated.isLoaded()) {
                tileCache.put(generated)
            }
            combinedLoadState = generated
        }

        if (needsDownload) {
            val downloadKey: TileKey
            // The ancestor key is marked final and linked, so that awaitDownloads scales this tile
            // from it once it arrives.
            if (!bg.isFinal && zoom > minZoom) {
                listener?.run(bg)
                downloadKey = tileFactory.keyAtZoom(bg, minZoom)
                downloadKey.isFinal = true
                pendingRequests.link(downloadKey, bg)
            } else {
                downloadKey = bg
            }
            val downloadId = TileKeys.downloadId(downloadKey)
            // A key that is already downloading gets only the tile returned below.
            if (!downloads.containsKey(downloadId)) {
                val toDownload = ArrayList<TileKey>()
                toDownload.add(downloadKey)
                // For composed tiles, the list of parts replaces the single key. Parts that are
                // already loaded or downloading are skipped, and each listed part is linked to the
                // composed tile.
                if (needsHigherRes(bg)) {
                    toDownload.clear()
                    listener?.run(bg)
                    val parts = splitIntoHigherRes(bg)
                    for (part in parts) {
                        part.isFinal = true
                        val partTile = tileCache.get(part)
                        if ((partTile == null || !partTile.isLoaded()) && !downloads.containsKey(TileKeys.downloadId(part))) {
                            toDownload.add(part)
                            pendingDownloads.link(bg, part)
                        }
                    }
                }
                for (item in toDownload) {
                    ViewBridge.logVerbose("Radar::TileRepository", "downloadTile: %s", item)
                    listener?.run(item)
                    Threads.checkThread()
                    val time = Clock2.formatDateTime(item.time.value) + "Z"
                    val layer = item.layer
                    val task = Invocation(TileKey(item), scope, layer, time)
                    downloads[TileKeys.downloadId(item)] = task
                    // The host counter rises for each started download and drops when the task
                    // reports finished.
                    host.counter.count.incrementAndGet()
                    task.onFinished.add { host.counter.count.decrementAndGet() }
                    val executor = host.executor
                    executor.scope.launch(executor.context) { task.start(); host.onFinish?.invoke(task) }
                }
            }
            // Returns any cached non-error tile, such as a scaled ancestor, while downloads run;
            // otherwise it caches and returns a loading tile holding emptyBytes.
            val current = tileCache.get(bg)
            if (current != null && !current.isError()) {
                return current
            }
            val loading = TileData(bg, LoadState2.STATE_LOADING, emptyBytes)
            tileCache.put(loading)
            return loading
        }

        return combinedLoadState
    }

    /**
     * Missing capabilities, a missing layer or a missing extent give false.
     */
    fun hasExtentFor(bg: TileKey): Boolean {
        val capabilities = capabilities ?: return false
        val layer = capabilities.getImageData(bg.layer.id) ?: return false
        val extent = layer.getExtent() ?: return false
        val deepest = extent.minZoom <= bg.coords.zoom
        return deepest
    }

    /**
     * True only when an extent exists and the tile's zoom is below the extent's minZoom.
     */
    private fun needsHigherRes(bg: TileKey): Boolean {
        val extent = capabilities?.getImageData(bg.layer.id)?.getExtent()
        return extent != null && !hasExtentFor(bg)
    }

    fun splitIntoHigherRes(bg: TileKey): List<TileKey> {
        val layer = checkNotNull(checkNotNull(capabilities).getImageData(bg.layer.id))
        val dm = checkNotNull(layer.getExtent())
        val minZoom = dm.minZoom

        if (bg.coords.zoom > minZoom) {
            throw UnsupportedOperationException("Not supported")
        }
        if (bg.coords.zoom == minZoom) {
            return listOf(TileKey(bg))
        }

        // Each level of zoom difference doubles the side. Zoom 5 with extent minZoom 7 gives w =
        // 4, so tile (3, 2) becomes the 16 keys with x 12 to 15 and y 8 to 11 at zoom 7.
        val w = 1 shl (minZoom - bg.coords.zoom)
        val al: MutableList<TileKey> = ArrayList<TileKey>(w * w)
        val from = bg.coords.x * w
        for (x in from until from + w) {
            val from1 = bg.coords.y * w
            for (y in from1 until from1 + w) {
                al.add(TileKey(x, y, minZoom, bg.time, bg.layer))
            }
        }
        return al
    }

    /**
     * When z is true, bs must not be null and the tile is loaded; when z is false, the tile is an
     * error holding errorBytes. Either way it is cached.
     */
    fun createTile(z: Boolean, bs: ByteArray?, bg: TileKey): TileData {
        val tf: TileData = TileData(bg, if (z) checkNotNull(bs) else errorBytes)
        if (z) {
            System.currentTimeMillis()
            tf.state = LoadState2.STATE_LOADED
        } else {
            tf.state = LoadState2.STATE_ERROR
        }
        tileCache.put(tf)
        return tf
    }

    /**
     * A download is over: its tile (an error tile when it got no data) goes to the cache and to the
     * listener, the tiles waiting on it are scaled from it, and a tile composed of higher-zoom parts
     * is merged once its last part is in (an error tile if a part failed).
     */
    suspend fun onDownloadFinished(task: Invocation) {
        val key = task.tile
        downloads.remove(TileKeys.downloadId(key))
        listener?.handleUpdate(createTile(task.isLoaded, task.data, key))
        awaitDownloads(task)
        val id = TileKeys.tileId(key)
        // Stops here unless some composed tile was waiting on this part.
        val composedTiles = pendingDownloads.sources.remove(id) ?: return
        for (composed in composedTiles) {
            val composedId = TileKeys.tileId(composed)
            val parts = pendingDownloads.targets[composedId] ?: continue
            parts.removeAll { TileKeys.tileId(it) == id }
            // Only the last outstanding part acts: getTile merges the tile if every part is
            // loaded, and otherwise the composed tile becomes an error tile.
            if (parts.isEmpty()) {
                pendingDownloads.targets.remove(composedId)
                val complete = splitIntoHigherRes(composed).all { tileCache.get(it)?.isLoaded() == true }
                val tile = if (complete) getTile(composed) else createTile(false, null, composed)
                if (tile != null) {
                    listener?.handleUpdate(tile)
                }
            }
        }
    }

    suspend fun awaitDownloads(f: Invocation) {
        val isSuccess = f.isLoaded
        val data = f.data
        val key = f.tile
        val dependents = pendingRequests.targets[TileKeys.tileId(key)]
        if (dependents == null || dependents.isEmpty()) {
            return
        }
        withContext(Dispatchers.Main) {
            // On failure the error tile is cached and the dependents stay unscaled.
            val tile = createTile(isSuccess, data, key)
            for (dependent in dependents) {
                pendingRequests.sources.remove(TileKeys.tileId(dependent))
                if (tile.isLoaded()) {
                    val scaled = tileFactory.scaleFromParent(dependent, tile)
                    tileCache.put(scaled)
                    listener?.handleUpdate(scaled)
                }
            }
        }
        // The ancestor's links are dropped in both cases, so a later getTile can link it again.
        val id = TileKeys.tileId(key)
        pendingRequests.targets.remove(id)
        pendingRequests.sources.remove(id)
    }
}
