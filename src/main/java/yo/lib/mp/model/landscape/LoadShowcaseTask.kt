/*
 * Keeps the landscape showcase current. On start, the task first makes sure the repository's
 * cached showcase has been read. It then downloads the full showcase if nothing is cached, fetches
 * only the server's version timestamp if the check is due or forced, and otherwise adds no further
 * work. A matching timestamp only renews the check time, while a different one leads to the full
 * download, which updates the showcase model and the premium flag of every listed landscape's
 * info. Each of these updates marks the task dirty, and doFinish then writes the repository once.
 */
package yo.lib.mp.model.landscape

import kotlinx.serialization.json.JsonObject
import rs.core.MpLogger
import rs.core.RsError
import rs.core.p
import unnamed.BaseItem
import unnamed.CommonHelpers
import unnamed.CompositeTask
import unnamed.CrashReporter
import unnamed.DebugLog
import unnamed.FinishListener
import unnamed.JsonUtils
import unnamed.Threads
import unnamed.LocaleManager
import unnamed.PendingResponse
import unnamed.ManualTask as ReadTask
import unnamed.ServerLoadTask
import unnamed.Task4 as Task
import unnamed.TextDiskLoadTask
import unnamed.Threads as ThreadDispatch
import yo.lib.mp.model.landscape.showcase.LandscapeShowcaseRepository
import yo.lib.mp.model.landscape.showcase.ServerShowcaseModel
import yo.lib.mp.model.landscape.showcase.ServerShowcaseVersionModel
import yo.lib.mp.model.landscape.showcase.ShowcaseLandscapeModel
import yo.lib.mp.model.landscape.showcase.ShowcaseResponseWrapper

class LoadShowcaseTask(repository: LandscapeShowcaseRepository) : CompositeTask() {
    /**
     * Read only in afterRead, so it has to be set before the cached showcase has been read; when
     * true, the version is fetched even if the check has not timed out.
     */
    var forceVersionCheck: Boolean = false
    /**
     * Set when the model changed or only its check time was renewed; doFinish writes the
     * repository just when this is true, so a run that changed nothing skips the write.
     */
    private var isSaveRequired: Boolean = false
    /**
     * Together with MpLogger.INSTANCE.rd, this switches both downloads to the bundled asset
     * instead of the server.
     */
    private var isUsingMockShowcase: Boolean = false
    private val repository: LandscapeShowcaseRepository = repository

    /**
     * Merges the JSON into the cached model, pushes premium flags into the landscape infos,
     * restarts the version-check clock at the current time and flags the save.
     */
    internal fun afterDownload(model: ShowcaseResponseWrapper) {
        Threads.checkThread()
        val showcaseModel = repository.getShowcaseModel()
        showcaseModel.updateWithServerJson(model.json, model.serverShowcase)
        updateLandscapeServerInfos(model.serverShowcase)
        showcaseModel.setVersionCheckTimestamp(System.currentTimeMillis())
        isSaveRequired = true
    }

    private fun afterRead() {
        Threads.checkThread()
        val model = repository.getShowcaseModel()
        // With nothing cached, a version check would have nothing to compare against, so the whole
        // showcase is fetched at once.
        if (!model.isLoaded()) {
            downloadShowcase()
        } else if (model.isVersionCheckTimedOut() || forceVersionCheck) {
            // Reached when the model is cached and the check has timed out or is forced: only the
            // version timestamp is fetched first; if neither holds, the task adds no child work.
            downloadShowcaseTimestamp()
        }
    }

    private fun afterVersionDownload(timestamp: String) {
        Threads.checkThread()
        val showcaseModel = repository.getShowcaseModel()
        p(
            "LoadShowcaseTask",
            "afterVersionDownload: server=$timestamp, local=${showcaseModel.getServerModel().getVersionTimestamp()}"
        )
        // This is a plain string comparison, so any difference, including a null local timestamp,
        // counts as a new version and fetches the whole showcase.
        if (!timestamp.equals(showcaseModel.getServerModel().getVersionTimestamp())) {
            downloadShowcase()
        } else {
            // For the same version only the check time moves, and that still needs saving.
            showcaseModel.setVersionCheckTimestamp(System.currentTimeMillis())
            isSaveRequired = true
        }
    }

