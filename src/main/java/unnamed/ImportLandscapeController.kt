package unnamed

import android.content.res.AssetManager
import android.os.Build
import android.view.ViewConfiguration
import rs.core.p
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.Executor
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.Task4 as Task

/**
 * Shared holder whose slots are used differently depending on [kind], which tells the constructor that built it.
 */
class ImportLandscapeController {
    companion object {
        private const val TAG = "ImportLandscapeController"

        @JvmField
        // The second character's delay range in ms (ActorRemovalListener and MenController draw
        // from it); a FloatRange, the range type the Java reader declares.
        val defaultDecay = FloatRange(5_000f, 300_000f)

        /**
         * Waits up to [timeoutMillis] for the next queued delta and merges it into the running scroll state.
         * Returns whether there is still a delta worth scrolling.
         */
        @JvmStatic
        suspend fun awaitNextDelta(
            controller: ImportLandscapeController,
            latestDelta: ValueHolder3,
            remainingDelta: FloatHolder,
            scrollingLogic: ScrollingLogic,
            animationState: ValueHolder3,
            timeoutMillis: Long
        ): Boolean {
            if (timeoutMillis < 0L) {
                return false
            }
            // The next delta, waited for busily (SuspendBlock case 9, the channel receive) up to
            // timeoutMillis: kotlinx withTimeoutOrNull.
            val next = kotlinx.coroutines.withTimeoutOrNull(timeoutMillis, SuspendBlock(controller, null, 9)) as MouseWheelScrollDelta?
            if (next != null) {
                val applyImmediately = (latestDelta.value as MouseWheelScrollDelta).shouldApplyImmediately
                val value = next.value
                val timeMillis = next.timeMillis
                latestDelta.value = MouseWheelScrollDelta(value, timeMillis, applyImmediately)
                remainingDelta.value = scrollingLogic.offsetToFloat(scrollingLogic.reverseOffsetIfNeeded(value))
                animationState.value = androidx.compose.animation.core.AnimationState(0.0f)
                controller.trackVelocity(next)
                return !JsonUtils.isNegligible(remainingDelta.value)
            }
            return false
        }

        /**
         * Takes every delta already waiting in [channel] and merges them into one.
         */
        @JvmStatic
        fun drainDeltas(channel: kotlinx.coroutines.channels.Channel<MouseWheelScrollDelta>): MouseWheelScrollDelta? {
            // The deltas already queued, taken until the channel has none (tryReceive gives null).
            val pending = { channel.tryReceive().getOrNull() }
            var sum: MouseWheelScrollDelta? = null
            val iterator = generateSequence(pending).iterator()
            while (iterator.hasNext()) {
                var next = iterator.next()
                if (sum != null) {
                    next = sum.merge(next)
                }
                sum = next
            }
            return sum
        }
    }

    val kind: Int

    // The slots are fields for the Java users (LandscapeOrganizerViewModel, ActorRemovalListener,
    // LandscapeOrganizerCallback read running, holder and extra).
    @JvmField
    var running = false

    @JvmField
    var owner: Any? = null

    @JvmField
    var extra: Any? = null

    @JvmField
    var dataBuffer: Any? = null

    @JvmField
    var holder: Any? = null

    @JvmField
    var payload: Any? = null

    @JvmField
    var observer: Any? = null

    @JvmField
    var weightPointsBuffer: Any? = null

    // The import role's callbacks and saved uri, as LandscapeOrganizerViewModel sets them:
    // listener = toast, state = category updated, the storage permission wizard, and the uri of
    // a landscape waiting for the storage folder.
    @JvmField
    var listener: Any? = null

    @JvmField
    var state: Any? = null

    @JvmField
    var onShowStoragePermissionWizard: Any? = null

    @JvmField
    var importedUri: String? = null

    // The holiday role's second character name (MenController.updateHoliday: "claus" after a
    // first "moroz"); null while only one character walks.
    @JvmField
    var secondName: String? = null

