/*
 * Holds the state of one landscape, found by its id, and keeps a copy of it on a worker thread in
 * step with the instance on the default thread controller. Most setters call invalidateAll(),
 * which gets a LandscapeInfoDelta through requestDelta(). validate() later sends that delta to the
 * onChange listeners and, unless the delta came from the other side, posts a sealed copy to
 * mainInfo. In the other direction, ThreadInitTask binds a worker copy to mainInfo, and
 * onMainInfoChange brings later main changes back through setContent(). The thread-copy flag on
 * each delta stops a change from bouncing between the two sides. Custom attributes live in a
 * JsonObject that is rebuilt on every write.
 */
package yo.lib.mp.model.landscape

import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import yo.lib.mp.model.landscape.ui.CustomJsonBooleanRepo
import yo.lib.mp.model.landscape.ui.LandscapeCheckBox
import unnamed.Task4 as AnimationTask
import unnamed.ClockSettings
import unnamed.CrashReporter
import unnamed.DebugFlags
import unnamed.DomainSettings
import unnamed.DispatchedTask
import unnamed.NoArgAction
import unnamed.Event
import unnamed.EventHandler5 as EventListener
import unnamed.JsonUtils
import unnamed.SealableThreadNode
import unnamed.Signal
import unnamed.TimeUtils

class LandscapeInfo(val id: String) : SealableThreadNode() {
    private var isNew = false
    private var isNotified = true
    private var isRedownloadPending = false
    private var isReloadPending = false
    private var isRewardedTrial = false
    private var localPath: String? = null
    /**
     * Reading manifest before setManifest() or setContent() has given it a value throws, because
     * the property is lateinit; check hasManifest first.
     */
    private lateinit var _manifest: LandscapeManifest
    /**
     * Set to true by setManifest() and copied by setContent(); toString() uses it as a guard
     * before it touches manifest.
     */
    @JvmField
    var hasManifest = false
    private var openCounter = 0
    private var serverInfo: ServerLandscapeInfo? = null
    /**
     * Changes pending since the last validate(); null when there are none. requestDelta() creates
     * it and validate() clears it.
     */
    var delta: LandscapeInfoDelta? = null
    private var filesExpirationGmt = 0L
    private var timestamp = 0L
    private var trialTimestamp = 0L
    /**
     * Together with trialTimestamp, this sets the trial window that isTrialMode() checks; 0 means
     * no trial.
     */
    private var trialDaysCounter = 0
    /**
     * setContent() copies this value, but its setter raises no delta, so onChange listeners are
     * not told when it changes.
     */
    private var serverVersionCheckTimestamp = 0L
    /**
     * Listeners receive an Event named "change" whose data is the LandscapeInfoDelta.
     * setOnChange() can swap in a different signal.
     */
    private var onChange = Signal<Any?>(true)
    /**
     * Holds the default view (id null) plus one view per manifest view. addView() also registers
     * each one as an inter-thread child.
     */
    private val _views = ArrayList<LandscapeViewInfo>()
    private var likeStatus = LikeStatus.DEFAULT
    /**
     * ThreadInitTask registers this listener on mainInfo's onChange, so it runs on mainInfo's
     * thread each time mainInfo validates.
     */
    private val onMainInfoChange = object : EventListener {
        override fun onEvent(value: Any?) {
            val delta = (value as Event).data as LandscapeInfoDelta
            // Skips deltas that mainInfo took from a thread copy, so a change pushed from here is
            // not sent straight back.
            if (delta.isThreadCopy()) return
            // The copy is made and sealed on mainInfo's thread before it crosses to this info's
            // thread.
            val mainInfoCopy = mainInfo.copy()
            mainInfoCopy.seal()
            // If threadController is null, the update is dropped.
            threadController?.post {
                setContent(mainInfoCopy)
                // Flags the delta raised by setContent() as a thread copy. validate() here then
                // dispatches it to listeners without posting it back to mainInfo.
                this@LandscapeInfo.delta?.setThreadCopy(true)
            }
        }
    }
    /**
     * The instance on the default thread controller, set by ThreadInitTask. Read it only after
     * isMainInfoAvailable() returns true.
     */
    lateinit var mainInfo: LandscapeInfo
        private set

