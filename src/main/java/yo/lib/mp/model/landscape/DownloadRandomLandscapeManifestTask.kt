/*
 * Chooses a random photo landscape and gets its file list ready. Once the model load succeeds, it
 * asks the landscape server's randomize endpoint for an id. It rejects an id that repeats the
 * current or a history landscape, or that is in a listed set under the locale or location
 * condition, and asks again. It then downloads the chosen landscape's manifest into the cache,
 * reads it back from disk, and fills downloadPairs. Each step runs as a child task added to this
 * composite, and each child's finish callback starts the next step. The steps share manifest,
 * landscapeShortId, the attempt counter and downloadPairs.
 */
package yo.lib.mp.model.landscape

import kotlinx.serialization.json.JsonObject
import rs.core.RsError
import rs.core.p
import unnamed.CompositeTask
import unnamed.ResultHandler as DomainChecker
import unnamed.FileDirectory
import unnamed.FileDownloadTask
import unnamed.FilePurgeManager
import unnamed.FinishListener
import unnamed.JsonElements
import unnamed.JsonUtils
import unnamed.LocaleManager
import unnamed.LocationInfoCache
import unnamed.NamedValue
import unnamed.PendingResponse
import unnamed.RootDomainPicker
import unnamed.ServerLoadTask
import unnamed.Task4 as Task
import yo.lib.mp.model.YoModel
import java.io.File

class DownloadRandomLandscapeManifestTask: CompositeTask() {
    /**
     * Set only after the manifest on disk loads successfully. It stays null if any earlier step
     * fails.
     */
    var manifest: LandscapeManifest? = null
    /**
     * Counts how many times the server has been asked again after a rejected id. doInit resets it,
     * and it stops at n (3) in onVistaLandscapeIdReady.
     */
    private var randomizeVistaLandscapeAttemptCount = 0
    var landscapeShortId: String? = null
    /**
     * Each NamedValue pairs the landscape's cache FileDirectory with one file URL. The list is
     * cleared before each refill, so repeated runs don't pile up entries.
     */
    val downloadPairs: MutableList<NamedValue> = ArrayList()
    init {
        name = "DownloadRandomLandscapeManifestTask"
    }

    override fun doInit() {
        randomizeVistaLandscapeAttemptCount = 0
        val loadTask = YoModel.loadTask
        // If the model load fails, no server request is added, so the chain never starts.
        Task.runWhenLoadTaskFinished(loadTask) { loaded ->
            if (!loaded) {
                return@runWhenLoadTaskFinished
            }
            val currentId = YoModel.landscapeManager.randomController.currentId
            randomizeVistaLandscapeOnServer(currentId)
        }
        addOrNot(YoModel.loadTask)
    }

    private fun randomizeVistaLandscapeOnServer(currentId: String) {
        val randomController = YoModel.landscapeManager.randomController
        val downloadTask = object : ServerLoadTask() {
            // A picker exists only when DomainChecker.logger is set. Its tag chooses the server
            // name, and it is told the request's outcome.
            private val domainChecker: DomainChecker? = if (DomainChecker.logger != null) RootDomainPicker() else null

            override fun doStart() {
                val tag = domainChecker?.tag
                val url = LandscapeServer.randomiseLandscapeScriptUrl(tag)
                val apiUrl = LandscapeServer.addBaseParams(url)
                p("randomizeVistaLandscapeOnServer, url=$apiUrl")
                // The URL is built in doStart rather than earlier, so it uses the picker's tag and
                // the counter as they are when the request runs. A current id ending in "/123"
                // adds "&current=123".
                var url2 = apiUrl + "&current=" + LandscapeServer.getShortId(currentId)
                url2 += "&counter=" + randomController.getCounter()
                this.url = url2
                super.doStart()
            }

            override fun doFinish(rc: PendingResponse) {
                p("downloadTask.onFinishCallback(), success=${isSuccess}, url=${url}")
                domainChecker?.onResult(isSuccess, error)
                if (isSuccess) {
                    // A successful response must carry JSON, and checkNotNull throws if it
                    // doesn't.
                    afterManifestDownload(JsonElements.asJsonObject(checkNotNull(json)))
                }
                super.doFinish(rc)
            }
        }
        add(downloadTask)
    }