    // The holiday role's owner is the street's MenController (MenController.updateHoliday builds it
    // with this): its street-people factory, street life, streets and placements. The characters
    // are street gentlemen dressed by state (SantaAppearance dresses its GentlemanActor as Moroz or
    // Claus by STATE_MOROZ/STATE_CLAUS), with their own tap reactions ("moroz-01".."moroz-03").
    fun createCharacter(index: Int): GentlemanActor {
        val controller = owner as MenController
        val factory = controller.dispatcher
        var name = "moroz"
        val character = factory.createCharacter("moroz") as GentlemanActor
        character.toDisposeOnExit = false
        if (((dataBuffer as String?) == "moroz") == (index == 0)) {
            character.state = GentlemanActor.STATE_MOROZ
        } else {
            character.state = GentlemanActor.STATE_CLAUS
            name = "claus"
        }
        val names = ArrayList<String>()
        var i = 0
        while (i < 3) {
            i++
            val suffix = NumberText.format(i)
            names.add("$name-$suffix")
        }
        character.reactionAnimations = names.toTypedArray()
        controller.streetLife.addActor(character)
        character.spawn()
        character.onExit.add(weightPointsBuffer as ActorRemovalListener)
        return character
    }

    // scope: the scrolling logic's nested scroll scope (Compose's NestedScrollScope, the tree's
    // EdgeStretchHandler), which scrolls through its own ScrollingLogic.
    fun scrollBy(scope: EdgeStretchHandler, delta: Float): Float {
        val scrollingLogic = owner as ScrollingLogic
        val offset = scrollingLogic.floatToOffset(scrollingLogic.reverseIfNeeded(delta))
        val target = scope.state
        return scrollingLogic.offsetToFloat(
            scrollingLogic.reverseOffsetIfNeeded(target.dispatchScroll(target.scrollScope, offset, 1))
        )
    }

    suspend fun dispatchWheelScroll(
        scrollingLogic: ScrollingLogic,
        scrollDelta: MouseWheelScrollDelta,
        threshold: Float,
        maxSpeed: Float
    ) {
        val latestDelta = ValueHolder3()
        latestDelta.value = scrollDelta
        trackVelocity(scrollDelta)
        val pending = drainDeltas(dataBuffer as kotlinx.coroutines.channels.Channel<MouseWheelScrollDelta>)
        if (pending != null) {
            trackVelocity(pending)
            latestDelta.value = (latestDelta.value as MouseWheelScrollDelta).merge(pending)
        }
        val remainingDelta = FloatHolder()
        remainingDelta.value =
            scrollingLogic.offsetToFloat(scrollingLogic.reverseOffsetIfNeeded((latestDelta.value as MouseWheelScrollDelta).value))
        if (JsonUtils.isNegligible(remainingDelta.value)) {
            return
        }
        val animationState = ValueHolder3()
        animationState.value = androidx.compose.animation.core.AnimationState(0.0f)
        val block = WheelScrollBlock(remainingDelta, animationState, latestDelta, threshold, this, maxSpeed, scrollingLogic, null)
        runScrolling(scrollingLogic, block)

        val trackers = weightPointsBuffer as VelocityTrackerPair
        // The velocity packs like the offsets (x in the high 32 bits, y in the low 32 bits).
        var velocity = ScrollingLogic.pack(
            trackers.xTracker.calculateVelocity(Float.MAX_VALUE),
            trackers.yTracker.calculateVelocity(Float.MAX_VALUE)
        )
        if (velocity == 0L) {
            // No tracked velocity: derive one from the leftover delta, capped by maxSpeed
            val speed = Math.min(Math.abs(remainingDelta.value) / 100.0f, maxSpeed)
            val scaled = scrollingLogic.reverseIfNeeded(Math.signum(remainingDelta.value)) * speed * 1000.0f
            velocity = if (scaled == 0.0f) {
                0L
            } else if (scrollingLogic.orientation == Orientation.Horizontal) {
                ScrollingLogic.pack(scaled, 0.0f)
            } else {
                ScrollingLogic.pack(0.0f, scaled)
            }
        }
        (payload as suspend (PackedVector2) -> Unit).invoke(PackedVector2(velocity))
    }

    fun placeCharacter(character: GentlemanActor) {
        val controller = owner as MenController
        var spot = controller.randomStreet()
        if (DebugFlags.forceFirstSpot) {
            val scene = controller.streetLife
            spot = scene.getRoads().get(((scene.getManStreetIndices() as ArrayList<*>)[0] as Number).toInt()) as RoadSegment
        }
        character.setTarget(controller.createPlacement(spot))
        // The street walk that takes the character along its street and off it (RoadsideSpawner's
        // walker script: its exit is what ActorRemovalListener kind 0 hears).
        character.runScript(CarriageScript(character, spot))
    }