    /**
     * The landscape's own sky time of day that its water animations follow (WaveMotionTask's duck
     * wobble); NaN, not given, unless a landscape sets it, and the readers then use 0.
     */
    @JvmField var daySkyTime = Float.NaN
    /**
     * getOrientationInfo(1) returns this and getOrientationInfo(2) returns landscapeInfo.
     * setContent() copies the transforms into these objects rather than swapping the objects.
     */
    private var portraitInfo = OrientationInfo()
    private var landscapeInfo = OrientationInfo()
    /**
     * Free-form attributes read by the get* helpers. Writers replace the whole object, so the
     * equality check in setCustomJson() can detect changes.
     */
    private var customJson: JsonObject? = null
    /**
     * Created on the first syncToMainInfo() call; every later call returns the same task.
     */
    private val threadInitTask by lazy { ThreadInitTask() }
    /**
     * Wraps validate(). requestDelta() calls postUpdate() on it and apply() calls flush().
     */
    private val validateAction = DispatchedTask(NoArgAction { validate() }, "Landscape.validate()", null)

    init {
        when {
            id.startsWith("file://") -> setLocalPath(id.replace("file://", ""))
            id.startsWith("assets://") -> setLocalPath(id.replace("assets://", ""))
            id.startsWith("document://") -> setLocalPath(id)
            id.startsWith("/") -> error("Absolute file paths as id are not allowed. Id cannot start with \"/\"")
        }
    }

    fun getString(name: String): String? = JsonUtils.getJsonString(customJson, name)

    /**
     * A slash splits the name once at the first "/". For "a/b/c", element "b/c" is looked up in
     * object "a". Without a slash, the name is a direct key, and a null customJson gives null.
     */
    fun getJson(name: String): JsonElement? {
        val customJson = customJson
        val slashIndex = name.indexOf("/")
        if (slashIndex != -1) {
            val parentName = name.substring(0, slashIndex)
            val childName = name.substring(slashIndex + 1)
            return JsonUtils.getJsonElementAt(JsonUtils.getJsonObject(customJson, parentName), childName)
        }
        return customJson?.get(name)
    }

    fun getBoolean(name: String, def: Boolean = false): Boolean = JsonUtils.getJsonBoolean(customJson, name, def)
    fun getLong(name: String, def: Long): Long = JsonUtils.getJsonLong(customJson, name, def)
    fun getFloat(name: String, def: Float = Float.NaN): Float = JsonUtils.getJsonFloatOr(customJson, name, def)
    fun getString(name: String, def: String): String? = JsonUtils.getJsonStringOr(customJson, name, def)

    /**
     * Returns the one delta shared by all changes until the next validate(), creating it on first
     * use, and asks for validate() to run.
     */
    fun requestDelta(): LandscapeInfoDelta {
        assertThread()
        var delta = delta
        if (delta == null) {
            delta = LandscapeInfoDelta(this)
            this.delta = delta
        }
        // Once mainInfo is known, a local change is flagged as not a thread copy, so validate()
        // pushes it to mainInfo. Without mainInfo, the flag keeps its value.
        if (::mainInfo.isInitialized) {
            delta.setThreadCopy(false)
        }
        validateAction.postUpdate()
        return delta
    }

    /**
     * setAll(true) marks the whole info as changed rather than one field.
     */
    fun invalidateAll() {
        assertThread()
        assertSeal()
        requestDelta().setAll(true)
    }

    /**
     * Takes the pending delta. If there is none, it returns without dispatching anything.
     */
    private fun validate() {
        assertThread()
        val delta = delta ?: return
        // The field is cleared before dispatch, so a listener that changes this info starts a
        // fresh delta and a fresh validate().
        this.delta = null

        // Only a worker copy bound to mainInfo pushes its changes, and only changes that did not
        // come from mainInfo, which prevents an echo.
        if (::mainInfo.isInitialized && !delta.isThreadCopy()) {
            val infoCopy = copy()
            infoCopy.seal()
            // mainInfo.setContent() raises a delta on the main side. Marking it as a thread copy
            // stops onMainInfoChange from sending the same content back.
            ClockSettings.createDefaultThreadController().post {
                mainInfo.setContent(infoCopy)
                mainInfo.delta?.setThreadCopy(true)
            }
        }

        getOnChange().dispatch(Event("change").apply {
            data = delta
        })
    }

    /**
     * Both steps are needed: views alone would not join the inter-thread tree that setContent()
     * later unlinks with removeInterThreadChild().
     */
    fun addView(view: LandscapeViewInfo) {
        _views.add(view)
        addInterThreadChild(view)
    }