    private fun createShowcaseDownloadTask(): Task {
        val serverLoadTask: Task
        // The server path is used unless both mock conditions hold; this is the exact negation of
        // the mock test in downloadShowcaseTimestamp, so both downloads use the same source.
        if (!isUsingMockShowcase || !MpLogger.INSTANCE.rd) {
            val loadTask = ServerLoadTask(buildShowcaseUrl(), true)
            loadTask.onFinishCallback = object : FinishListener {
                override fun onFinish(response: PendingResponse) {
                    // A cancelled load returns without calling errorFinish or touching the model.
                    if (loadTask.isCancelled) {
                        return
                    }
                    val jsonObject = loadTask.jsonObject
                    var failed = true
                    // Success needs both no error and a body that parsed to a JSON object.
                    if (loadTask.error == null && jsonObject != null) {
                        failed = false
                    }
                    val success = !failed
                    DebugLog.log("showcaseDownload: success=", "LoadShowcaseTask", success)
                    if (failed) {
                        val json = loadTask.json
                        // JSON that parsed but is not an object, such as an array, is sent with
                        // its raw text to the crash reporter before the generic error.
                        if (json != null && json !is JsonObject) {
                            CrashReporter.setCustomKey("json", loadTask.text)
                            CrashReporter.logException(IllegalStateException("Invalid json response"))
                        }
                        // Fails the composite task with the showcaseDownloadError key and a
                        // translated message.
                        errorFinish(
                            RsError(
                                "showcaseDownloadError",
                                LocaleManager.translate("Error"), null as String?
                            )
                        )
                        return
                    }
                    // The wrapper keeps the raw response text beside the parsed model for
                    // updateWithServerJson; a null text here throws instead of finishing.
                    if (jsonObject != null) {
                        val model = ServerShowcaseModel.fromJson(jsonObject)
                        val text = loadTask.text
                        if (text != null) {
                            afterDownload(
                                ShowcaseResponseWrapper(
                                    text,
                                    model
                                )
                            )
                        } else {
                            throw IllegalStateException("Required value was null.")
                        }
                    } else {
                        throw IllegalStateException("Required value was null.")
                    }
                }
            }
            serverLoadTask = loadTask
        } else {
            // For the mock source, the bundled asset is read as text, and its handler is posted to
            // the main thread before afterDownload runs.
            val url = "assets://showcase/showcase.json"
            val diskTask = TextDiskLoadTask(url)
            val onFinishSignal = diskTask.onFinishSignal
            onFinishSignal.addListener { _: PendingResponse ->
                ThreadDispatch.main().post { handleMockShowcaseLoaded(diskTask) }
            }
            serverLoadTask = diskTask
        }
        return serverLoadTask
    }

    /**
     * Queues the full download as a child of this composite task; the result arrives through the
     * listener set in createShowcaseDownloadTask.
     */
    private fun downloadShowcase() {
        Threads.checkThread()
        add(createShowcaseDownloadTask())
    }

    private fun downloadShowcaseTimestamp() {
        p("LoadShowcaseTask", "downloadVersion")
        Threads.checkThread()
        val url = buildCheckVersionUrl()
        val loadTask: Task
        // The mock version check reads the same full showcase asset and takes the version
        // timestamp from it.
        if (isUsingMockShowcase && MpLogger.INSTANCE.rd) {
            val mockUrl = "assets://showcase/showcase.json"
            val diskTask = TextDiskLoadTask(mockUrl)
            loadTask = diskTask
            val onFinishSignal = loadTask.onFinishSignal
            onFinishSignal.addListener { _: PendingResponse ->
                ThreadDispatch.main().post { handleMockShowcaseVersionLoaded(diskTask) }
            }
        } else {
            val serverTask = ServerLoadTask(url)
            loadTask = serverTask
            val onFinishSignal2 = loadTask.onFinishSignal
            // The server listener calls handleDownloadFinish directly, without posting to the main
            // thread as the mock path does.
            onFinishSignal2.addListener { _: PendingResponse ->
                handleDownloadFinish(serverTask)
            }
        }
        add(loadTask, true)
    }