    private fun onManifestDownloadDone(directory: FileDirectory) {
        val path = checkNotNull(JsonUtils.getDirectoryPath(directory.path))
        val path2 = "file://${path}"
        val manifestDownloadLoadTask = LandscapeManifestDiskLoadTask(path2)
        manifestDownloadLoadTask.onFinishSignal.add {
            // A failed or cancelled disk load is only logged. The composite is not finished with
            // an error, and downloadPairs keeps its old contents.
            if (!manifestDownloadLoadTask.isSuccess) {
                val error = manifestDownloadLoadTask.error
                val cancelled = manifestDownloadLoadTask.isCancelled
                p("onManifestLoadDone(), error=$error, isCancelled=$cancelled")
                return@add
            }
            p("DownloadRandomLandscapeManifestTask, onFinish(), landscapeShortId=${landscapeShortId}")
            manifest = checkNotNull(manifestDownloadLoadTask.result)
            onManifestLoadDone()
        }
        add(manifestDownloadLoadTask)
    }

    /**
     * Tells the random controller which id comes next, then lists the images to fetch. A manifest
     * with depth info but no parallax info gives photo.jpg, mask.png and depth_map.jpg, which
     * makes three pairs that share one cache directory.
     */
    private fun onManifestLoadDone() {
        val randomController = YoModel.landscapeManager.randomController
        val manifest = checkNotNull(this.manifest)
        val landscapeShortId = checkNotNull(this.landscapeShortId)
        val landscapeId = LandscapeServer.resolvePhotoLandscapeId(landscapeShortId)
        randomController.onNextReady(landscapeId)
        val fileNames = arrayListOf("photo.jpg", "mask.png")
        val defaultView = manifest.defaultView
        if (defaultView.depthInfo != null) {
            fileNames.add("depth_map.jpg")
        }
        if (defaultView.parallaxInfo != null) {
            fileNames.add("parallax_map.jpg")
        }
        val cacheDir = FileDirectory(LandscapeServer.resolveCachePath(landscapeShortId))
        // tmp is the same list object as downloadPairs, so clearing and adding change the public
        // list itself.
        var tmp=downloadPairs
        tmp.clear()
        for (fileName in fileNames){
            val url = LandscapeServer.resolvePhotoFileUrl(landscapeShortId, fileName)
            tmp.add(NamedValue(cacheDir, url))
        }
    }

    private fun onVistaLandscapeIdReady(shortId: String) {
        var shortId = shortId
        p("onVistaLandscapeIdReady(), shortId=$shortId")
        val randomController = YoModel.landscapeManager.randomController
        val currentId = LandscapeServer.resolvePhotoLandscapeId(shortId)
        p("onVistaLandscapeIdReady(), shortId=$shortId, currentId=${randomController.currentId}")
        // Both sides are full ids, because the short id is first widened with
        // resolvePhotoLandscapeId, the same form the controller stores.
        var skip = currentId == randomController.currentId
        if (skip) {
            p("current duplicate $currentId")
        }
        val idList = randomController.getHistoryList()
        if (!skip) {
            idList.forEachIndexed { _, id ->
                if (currentId == id) {
                    p("history duplicate $id")
                    skip = true
                }
            }
        }
        val vistaStartIds = arrayOf("2532", "2653", "2614", "2645", "108", "1080", "2119", "539", "84")
        val vistaId = vistaStartIds.contains(shortId)
        val locationInfo = LocationInfoCache.getLocationInfo(YoModel.locationManager.resolveId(YoModel.locationManager.selectedId))
        // Listed landscapes are skipped when the location is in Ukraine or the language is Ukrainian
        val shouldSkip = vistaId && (locationInfo.isSpecialLocationB() || LocaleManager.getLanguageCode(LocaleManager.locale) == "uk")
        val n = 3
            // A rejected pick triggers a new server request up to three times, at counts 0, 1 and
            // 2. From the fourth rejection on, the first history entry's short id is used if the
            // history has any entries. Otherwise the rejected id is kept.
            if (skip || shouldSkip) {
                if (randomizeVistaLandscapeAttemptCount < n) {
                    // The full id is passed here, and the request turns it back into a short id
                    // for its "current" parameter.
                    randomizeVistaLandscapeOnServer(currentId)
                    randomizeVistaLandscapeAttemptCount++
                    return
                }
                if (!idList.isEmpty()) {
                    val i = 0
                    shortId = LandscapeServer.getShortId(idList.get(i))!!
                }
            }
            onLandscapeShortIdKnown(shortId)
    }