    /**
     * The copy runs the id-prefix parsing in init again and then takes all content. It has no
     * mainInfo, and callers that post it seal it first.
     */
    fun copy(): LandscapeInfo {
        assertThread()
        val out = LandscapeInfo(id)
        out.setContent(this)
        return out
    }

    /**
     * The listener removal is posted to the default thread controller, because mainInfo and its
     * onChange signal are used on that thread.
     */
    fun dispose() {
        ClockSettings.createDefaultThreadController().post {
            if (::mainInfo.isInitialized) {
                mainInfo.getOnChange().remove(onMainInfoChange)
            }
        }
    }

    val isContentUri: Boolean
        get() = isContentUrl(id)

    val isNative: Boolean
        get() = Companion.isNative(id)

    /**
     * The manifest is applied first, so manifest views exist before the views are compared. Every
     * scalar setter invalidates only on a real change, so copying equal content raises no delta.
     */
    fun setContent(another: LandscapeInfo) {
        assertThread()

        if (another.hasManifest) {
            setManifest(another.manifest)
        }

        serverInfo = another.serverInfo

        // When view counts differ, all views are unlinked and rebuilt from copies of another's
        // views. When counts match, each view takes content from the view at the same index.
        if (views.size != another.views.size) {
            for (view in views) {
                removeInterThreadChild(view)
            }
            _views.clear()
            var i = 0
            for (viewInfo in another.views) {
                // Example: if another has 3 views but its manifest lists 2, only the first 2 are
                // copied and the third is skipped.
                if (another.hasManifest && i >= another.manifest.views.size) continue
                addView(viewInfo.copy(this))
                i++
            }
        } else {
            for ((i, viewInfo) in another.views.withIndex()) {
                views[i].setContent(viewInfo)
            }
        }

        hasManifest = another.hasManifest

        setNew(another.isNew)
        setNotified(another.isNotified)
        setRedownloadPending(another.isRedownloadPending)
        setReloadPending(another.isReloadPending)
        setFilesExpirationGmt(another.filesExpirationGmt)
        setTimestamp(another.timestamp)
        setTrialTimestamp(another.trialTimestamp)
        setTrialDaysCounter(another.trialDaysCounter)
        setRewardedTrial(another.isRewardedTrial)
        setLikeStatus(another.likeStatus)
        serverVersionCheckTimestamp = another.serverVersionCheckTimestamp
        // A null local path in another leaves this info's path untouched.
        if (another.getLocalPath() != null) setLocalPath(another.getLocalPath())
        setOpenCounter(another.openCounter)
        portraitInfo.setContent(another.portraitInfo)
        landscapeInfo.setContent(another.landscapeInfo)
        setCustomJson(another.customJson)
    }

    /**
     * Throws if views is empty; ThreadInitTask checks that the views are not empty before relying
     * on them.
     */
    val defaultView: LandscapeViewInfo
        get() {
            assertThread()
            return views[0]
        }

    /**
     * Passing null finds the default view, whose id is null.
     */
    fun findViewById(id: String?): LandscapeViewInfo? {
        for (view in views) {
            if (view.id == id) return view
        }
        return null
    }

    /**
     * Seals the manifest if it is not already sealed. Then, for each view manifest, it finds the
     * view with the same id or creates one, and gives it that view manifest.
     */
    fun setManifest(manifest: LandscapeManifest) {
        assertThread()
        _manifest = manifest
        if (!manifest.isSealed()) manifest.seal()
        hasManifest = true

        for (viewManifest in manifest.views) {
            val viewId = viewManifest.id
            var viewInfo = findViewById(viewId)
            if (viewInfo == null) {
                viewInfo = LandscapeViewInfo(this)
                viewInfo.setId(viewId)
                addView(viewInfo)
            }
            viewInfo.setManifest(viewManifest)
        }

        // A view with a null id must exist; otherwise checkNotNull throws. It receives
        // manifest.defaultView.
        val defaultViewInfo = checkNotNull(findViewById(null))
        defaultViewInfo.setManifest(manifest.defaultView)
        // Checkbox repos that store values in customJson are attached only on the default thread
        // controller, and only where no repo is set yet.
        manifest.propertiesUi?.children?.forEach { uiControl ->
            if (uiControl is LandscapeCheckBox && threadController == ClockSettings.createDefaultThreadController()) {
                if (uiControl.repo == null) {
                    uiControl.repo = CustomJsonBooleanRepo(this, uiControl.id, uiControl.default)
                }
            }
        }

        // Flags the manifest as changed so listeners can react to the new manifest.
        val delta = requestDelta()
        delta.setManifest(true)
    }