    /**
     * Uses the same success rules as the full download, but on success only the version timestamp
     * is taken; a response without one throws rather than failing the task.
     */
    private fun handleDownloadFinish(task: ServerLoadTask) {
        if (task.isCancelled) {
            return
        }
        val jsonObject = task.jsonObject
        var failed = true
        if (task.error == null && jsonObject != null) {
            failed = false
        }
        val success = !failed
        DebugLog.log("downloadVersion: success=", "LoadShowcaseTask", success)
        if (failed) {
            val json = task.json
            if (json != null && json !is JsonObject) {
                CrashReporter.setCustomKey("json", task.text)
                CrashReporter.logException(IllegalStateException("Invalid json response"))
            }
            // The versionUpdateError key tells this failure apart from showcaseDownloadError.
            errorFinish(
                RsError(
                    "versionUpdateError",
                    LocaleManager.translate("Error"), null as String?
                )
            )
        } else if (jsonObject != null) {
            val timestamp = ServerShowcaseVersionModel.fromJson(jsonObject).getVersionTimestamp()
            if (timestamp != null) {
                afterVersionDownload(timestamp)
            } else {
                throw IllegalStateException("Required value was null.")
            }
        } else {
            throw IllegalStateException("Required value was null.")
        }
    }

    /**
     * The item's title is parsed as the showcase JSON; a null title returns without changing the
     * model or the save flag.
     */
    private fun handleMockShowcaseLoaded(item: BaseItem) {
        val text = item.title
        if (text == null) {
            return
        }
        val result = JsonUtils.parseJson(text)
        val model = ServerShowcaseModel.fromJson(result)
        val text2 = item.title
        if (text2 != null) {
            afterDownload(ShowcaseResponseWrapper(text2, model))
        } else {
            throw IllegalStateException("Required value was null.")
        }
    }

    /**
     * Parses the same asset text and continues with its version timestamp, just as the server path
     * does.
     */
    private fun handleMockShowcaseVersionLoaded(item: BaseItem) {
        val text = item.title
        if (text == null) {
            return
        }
        val result = JsonUtils.parseJson(text)
        val timestamp = ServerShowcaseVersionModel.fromJson(result).getVersionTimestamp()
        if (timestamp != null) {
            afterVersionDownload(timestamp)
        } else {
            throw IllegalStateException("Required value was null.")
        }
    }

    /**
     * If the repository already holds the showcase, the task continues at once. Otherwise it
     * starts a database read and adds a manual child task that is marked done only after afterRead
     * has run, so any download afterRead queues is added before the read step completes.
     */
    internal fun read() {
        if (repository.getShowcaseModel().isLoaded()) {
            p("LoadShowcaseTask", "read: model already loaded from cache")
            afterRead()
            return
        }
        p("LoadShowcaseTask", "read: waiting for cache load")
        val readTask = ReadTask()
        repository.readShowcaseDatabase()
        val onReadShowcaseFinished = repository.onReadShowcaseFinished
        onReadShowcaseFinished.addListener { _: Task ->
            afterRead()
            readTask.done()
        }
        add(readTask, false, "successive")
    }