    fun getOnProgressViewStateChanged(): Callback2 {
        val listener = holder as Callback2?
        if (listener == null) {
            throw UninitializedPropertyAccessException(
                "lateinit property onProgressViewStateChanged has not been initialized"
            )
        }
        return listener
    }

    fun importLandscape(path: String) {
        ArrayUtil.assertMainThread()
        val task: Task = LandscapeImportTask(path)
        val onFinishSignal = task.onFinishSignal
        val handler = ActionDispatcher5(task, 15, this, task)
        onFinishSignal.add(EventDispatcher2(handler, 20))
        task.start()
    }

    fun importLandscapesFromUri(uri: String) {
        p(TAG, "importLandscapesFromUri: \$:")

        ArrayUtil.assertMainThread()
        ArrayUtil.assertMainThread()
        if (running) {
            p(TAG, "importLandscapesFromUri: already running")
            return
        }
        check((weightPointsBuffer as ImportLandscapesTask?) == null)

        ArrayUtil.assertMainThread()
        check(!running)
        ArrayUtil.assertMainThread()
        running = true

        val listener = getOnProgressViewStateChanged()
        val state = ViewStateBase(true, LocaleManager.translate("Please wait..."))
        state.blocking = true
        listener.invoke(state)

        val task: Task = ImportLandscapesTask(uri)
        val onFinishSignal = task.onFinishSignal
        val handler = DispatchCallback(22, this, task)
        onFinishSignal.addOnce(EventDispatcher2(handler, 20))
        task.start()
        weightPointsBuffer = task
    }

    fun handleScrollEvent(event: androidx.compose.ui.input.pointer.PointerEvent): Boolean {
        val config = extra as Provider
        val density = holder as UnitConverter
        val viewConfiguration = config.target as ViewConfiguration
        val sdk = Build.VERSION.SDK_INT
        val verticalFactor = -(if (sdk > 26) AndroidCompat.getVerticalScrollFactor(viewConfiguration) else density.fromDp(64.0f))
        val horizontalFactor = -(if (sdk > 26) AndroidCompat.getHorizontalScrollFactor(viewConfiguration) else density.fromDp(64.0f))
        val changes = event.changes
        var sum = PackedOffset(0L)
        val size = changes.size
        var canScroll = false
        var index = 0
        var packed = 0L
        while (true) {
            packed = sum.packedValue
            if (index >= size) {
                break
            }
            sum = PackedOffset(PackedOffset.plus(packed, changes[index].scrollDelta.packedValue))
            index++
        }
        // x sits in the high 32 bits and y in the low 32 bits, each as raw float bits
        val x = Float.fromBits((packed shr 32).toInt()) * horizontalFactor
        val y = Float.fromBits((packed and 0xffffffffL).toInt()) * verticalFactor
        val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        val scrollingLogic = owner as ScrollingLogic
        val axisDelta = scrollingLogic.offsetToFloat(scrollingLogic.reverseOffsetIfNeeded(offset))
        if (axisDelta != 0.0f) {
            val state = scrollingLogic.scrollableState
            canScroll = if (axisDelta > 0.0f) state.canScrollForward else state.canScrollBackward
        }
        if (canScroll) {
            val first = event.changes.first()
            return (dataBuffer as kotlinx.coroutines.channels.Channel<MouseWheelScrollDelta>).trySend(MouseWheelScrollDelta(offset, first.uptimeMillis, false)).isSuccess
        }
        return running
    }

    @Throws(IOException::class)
    fun openAssetStream(path: String, manager: AssetManager): FileInputStream? {
        return try {
            manager.openFd(path).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            if (message != null && message.contains("compressed")) {
                (extra as androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback).onDiagnosticReceived(
                    androidx.profileinstaller.ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED, null)
            }
            null
        }
    }

    fun postResult(code: Int, data: Serializable?) {
        // DeviceProfileWriter.result: the diagnostics callback hears the result on the executor.
        (owner as Executor).execute(Runnable {
            (extra as androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback).onResultReceived(code, data)
        })
    }

    fun trackVelocity(delta: MouseWheelScrollDelta) {
        val trackers = weightPointsBuffer as VelocityTrackerPair
        val timeMillis = delta.timeMillis
        val value = delta.value
        trackers.xTracker.addDataPoint(timeMillis, Float.fromBits((value shr 32).toInt()))
        trackers.yTracker.addDataPoint(timeMillis, Float.fromBits((value and 0xffffffffL).toInt()))
    }