    /**
     * Example: trialDaysCounter 3 gives a window of 3 × 86400000 = 259200000 ms. From that many ms
     * after trialTimestamp, this returns false. A null trialTimestamp keeps the trial active.
     */
    fun isTrialMode(): Boolean {
        if (trialDaysCounter == 0) {
            return false
        }
        // trialDaysCounter * 86400000L is a Long multiplication, so large day counts do not
        // overflow Int.
        if (!TimeUtils.isNullTime(trialTimestamp) && System.currentTimeMillis() - trialTimestamp >= trialDaysCounter * 86400000L) {
            return false
        }
        return true
    }

    fun isNew(): Boolean {
        return isNew
    }

    /**
     * Same pattern as the other setters: nothing happens when the value is unchanged; otherwise
     * the whole info is invalidated.
     */
    fun setNew(value: Boolean) {
        if (isNew == value) return
        isNew = value
        invalidateAll()
    }

    fun isNotified(): Boolean {
        return isNotified
    }

    fun setNotified(value: Boolean) {
        if (isNotified == value) return
        isNotified = value
        invalidateAll()
    }

    fun isRedownloadPending(): Boolean {
        return isRedownloadPending
    }

    fun setRedownloadPending(value: Boolean) {
        if (isRedownloadPending == value) return
        isRedownloadPending = value
        invalidateAll()
    }

    fun setReloadPending(value: Boolean) {
        if (isReloadPending == value) return
        isReloadPending = value
        invalidateAll()
    }

    fun isReloadPending(): Boolean {
        return isReloadPending
    }

    /**
     * True once ThreadInitTask has set mainInfo; only then do requestDelta() and validate() talk
     * to the main side.
     */
    fun isMainInfoAvailable(): Boolean {
        return ::mainInfo.isInitialized
    }

    /**
     * Two fixed ids always count as premium; any other id depends on serverInfo.isPremium, and a
     * null serverInfo means false.
     */
    fun isPremium(): Boolean {
        if (id == "com.yowindow.station" || id == "com.yowindow.ocean") {
            return true
        }
        return serverInfo != null && serverInfo!!.isPremium
    }

    fun setFilesExpirationGmt(value: Long) {
        assertThread()
        assertSeal()
        if (filesExpirationGmt == value) return
        filesExpirationGmt = value
        invalidateAll()
    }

    fun getFilesExpirationGmt(): Long {
        return filesExpirationGmt
    }

    fun setLikeStatus(value: LikeStatus) {
        assertThread()
        assertSeal()
        if (likeStatus == value) return
        likeStatus = value
        invalidateAll()
    }

    fun getLikeStatus(): LikeStatus {
        return likeStatus
    }

    fun setTimestamp(value: Long) {
        assertThread()
        assertSeal()
        if (timestamp == value) return
        timestamp = value
        invalidateAll()
    }

    fun getTimestamp(): Long {
        return timestamp
    }

    fun setTrialTimestamp(value: Long) {
        assertThread()
        assertSeal()
        if (trialTimestamp == value) return
        trialTimestamp = value
        invalidateAll()
    }

    fun getTrialTimestamp(): Long {
        return trialTimestamp
    }

    fun setTrialDaysCounter(value: Int) {
        assertThread()
        assertSeal()
        if (trialDaysCounter == value) return
        trialDaysCounter = value
        invalidateAll()
    }

    fun getTrialDaysCounter(): Int {
        return trialDaysCounter
    }

    fun setRewardedTrial(value: Boolean) {
        assertThread()
        assertSeal()
        if (isRewardedTrial == value) return
        isRewardedTrial = value
        invalidateAll()
    }

    fun isRewardedTrial(): Boolean {
        return isRewardedTrial
    }

    /**
     * A plain assignment with no thread check and no delta.
     */
    fun setServerVersionCheckTimestamp(value: Long) {
        serverVersionCheckTimestamp = value
    }

    fun getServerVersionCheckTimestamp(): Long {
        return serverVersionCheckTimestamp
    }

    /**
     * Must be called on this info's thread because of assertThread().
     */
    fun getOnChange(): Signal<Any?> {
        assertThread()
        return onChange
    }

    val views: List<LandscapeViewInfo>
        get() {
            return _views
        }