    /**
     * For every landscape in every group, resolves its photo landscape id, reuses or creates the
     * LandscapeInfo and its ServerLandscapeInfo, and sets the premium flag; it then registers new
     * infos and applies the change.
     */
    private fun updateLandscapeServerInfos(model: ServerShowcaseModel) {
        for (serverShowcaseGroupModel in model.getGroups()) {
            for (indexedValue in serverShowcaseGroupModel.landscapes.withIndex()) {
                val serverShowcaseItemModel = indexedValue.component2() as ShowcaseLandscapeModel
                val resolvePhotoLandscapeId =
                    LandscapeServer.resolvePhotoLandscapeId(serverShowcaseItemModel.id.toString())
                var landscapeInfo = LandscapeInfoCollection.getOrNull(resolvePhotoLandscapeId)
                if (landscapeInfo == null) {
                    landscapeInfo = LandscapeInfo(resolvePhotoLandscapeId)
                }
                var serverInfo = landscapeInfo.getServerInfo()
                if (serverInfo == null) {
                    serverInfo = ServerLandscapeInfo()
                }
                // Without an explicit flag, every landscape but the first one of a premium group is premium.
                serverInfo.setPremium(
                    ((if (serverShowcaseItemModel.isPremium() != null) serverShowcaseItemModel.isPremium() else indexedValue.index > 0) ?: false) && serverShowcaseGroupModel.isPremium()
                )
                // By the premium rule above: in a premium group with no item flags, index 0 gets
                // false and index 1 and later get true; an item flag of false stays false; and in
                // a non-premium group every item is false.
                landscapeInfo.setServerInfo(serverInfo)

                // Looked up again by id so only infos created above are added; existing ones are
                // already in the collection.
                if (LandscapeInfoCollection.getOrNull(resolvePhotoLandscapeId) == null) {
                    LandscapeInfoCollection.put(landscapeInfo)
                }
                // Runs for new and existing entries alike, after the server info has been
                // attached.
                landscapeInfo.invalidateAll()
                landscapeInfo.apply()
            }
        }
    }

    /**
     * Clears the shared running flag first so a later task can start, then writes the repository
     * only if this run changed something.
     */
    override fun doFinish(response: PendingResponse) {
        ourAssertIsRunning = false
        if (isSaveRequired) {
            repository.writeAsync()
        }
        super.doFinish(response)
    }

    /**
     * Because the running flag lives in the companion and is shared by all instances, starting a
     * second task while another runs throws "Already running" instead of reading.
     */
    override fun doInit() {
        Threads.checkThread()
        DebugLog.log("RequestShowcaseTask.doInit(): forced=", "LoadShowcaseTask", forceVersionCheck)
        if (!ourAssertIsRunning) {
            ourAssertIsRunning = true
            read()
            return
        }
        throw IllegalStateException("Already running")
    }

    companion object {
        const val LOG_TAG = "LoadShowcaseTask"
        /**
         * Shared by every LoadShowcaseTask instance; it is set in doInit and cleared in doFinish.
         */
        private var ourAssertIsRunning = false
        @JvmField
        var ourShowcaseIntroductionVersionCode: Int = 0

        /**
         * Same endpoint as buildShowcaseUrl plus version_only=true, for the response
         * handleDownloadFinish reads a version timestamp from.
         */
        fun buildCheckVersionUrl(): String {
            return LandscapeServer.getServerUrl() + "/api/showcase" + "?version_only=true"
        }

        fun buildShowcaseUrl(): String {
            return CommonHelpers.concatStrings(LandscapeServer.getServerUrl(), "/api/showcase")
        }

        /**
         * JVM-static bridges that forward to the private mock handlers and return Unit as Any for
         * callers outside the class.
         */
        @JvmStatic
        fun onMockShowcaseLoaded(task: LoadShowcaseTask, item: BaseItem): Any {
            task.handleMockShowcaseLoaded(item)
            return Unit
        }

        @JvmStatic
        fun onMockVersionLoaded(task: LoadShowcaseTask, item: BaseItem): Any {
            task.handleMockShowcaseVersionLoaded(item)
            return Unit
        }

        /** The cache read listener of read(): runs afterRead, then releases the held read task. */
        @JvmStatic
        fun onCacheReadFinish(task: LoadShowcaseTask, readTask: ReadTask, finished: Task): Any {
            task.afterRead()
            readTask.done()
            return Unit
        }

        /** The version load listener of downloadShowcaseTimestamp(). */
        @JvmStatic
        fun onServerLoadFinish(task: LoadShowcaseTask, serverTask: ServerLoadTask, response: PendingResponse): Any {
            task.handleDownloadFinish(serverTask)
            return Unit
        }
    }
}