    fun applyDepthColor(sprite: GroupActor) {
        val pseudoZ = sprite.pseudoZ
        val view = owner as LandscapeView2
        val ratio = pseudoZ / view.requireOverlay().focalLength
        val light = view.getContext()
        val matrix = extra as FloatArray
        LandscapeContext.applyLight(light, matrix, ratio, null, 12)
        sprite.setColorTransform(matrix)
    }

    suspend fun runScrolling(scrollingLogic: ScrollingLogic, block: WheelScrollBlock) {
        running = true
        // Compose's userScroll: the scrollable's user-input scroll with the logic's nested scroll
        // scope, run in a supervisorScope so that cancellations from scrolls with
        // a higher MutatePriority are ignored.
        kotlinx.coroutines.supervisorScope {
            scrollingLogic.scrollableState.scroll(androidx.compose.foundation.MutatePriority.UserInput) {
                scrollingLogic.scrollScope = this
                block.invoke(EdgeStretchHandler(scrollingLogic))
            }
        }
        running = false
    }

    override fun toString(): String {
        return when (kind) {
            5 -> {
                val data = extra as ByteArray?
                val hasData = data != null && data.size != 0
                val request = payload as RequestInfo?
                val success = running
                "$request, success=$success, hasData=$hasData"
            }
            else -> super.toString()
        }
    }

    constructor(manager: AssetManager, executor: Executor, diagnostics: androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback, apkName: String, file: File) {
        kind = 1
        running = false
        owner = executor
        extra = diagnostics
        dataBuffer = apkName
        holder = file
        // Pick the profile version matching the running API level; none below 24
        val sdk = Build.VERSION.SDK_INT
        var version: ByteArray? = null
        if (sdk >= 24) {
            if (sdk >= 31) {
                version = ProfileVersions.FOR_API_31
            } else {
                when (sdk) {
                    24, 25 -> version = ProfileVersions.FOR_API_24
                    26 -> version = ProfileVersions.FOR_API_26
                    27 -> version = ProfileVersions.FOR_API_27
                    28, 29, 30 -> version = ProfileVersions.FOR_API_28
                    else -> {
                    }
                }
            }
        }
        payload = version
    }

    constructor(request: RequestInfo, sink: ResponseSink, source: ResultSource, name: String) {
        kind = 5
        holder = request
        observer = sink
        weightPointsBuffer = source
        dataBuffer = name
        owner = CompletionFlag(false)
        payload = request
    }

    constructor(controller: MenController) {
        kind = 0
        owner = controller
        val listener = ActorRemovalListener(this, 1)
        extra = listener
        payload = arrayOfNulls<GentlemanActor>(2)
        val timer = RsTimer(1000L, 1)
        holder = timer
        timer.onTick.add(listener)
        weightPointsBuffer = ActorRemovalListener(this, 0)
    }

    // StreetLife's street particles (it passes its LandscapeView2). The listeners are
    // ParticleFadeListener's two kinds: 0 recolours on a context change whose WeatherChangeFlags say
    // the light changed, 1 fades the particles on each tick.
    constructor(view: LandscapeView2) {
        kind = 4
        owner = view
        extra = Constants2.createColorArray(0.0f, 3)
        payload = ArrayList<Any?>()
        holder = ArrayList<Any?>()
        dataBuffer = ArrayList<Any?>()
        val listener = ParticleFadeListener(this, 0)
        observer = listener
        view.getContext().onChange.add(listener)
        weightPointsBuffer = ParticleFadeListener(this, 1)
    }

    constructor(scrollingLogic: ScrollingLogic, config: Provider, onScrollStopped: suspend (PackedVector2) -> Unit, density: UnitConverter) {
        kind = 3
        owner = scrollingLogic
        extra = config
        payload = onScrollStopped
        holder = density
        // An unlimited channel of wheel deltas (Channel.UNLIMITED is Int.MAX_VALUE).
        dataBuffer = kotlinx.coroutines.channels.Channel<MouseWheelScrollDelta>(kotlinx.coroutines.channels.Channel.UNLIMITED)
        weightPointsBuffer = VelocityTrackerPair(16)
    }

    constructor() {
        kind = 2
    }
}