    fun setLocalPath(value: String?) {
        assertThread()
        assertSeal()
        if (DebugFlags.debugEnabled && value != null && value.startsWith("file://")) {
            error("path must NOT contain schema")
        }

        if (DebugFlags.debugEnabled && id.startsWith("content://")) {
            error("Document landscapes do NOT have local path")
        }

        localPath = value
    }

    fun getLocalPath(): String? {
        assertThread()
        return localPath
    }

    fun setOpenCounter(value: Int) {
        assertThread()
        assertSeal()
        if (openCounter == value) return
        openCounter = value
        invalidateAll()
    }

    fun getServerInfo(): ServerLandscapeInfo? {
        return serverInfo
    }

    /**
     * Sets the value with no delta. setContent() copies the reference, not a copy of the object.
     */
    fun setServerInfo(value: ServerLandscapeInfo?) {
        serverInfo = value
    }

    val manifest: LandscapeManifest
        get() = _manifest

    val isLiked: Boolean
        get() = likeStatus == LikeStatus.LIKED

    fun getOpenCounter(): Int {
        return openCounter
    }

    /**
     * Does nothing if already liked. setLikeStatus() already invalidates on change.
     */
    fun like() {
        assertThread()
        if (likeStatus == LikeStatus.LIKED) return
        setLikeStatus(LikeStatus.LIKED)
        invalidateAll()
    }

    fun disLike() {
        assertThread()
        if (likeStatus == LikeStatus.DISLIKED) return
        setLikeStatus(LikeStatus.DISLIKED)
        invalidateAll()
    }

    fun setOnChange(value: Signal<Any?>) {
        assertThread()
        onChange = value
    }

    /**
     * 1 selects portrait and 2 selects landscape; any other value throws IllegalStateException.
     */
    fun getOrientationInfo(orientation: Int): OrientationInfo {
        assertThread()
        return when (orientation) {
            1 -> portraitInfo
            2 -> landscapeInfo
            else -> error("orientation=$orientation")
        }
    }

    /**
     * Swaps the object itself and raises no delta.
     */
    fun setOrientationInfo(orientation: Int, info: OrientationInfo) {
        assertThread()
        when (orientation) {
            1 -> portraitInfo = info
            2 -> landscapeInfo = info
            else -> error("orientation=$orientation")
        }
    }

    /**
     * Fails on the default thread controller: only a worker-thread info binds to mainInfo. The
     * task is the same lazily created one on every call.
     */
    fun syncToMainInfo(): AnimationTask {
        check(threadController != ClockSettings.createDefaultThreadController())
        return threadInitTask
    }

    /**
     * Flushes validateAction, the task around validate(), instead of waiting for the update posted
     * by requestDelta(). Each setAttribute() ends with this call.
     */
    fun apply() {
        assertThread()
        validateAction.flush()
    }

    /**
     * Timestamps stored by name live in customJson, with 0 as the default.
     */
    fun getTimestamp(name: String): Long {
        return getLong(name, 0)
    }

    fun setTimestamp(name: String, value: Long) {
        // A value of 0 equals the default, so the key is removed; resetTimestamp() relies on this.
        setAttribute(name, value, 0)
    }

    fun resetTimestamp(name: String) {
        setTimestamp(name, 0)
    }

    fun setGmtTimestamp(name: String) {
        setTimestamp(name, TimeUtils.getCurrentTime())
    }

    /**
     * Copies customJson into a LinkedHashMap to keep key order, then builds a new JsonObject.
     * Example: setAttribute("x", 0, 0) removes "x", while setAttribute("x", 5, 0) stores 5.
     */
    fun setAttribute(name: String, value: Long, def: Long) {
        val map = LinkedHashMap<String, JsonElement>(customJson ?: emptyMap())
        if (value != def) {
            map[name] = JsonPrimitive(value)
        } else {
            map.remove(name)
        }
        setCustomJson(JsonObject(map))
        apply()
    }

    fun setAttribute(name: String, value: String) {
        val map = LinkedHashMap<String, JsonElement>(customJson ?: emptyMap())
        JsonUtils.putString(map, name, value)
        setCustomJson(JsonObject(map))
        apply()
    }

    fun setAttribute(name: String, value: Float, def: Float = Float.NaN) {
        val map = LinkedHashMap<String, JsonElement>(customJson ?: emptyMap())
        JsonUtils.putFloat(map, name, value)
        setCustomJson(JsonObject(map))
        apply()
    }