    private fun onLandscapeShortIdKnown(landscapeShortId: String) {
        p("onLandscapeShortIdKnown(), shortId=$landscapeShortId")
        // Registration with the purge manager and storing the short id both happen before the
        // manifest download, because later steps read landscapeShortId with checkNotNull.
        FilePurgeManager.enqueue(this)
        this.landscapeShortId = landscapeShortId
        downloadManifest(landscapeShortId)
    }

    private fun downloadManifest(shortId: String) {
        val manifestUrl = LandscapeServer.resolvePhotoFileUrl(shortId, "landscape.ywlj")
        val cacheDir = FileDirectory(LandscapeServer.resolveCachePath(shortId))
        val downloadTask = FileDownloadTask(cacheDir, manifestUrl)
        downloadTask.onFinishCallback = object : FinishListener {
            override fun onFinish(event: PendingResponse) {
                // A failed manifest download ends this chain silently. Only a success with no
                // result file throws.
                if (!downloadTask.isSuccess) {
                    return
                }
                val dir = downloadTask.resultFile
                if (dir != null) {
                    onManifestDownloadDone(dir)
                } else {
                    throw IllegalStateException("Required value was null.")
                }
            }
        }
        add(downloadTask)
    }

    /**
     * The "id" from the server is used as a cache folder name. A missing id, or one that would
     * leave the cache root, finishes the task with an error.
     */
    private fun afterManifestDownload(rc: JsonObject) {
        val id = JsonUtils.getJsonString(rc, "id")
        if (id!= null) {
            if (!isCacheEntryName(id)) {
                errorFinish(RsError("error", "shortId is invalid", null as String?))
                return
            }
            val shortId = id
            onVistaLandscapeIdReady(shortId)
        } else {
            errorFinish(RsError("error", "shortId is null", null as String?))
            return
        }
    }

    private fun isCacheEntryName(shortId: String): Boolean {
        // Both paths are made canonical before they are compared. "123" resolves directly under
        // the root and passes. "../x" and "a/b" have a different parent and fail.
        val root = File(LandscapeServer.getCachePath()).canonicalFile
        return File(root, shortId).canonicalFile.parentFile == root
    }

    companion object {
        /**
         * The finish of the manifest's disk load (as onManifestDownloadDone's listener): a failed
         * load is only logged; a loaded manifest is kept and its files are listed for download.
         */
        @JvmStatic
        fun onDiskLoadFinished(diskTask: LandscapeManifestDiskLoadTask, task: DownloadRandomLandscapeManifestTask, event: Any?): Unit {
            if (!diskTask.isSuccess) {
                val error = diskTask.error
                val cancelled = diskTask.isCancelled
                p("onManifestLoadDone(), error=$error, isCancelled=$cancelled")
                return
            }
            p("DownloadRandomLandscapeManifestTask, onFinish(), landscapeShortId=${task.landscapeShortId}")
            task.manifest = checkNotNull(diskTask.result)
            task.onManifestLoadDone()
        }

        /**
         * The end of the model's load (as doInit's callback): only after a successful load is the
         * server asked for a random landscape after the current one.
         */
        @JvmStatic
        fun handleResult(task: DownloadRandomLandscapeManifestTask, success: Boolean): Any {
            if (success) {
                task.randomizeVistaLandscapeOnServer(YoModel.landscapeManager.randomController.currentId)
            }
            return Unit
        }
    }
}