    fun setAttribute(name: String, value: Boolean) {
        val map = LinkedHashMap<String, JsonElement>(customJson ?: emptyMap())
        JsonUtils.putBoolean(map, name, value)
        setCustomJson(JsonObject(map))
        apply()
    }

    fun setAttribute(name: String, value: JsonObject?) {
        val map = LinkedHashMap<String, JsonElement>(customJson ?: emptyMap())
        JsonUtils.putJsonObject(map, name, value)
        setCustomJson(JsonObject(map))
        apply()
    }

    fun getCustomJson(): JsonObject? {
        return customJson
    }

    /**
     * JsonObject equality compares content, so writing an equal object raises no delta.
     */
    fun setCustomJson(value: JsonObject?) {
        if (customJson == value) return
        customJson = value
        invalidateAll()
    }

    /**
     * Timestamps are formatted with TimeUtils. Manifest, serverInfo, transforms and views are
     * appended only when present.
     */
    override fun toString(): String {
        val isNew = isNew
        val isNotified = isNotified
        val isRedownloadPending = isRedownloadPending
        val isReloadPending = isReloadPending
        val isPremium = isPremium()
        val isLiked = isLiked
        val filesExpirationGmt: String? = TimeUtils.formatDateTime(filesExpirationGmt)
        val timestamp: String? = TimeUtils.formatDateTime(timestamp)
        val serverVersionCheckTimestamp: String? = TimeUtils.formatDateTime(serverVersionCheckTimestamp)
        val trialTimestamp: String? = TimeUtils.formatDateTime(trialTimestamp)
        val trialDaysCounter = trialDaysCounter
        val isRewardedTrial = isRewardedTrial
        val likeStatus = likeStatus
        val openCounter = openCounter
        var logText = StringBuilder()
            .append("\nid=").append(id)
            .append("\nlocalPath=").append(getLocalPath())
            .append("\nisNew=").append(isNew)
            .append("\nisNotified=").append(isNotified)
            .append("\nisRedownloadPending=").append(isRedownloadPending)
            .append("\nisReloadPending=").append(isReloadPending)
            .append("\nisPremium=").append(isPremium)
            .append("\nisLiked=").append(isLiked)
            .append("\nfilesExpirationGmt=").append(filesExpirationGmt)
            .append("\ntimestamp=").append(timestamp)
            .append("\nserverVersionCheckTimestamp=").append(serverVersionCheckTimestamp)
            .append("\ntrialTimestamp=").append(trialTimestamp)
            .append("\ntrialDaysCounter=").append(trialDaysCounter)
            .append("\nisRewardedTrial=").append(isRewardedTrial)
            .append("\nlikeStatus=").append(likeStatus)
            .append("\nopenCounter=").append(openCounter)
            .append("\n        ")
            .toString()
            .trimIndent()

        // The guard is needed because reading manifest unset would throw.
        if (hasManifest) {
            logText += "\nmanifest...\n" + manifest
        }
        serverInfo?.let {
            logText += "\nserverInfo...\n" + it
        }
        if (portraitInfo.transform != null) {
            logText += "\nportraitInfo...\n" + portraitInfo.toJsonString()
        }
        if (landscapeInfo.transform != null) {
            logText += "\nlandscapeInfo...\n" + landscapeInfo.toJsonString()
        }
        views.forEachIndexed { index, view ->
            logText += "\nview" + index + "\n" + view
        }

        return logText
    }

    /**
     * A per-orientation transform: scale plus an (x, y) pan. A null transform means none is set.
     */
    class OrientationInfo {
        var transform: LandscapeTransform? = null

        /**
         * Returns false and leaves transform unchanged when the element is not a JSON object.
         * scale defaults to 1, and pan x and y default to 0 and are read only when "pan" exists.
         */
        fun readJson(map: JsonElement?): Boolean {
            val transform = LandscapeTransform()
            if (map !is JsonObject) return false

            this.transform = transform
            transform.scale = JsonUtils.getJsonFloatOr(map, "scale", 1f)
            val panMap = JsonUtils.getJsonObject(map, "pan")
            if (panMap != null) {
                transform.pan.components[0] = JsonUtils.getJsonFloatOr(panMap, "x", 0f)
                transform.pan.components[1] = JsonUtils.getJsonFloatOr(panMap, "y", 0f)
            }
            return true
        }

        /**
         * Returns null when there is no transform; otherwise it returns the JSON that writeJson()
         * builds.
         */
        fun toJsonString(): String? {
            if (transform == null) return null
            val map = LinkedHashMap<String, JsonElement>().also(::writeJson)
            return JsonUtils.jsonObjectToString(JsonObject(map))
        }

        /**
         * Writes nothing when transform is null. Otherwise scale goes in as a double and pan as a
         * nested object with x and y.
         */
        fun writeJson(map: MutableMap<String, JsonElement>) {
            val transform = transform ?: return
            JsonUtils.putDouble(map, "scale", transform.scale.toDouble())
            val panMap = LinkedHashMap<String, JsonElement>()
            JsonUtils.putFloat(panMap, "x", transform.pan.components[0])
            JsonUtils.putFloat(panMap, "y", transform.pan.components[1])
            map["pan"] = JsonObject(panMap)
        }

        /**
         * When this has no transform, it gets a new LandscapeTransform built from another's. When
         * it has one, it is assigned in place. A null in another clears it.
         */
        fun setContent(another: OrientationInfo) {
            val transform = transform
            val anotherTransform = another.transform
            when {
                transform == null -> when (anotherTransform) {
                    null -> this.transform = null
                    else -> this.transform = LandscapeTransform(anotherTransform)
                }
                anotherTransform != null -> transform.assign(anotherTransform)
                else -> this.transform = null
            }
        }

        companion object {
            /**
             * Null or empty input gives null. A parse error is logged and gives null, and so does
             * JSON that is not an object.
             */
            fun fromJsonStringOrNull(jsonString: String?): OrientationInfo? {
                val out = OrientationInfo()
                if (jsonString.isNullOrEmpty()) return null
                JsonUtils.tryParseJson(jsonString)?.let { result ->
                    val map = result.value
                    when {
                        map == null -> result.error?.let { error -> CrashReporter.logException(error) }
                        out.readJson(map) -> return out
                        else -> {}
                    }
                }
                return null
            }
        }
    }

    /**
     * status is the int form of each value; fromInt() maps it back.
     */
    enum class LikeStatus(val status: Int) {
        DEFAULT(0),
        LIKED(1),
        DISLIKED(-1);

        companion object {
            /**
             * Any int other than 0, 1 or -1 throws IllegalStateException.
             */
            fun fromInt(v: Int): LikeStatus = values().find { it.status == v } ?: error("Required value was null.")
        }
    }

    companion object {
        const val FILE_NAME_SUFFIX = ".yla"
        const val FILE_EXTENSION = "yla"
        const val ARCHIVE_FILE_NAME = "landscape.yla"
        const val MANIFEST_FILE_NAME = "landscape.ywlj"
        const val MANIFEST_FILE_EXTENTION = "ywlj"
        const val MASK_FILE_NAME = "mask.png"
        const val MASK_MIME_TYPE = "image/png"
        const val WATER_MASK_FILE_NAME = "water_mask.png"
        const val DEPTH_MAP_FILE_NAME = "depth_map.jpg"
        const val PARALLAX_MAP_FILE_NAME = "parallax_map.jpg"
        const val THUMBNAIL_FILE_SUFFIX = ".thumb_new2"
        const val PHOTO_MIME_TYPE = "image/jpeg"
        const val PHOTO_FILE_NAME = "photo.jpg"
        const val NO_MEDIA_FILE_NAME = ".nomedia"
        const val MIME_TYPE = "application/yowindow"
        const val TYPE_PLUGIN = "plugin"
        const val TYPE_PICTURE = "picture"

        @JvmStatic
        fun isAssetsUrl(url: String): Boolean {
            return url.startsWith("assets://")
        }

        @JvmStatic
        fun isContentUrl(url: String): Boolean {
            return url.startsWith("content://")
        }

        @JvmStatic
        fun isLocal(id: String): Boolean {
            // Only the scheme prefix is checked; remote ids are the ones isRemote() matches.
            return id.startsWith("file://") || id.startsWith("document://") || id.startsWith("assets://") || id.startsWith("content://")
        }

        fun isNative(id: String): Boolean {
            return NativeLandscapeIds.isNative(id)
        }

        @JvmStatic
        fun isRemote(id: String): Boolean {
            return id.startsWith("http:") || id.startsWith("https:")
        }

        /**
         * Only the letters "yla" at the end are checked, ignoring case and with no dot required,
         * so "a.YLA" matches.
         */
        fun isYlaUrl(url: String): Boolean {
            return url.endsWith(FILE_EXTENSION, ignoreCase = true)
        }

        @JvmStatic
        fun buildLandscapeIdForLocalAbsolutePath(filePath: String): String {
            return "file://$filePath"
        }

        @JvmStatic
        fun normalizeId(id: String?): String? {
            if (id == null) return null
            var out: String = id
            if (out.indexOf("file://") == 0) {
                out = out.substring("file://".length)
            }
            if (out.indexOf("assets://") == 0) {
                return out.substring("assets://".length)
            }
            return out
        }

        /**
         * Puts another's content into info and marks the delta that this raises as a thread copy,
         * so that it is not pushed back (what validate() and onMainInfoChange post). Returns Unit
         * for the Java function objects that call it.
         */
        @JvmStatic
        fun applyValidatedContent(info: LandscapeInfo, another: LandscapeInfo): Any {
            info.setContent(another)
            info.delta?.setThreadCopy(true)
            return Unit
        }

        fun authoredCachedUrl(name: String, folder: String? = null): String {
            var name = name
            val questionIndex = name.indexOf("?")
            if (questionIndex != -1) {
                name = name.substring(0, questionIndex)
            }
            val i = maxOf(name.lastIndexOf("/"), name.lastIndexOf("\\"))
            if (i != -1) {
                name = name.substring(i + 1)
            }
            name = "cache://landscape/my/unzip/$name"
            if (folder != null) {
                name = "$name/$folder"
            }
            return name
        }
    }

    // Copies the main-thread info into this thread's info and keeps it in sync afterwards
    inner class ThreadInitTask : AnimationTask() {
        /**
         * Runs the main-side work on the default thread controller, since mainInfo and
         * LandscapeInfoCollection are read there.
         */
        override fun doStart() {
            val info = this@LandscapeInfo
            ClockSettings.createDefaultThreadController().post {
                // A cancelled task does no work and never calls done().
                if (isCancelled) return@post Unit
                val main = LandscapeInfoCollection.get(info.id)
                info.mainInfo = main
                // Before throwing, the id and root domain are recorded as crash keys so an empty
                // main info can be traced.
                if (main.views.isEmpty()) {
                    CrashReporter.setCustomKeyString("id", main.id)
                    CrashReporter.setCustomKeyString("rootDomain", DomainSettings.rootDomain)
                    error("info.views.size is empty")
                }
                val mainInfoCopy = info.mainInfo.copy()
                check(mainInfoCopy.views.isNotEmpty())
                mainInfoCopy.seal()
                // The copy is posted before the listener is added, and both happen in the same
                // main-thread step. Any later main change therefore arrives through
                // onMainInfoChange after the copy.
                threadController.post { doStartWithContent(info, mainInfoCopy) }
                info.mainInfo.getOnChange().add(info.onMainInfoChange)
            }
        }

        /**
         * The main-thread side of doStart() (what it posts to the main thread): takes the main
         * info, posts a sealed copy of it to this thread and listens to its later changes.
         */
        fun initLandscape(info: LandscapeInfo): Any {
            if (isCancelled) return Unit
            val main = LandscapeInfoCollection.get(info.id)
            info.mainInfo = main
            if (main.views.isEmpty()) {
                CrashReporter.setCustomKeyString("id", main.id)
                CrashReporter.setCustomKeyString("rootDomain", DomainSettings.rootDomain)
                error("info.views.size is empty")
            }
            val mainInfoCopy = info.mainInfo.copy()
            check(mainInfoCopy.views.isNotEmpty())
            mainInfoCopy.seal()
            threadController.post { doStartWithContent(info, mainInfoCopy) }
            info.mainInfo.getOnChange().add(info.onMainInfoChange)
            return Unit
        }

        /** The thread side of doStart(): sets the sealed main info copy as this info's content. */
        fun doStartWithContent(info: LandscapeInfo, mainInfoCopy: LandscapeInfo): Any {
            // If cancelled, the content is not applied and the task stays unfinished.
            if (isCancelled) return Unit
            info.setContent(mainInfoCopy)
            check(info.views.size != 0)
            // Flags the delta raised by setContent() so that validate() on this thread does not
            // push the main content back to mainInfo.
            info.delta?.setThreadCopy(true)
            // Marks the task finished only after this info holds the main content.
            done()
            return Unit
        }
    }
}
