@file:JvmName("AppUtilsKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Binder
import android.os.ConditionVariable
import android.os.Parcelable
import android.text.TextPaint
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import android.view.KeyEvent

import androidx.compose.ui.Modifier

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

import kotlin.UninitializedPropertyAccessException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.DispatchException
import kotlinx.serialization.json.JsonObject

import rs.core.log

import yo.alarm.AlarmContentProvider

import androidx.appcompat.widget.ResourceManagerInternal as DrawableLoader
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollingLogic as ScrollHandler
import androidx.compose.ui.graphics.Shape as ShapeSpec
import androidx.compose.ui.semantics.SemanticsNode as UiNode
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat as NodeInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat as ItemInfo
import unnamed.ActionSink as GroupWriter
import unnamed.CommenterInfo as Commenter
import unnamed.ComposedModifiers.composed as FactoryModifier
import unnamed.DispatchFunction as FoldOperation
import unnamed.EmptyList as EmptyListObject
import unnamed.EmptyMap as EmptyMapObject
import unnamed.StringConcat as TextJoiner
import unnamed.MutableStateFlowImpl as ValueFlow
import androidx.compose.ui.semantics.Role as AccessRole
import androidx.compose.runtime.CompositionContext as RenderBackend
import androidx.compose.foundation.interaction.MutableInteractionSource as EventChannel
import androidx.compose.foundation.Indication as ControllerFactory
import androidx.compose.foundation.IndicationNodeFactory as ValueLookup
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt
import kotlin.Result
import kotlinx.coroutines.CompletedExceptionally as FailedResult

// The shared graphics-layer scope (the tree's Compose LayerScope) that BlockGraphicsLayerModifier
// makes on first use and resets before each block.
@JvmField
var instance: LayerScope? = null

@JvmField
val prefKeys = arrayOf(
    "temperature", "wind_speed", "pressure", "pressureLevel", "distance", "rain_rate",
)

@JvmField
val prefLabels = arrayOf(
    "Temperature",
    "Wind speed:",
    "Pressure",
    "Display pressure for",
    "Distance",
    "Rain/Snow rate",
)

@JvmField
val sentinel = Providers()

/**
 * Seven classes that isSupportedValue tests with isInstance; its loop runs over indices 0 to 6 by
 * a literal bound, so adding or removing a class here needs that bound changed with it.
 */
@JvmField
val parcelableTypes = arrayOf<Class<*>>(
    Serializable::class.java,
    Parcelable::class.java,
    String::class.java,
    SparseArray::class.java,
    Binder::class.java,
    Size::class.java,
    SizeF::class.java,
)

@JvmField
val defaultFlags = BoolValue(false)

@JvmField
val zoomScales = floatArrayOf(
    1000.0f, 1000.0f, 1000.0f, 1000.0f, 1500.0f, 4000.0f, 7000.0f, 10000.0f,
)

@JvmField
val emptyStackTrace = emptyArray<StackTraceElement>()

/**
 * RectangleShape, the fallback for createSizedModifier and withDefaultStyle when no shape is
 * passed, the shape is null or the mask's 0x800 bit is set.
 */
@JvmField
val defaultSpec: ShapeSpec = androidx.compose.ui.graphics.RectangleShape

@JvmField
val defaultPool = ObjectPool(24)

@JvmField
val emptyHolder = IdentityFontScaleConverter()

@JvmField
val ioLauncher = ContextKeyElement(1)

@JvmField
val queueHolder = UnitDensity()

@JvmField
val noneState = Token("NONE", 9)

@JvmField
val pendingState = Token("PENDING", 9)

/**
 * Laid out as 54 rows of four doubles, 216 values in all.
 */
@JvmField
val cityCoordinates = doubleArrayOf(
    72.85, 32.75, 0.8, 0.8,
    82.05, 33.95, 0.8, 0.8,
    67.30, 37.35, 0.8, 0.8,
    74.90, 41.25, 0.8, 0.8,
    78.45, 38.70, 0.8, 0.8,
    79.90, 42.50, 0.8, 0.8,
    81.40, 42.50, 0.8, 0.8,
    82.85, 42.50, 0.8, 0.8,
    88.35, 35.05, 0.8, 0.8,
    88.05, 38.50, 0.8, 0.8,
    88.15, 40.45, 0.8, 0.8,
    91.10, 40.55, 0.8, 0.8,
    95.10, 41.70, 0.8, 0.8,
    100.85, 36.40, 0.8, 0.8,
    106.10, 34.50, 0.8, 0.8,
    109.95, 34.00, 0.8, 0.8,
    112.50, 33.20, 0.8, 0.8,
    117.90, 28.40, 0.8, 0.8,
    117.15, 32.85, 0.8, 0.8,
    123.45, 31.30, 0.8, 0.8,
    126.80, 30.60, 0.8, 0.8,
    112.55, 42.00, 0.8, 0.8,
    112.15, 38.05, 0.8, 0.8,
    124.10, 38.05, 0.8, 0.8,
    127.90, 40.00, 0.8, 0.8,
    135.70, 35.35, 0.8, 0.8,
    137.80, 35.90, 0.8, 0.8,
    133.20, 44.60, 0.8, 0.8,
    135.40, 44.70, 0.8, 0.8,
    138.30, 45.60, 0.8, 0.8,
    146.45, 42.30, 0.8, 0.8,
    139.15, 28.20, 0.8, 0.8,
    146.65, 29.25, 0.8, 0.8,
    150.45, 31.40, 0.8, 0.8,
    152.35, 31.40, 0.8, 0.8,
    151.50, 34.70, 0.8, 0.8,
    160.75, 24.75, 1.5, 2.5,
    165.05, 24.80, 0.8, 2.5,
    167.20, 34.00, 0.8, 0.8,
    170.00, 34.10, 0.8, 0.8,
    186.55, 34.05, 0.8, 0.8,
    193.75, 39.45, 0.8, 0.8,
    195.95, 38.85, 0.8, 0.8,
    202.00, 32.95, 0.8, 0.8,
    203.70, 40.15, 0.8, 0.8,
    218.40, 33.90, 0.8, 0.8,
    219.95, 33.90, 0.8, 0.8,
    221.55, 33.90, 0.8, 0.8,
    233.75, 34.35, 0.8, 0.8,
    235.15, 34.30, 0.8, 0.8,
    246.10, 45.20, 0.8, 0.8,
    249.00, 43.85, 0.8, 0.8,
    262.65, 46.60, 0.8, 0.8,
    259.60, 31.90, 0.8, 0.8,
)

/**
 * The four floats and the shape reach LayerElement by position, with a centre origin, false in the
 * seventh slot and DefaultTimes.DefaultMin twice. withDefaultStyle builds the same element with
 * identity values and true in that slot. The mask overload below feeds alpha and shadow elevation
 * into the third and fourth slots, so only an argument's position counts, not the parameter name
 * here.
 */
public fun createSizedModifier(
    scaleX: Float = 1.0f,
    scaleY: Float = 1.0f,
    scaleZ: Float = 1.0f,
    translationZ: Float = 0.0f,
    spec: ShapeSpec = defaultSpec,
): Modifier =
    LayerElement(
        scaleX,
        scaleY,
        scaleZ,
        translationZ,
        OriginDefaults.CENTER,
        spec,
        false,
        DefaultTimes.DefaultMin,
        DefaultTimes.DefaultMin,
    )

/**
 * createSizedModifier for a shape of the tree's graphics copy, with the Java callers' default
 * mask: a set bit takes that parameter's default (bits 0..2 scaleX, scaleY and alpha; bit 5 the
 * shadow elevation; bit 11 the shape), as SurfaceUtils' shadow and SlideTransitionContent pass it.
 */
public fun createSizedModifier(scaleX: Float, scaleY: Float, alpha: Float, shadowElevation: Float, shape: EventSource?, mask: Int): Modifier =
    createSizedModifier(
        if (mask and 1 != 0) 1.0f else scaleX,
        if (mask and 2 != 0) 1.0f else scaleY,
        if (mask and 4 != 0) 1.0f else alpha,
        if (mask and 0x20 != 0) 0.0f else shadowElevation,
        if (mask and 0x800 != 0 || shape == null) defaultSpec else EventSourceShape(shape),
    )

/**
 * withDefaultStyle (the clip to a shape) for a shape of the tree's graphics copy; bit 11 of the
 * Java callers' mask takes the default shape.
 */
public fun Modifier.withDefaultStyle(shape: EventSource?, mask: Int): Modifier =
    withDefaultStyle(if (mask and 0x800 != 0 || shape == null) defaultSpec else EventSourceShape(shape))

/**
 * Adds a LayerElement whose first three floats are 1 and fourth is 0, so nothing is scaled or
 * faded, and whose seventh argument is true, leaving clipping to spec as its only effect; then()
 * appends it after the receiver's existing modifiers.
 */
public fun Modifier.withDefaultStyle(spec: ShapeSpec = defaultSpec): Modifier {
    return this.then(
        LayerElement(
            1.0f,
            1.0f,
            1.0f,
            0.0f,
            OriginDefaults.CENTER,
            spec,
            true,
            DefaultTimes.DefaultMin,
            DefaultTimes.DefaultMin,
        )
    )
}

/**
 * Each field goes into the slot of the column name paired with it here, and readAlarmValues uses
 * the very same pairs, so writing an alarm and reading the values back restores every field.
 * Booleans are stored as 1 or 0. The row must be at least as long as
 * AlarmContentProvider.ALARM_COLUMNS, which fillCursorWithAlarms ensures by sizing it from that
 * array.
 */
public fun fillAlarmValues(row: Array<Any?>, alarm: ForecastSettings) {
    row[indexOfAlarmColumn("_id")] = alarm.id
    row[indexOfAlarmColumn("hour")] = alarm.sourceId
    row[indexOfAlarmColumn("minutes")] = alarm.refreshCount
    row[indexOfAlarmColumn("daysofweek")] = alarm.retryCount
    row[indexOfAlarmColumn("enabled")] = if (alarm.isEnabled) 1 else 0
    row[indexOfAlarmColumn("vibrate")] = if (alarm.isCached) 1 else 0
    row[indexOfAlarmColumn("delete_after_use")] = if (alarm.isFresh) 1 else 0
    row[indexOfAlarmColumn("label")] = alarm.lastError
    row[indexOfAlarmColumn("ringtone")] = alarm.locationName
}

/**
 * _id is copied only when present, so values without an id leave the alarm's current id untouched.
 * Every other integer column is unboxed with toInt() unchecked, so a missing one, for which
 * getAsInteger gives null, ends in a NullPointerException. Any nonzero flag reads as true, so an
 * enabled value of 2 sets isEnabled.
 */
public fun readAlarmValues(alarm: ForecastSettings, values: ContentValues) {
    if (values.containsKey("_id")) {
        alarm.id = values.getAsLong("_id").toLong()
    }
    alarm.sourceId = values.getAsInteger("hour").toInt()
    alarm.refreshCount = values.getAsInteger("minutes").toInt()
    alarm.retryCount = values.getAsInteger("daysofweek").toInt()
    alarm.isEnabled = values.getAsInteger("enabled").toInt() != 0
    alarm.isCached = values.getAsInteger("vibrate").toInt() != 0
    alarm.isFresh = values.getAsInteger("delete_after_use").toInt() != 0
    alarm.lastError = values.getAsString("label")
    alarm.locationName = values.getAsString("ringtone")
}

/**
 * The column pairs mirror readEventValues exactly, so a write followed by a read restores each
 * field of the instance. enabled is stored as 1 or 0, and the row must be sized to
 * AlarmContentProvider.INSTANCE_COLUMNS.
 */
public fun fillEventValues(row: Array<Any?>, alarmInstance: AlarmInstance) {
    row[indexOfEventColumn("_id")] = alarmInstance.instanceId
    row[indexOfEventColumn("year")] = alarmInstance.hour
    row[indexOfEventColumn("month")] = alarmInstance.minute
    row[indexOfEventColumn("day")] = alarmInstance.dayOfWeek
    row[indexOfEventColumn("hour")] = alarmInstance.month
    row[indexOfEventColumn("minutes")] = alarmInstance.year
    row[indexOfEventColumn("label")] = alarmInstance.tag
    row[indexOfEventColumn("vibrate")] = if (alarmInstance.enabled) 1 else 0
    row[indexOfEventColumn("ringtone")] = alarmInstance.label
    row[indexOfEventColumn("alarm_state")] = alarmInstance.flags
    row[indexOfEventColumn("alarm_id")] = alarmInstance.alarmId
}

/**
 * As in readAlarmValues, only _id is optional: the integer columns and alarm_id are unboxed
 * unchecked, so each must be present. label and ringtone may be missing, and getAsString then
 * gives null for tag and label.
 */
public fun readEventValues(alarmInstance: AlarmInstance, values: ContentValues) {
    if (values.containsKey("_id")) {
        alarmInstance.instanceId = values.getAsLong("_id").toLong()
    }
    alarmInstance.hour = values.getAsInteger("year").toInt()
    alarmInstance.minute = values.getAsInteger("month").toInt()
    alarmInstance.dayOfWeek = values.getAsInteger("day").toInt()
    alarmInstance.month = values.getAsInteger("hour").toInt()
    alarmInstance.year = values.getAsInteger("minutes").toInt()
    alarmInstance.enabled = values.getAsInteger("vibrate").toInt() != 0
    alarmInstance.tag = values.getAsString("label")
    alarmInstance.label = values.getAsString("ringtone")
    alarmInstance.flags = values.getAsInteger("alarm_state").toInt()
    alarmInstance.alarmId = values.getAsLong("alarm_id").toLong()
}

/**
 * The holder starts at -1, so an action that stores nothing is treated as a failure. runBlocking
 * posts AlarmAddAction and waits, so the holder is read only after the action has run. Any id of 0
 * or less goes to Preconditions2.fail("Check failed."), and 0L comes back only if that call
 * returns.
 */
public fun insertRow(values: ContentValues): Long {
    val blockingCoroutine = PreloadConfig()
    blockingCoroutine.value = -1L
    runBlocking(AlarmAddAction(values, blockingCoroutine, 1))
    val rowId = blockingCoroutine.value
    if (rowId > 0) {
        return rowId
    }
    Preconditions2.fail("Check failed.")
    return 0L
}

/**
 * Rows follow the key iteration order of typeZeroAlarm.records, and a key whose value is null is
 * skipped. Each remaining alarm gets its own array sized to ALARM_COLUMNS before fillAlarmValues
 * writes it. An empty map still logs a count of 0 and leaves the cursor without rows.
 */
public fun fillCursorWithAlarms(cursor: MatrixCursor) {
    val alarms = AlarmClockSettings.typeZeroAlarm.records
    AlarmContentProvider.log("getAlarms: record count=%d", alarms.size)
    if (alarms.isEmpty()) return

    for (key in alarms.keys) {
        val alarm = alarms[key] as ForecastSettings? ?: continue
        val row = arrayOfNulls<Any>(AlarmContentProvider.ALARM_COLUMNS.size)
        fillAlarmValues(row, alarm)
        cursor.addRow(row)
    }
}

/**
 * The key code is first turned into a key through JsonErrors.keyOf and then compared with the four
 * direction keys only, so every other key gives false.
 */
public fun KeyEvent.isNavigationKey(): Boolean {
    val key = JsonErrors.keyOf(keyCode)
    return Keys.same(key, Keys.DirectionUp)
        || Keys.same(key, Keys.DirectionDown)
        || Keys.same(key, Keys.DirectionLeft)
        || Keys.same(key, Keys.DirectionRight)
}

/**
 * The scope's context is merged with context by JsonErrors.newCoroutineContext. A LAZY start gets
 * a LazyLaunchedJob and any other mode a LaunchedJob built with true. start() then receives the
 * job twice: once as the job to start and once as the second argument alongside block.
 */
public fun NpSource.launchCoroutine(
    context: CoroutineContext = EmptyContext.INSTANCE,
    start: StartMode = StartMode.DEFAULT,
    block: BinaryFunction,
): LaunchedJob {
    val newContext = JsonErrors.newCoroutineContext(this, context)
    val coroutineContext: LaunchedJob =
        if (start == StartMode.LAZY) LazyLaunchedJob(newContext, block) else LaunchedJob(newContext, true)
    coroutineContext.start(start, coroutineContext, block)
    return coroutineContext
}

/**
 * launchCoroutine as the compiled Java callers call it (Kotlin's $default form, for any scope):
 * bit 0 of defaults, or a null context, leaves the context out; the start mode is the default one.
 */
public fun launchCoroutine(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, block: BinaryFunction, defaults: Int): LaunchedJob {
    // A null context and bit 0 of defaults both give EmptyContext.INSTANCE, so defaults = 1
    // ignores a passed context. There is no start parameter, so the job is always a non-lazy
    // LaunchedJob started with StartMode.DEFAULT.
    val newContext = JsonErrors.newCoroutineContext(scope, if (context == null || defaults and 1 != 0) EmptyContext.INSTANCE else context)
    val job = LaunchedJob(newContext, true)
    job.start(StartMode.DEFAULT, job, block)
    return job
}

public fun Modifier.withFunction(
    function: Function3<*, *, *, *>,
): Modifier =
    this.then(FactoryModifier(function))

/**
 * Each case is a single power of two, so the argument must carry exactly one bit. A combination
 * such as 16 and 256 together, 272, matches no case and returns "Unknown", the only result not
 * passed through LocaleManager.translate.
 */
public fun actionLabel(i: Int): String {
    return when (i) {
        65536 -> LocaleManager.translate("Pan and Crop")
        16777216 -> LocaleManager.translate("Sky edge")
        268435456 -> LocaleManager.translate("Erase the sky")
        2 -> LocaleManager.translate("Surprises")
        16 -> LocaleManager.translate("Share")
        256 -> LocaleManager.translate("Comments")
        4096 -> LocaleManager.translate("Delete")
        1 -> LocaleManager.translate("Properties")
        1048576 -> LocaleManager.translate("Horizon Level")
        else -> "Unknown"
    }
}

public fun runBlocking(action: Action) {
    // Starts closed, so block() below holds the calling thread until the posted lambda calls
    // open(). This must not be called on the thread that runs work posted to EngineLocator.main(),
    // since that thread would then wait for work only it can run.
    val variable = ConditionVariable()
    // only read; the value is not used
    ClockSettings.state
    // As in SwitchTask2's case 1, the barrier opens only after the action returns.
    EngineLocator.main().post(NoArgAction {
        action.invoke()
        variable.open()
        UnitValue
    })
    variable.block()
}

/**
 * The buffer starts at the larger of 8192 and available(), so a stream that reports its length up
 * front is copied without regrowing. Reading goes on in 8192-byte chunks until read returns -1,
 * and a read of 0 simply loops. For 20000 bytes with available() of 0, the chunks are 8192, 8192
 * and 3616. The stream is left open.
 */
public fun InputStream.readAllBytes(): ByteArray {
    val output = ByteArrayOutputStream(Math.max(8192, available()))
    val buffer = ByteArray(8192)
    var n = read(buffer)
    while (n >= 0) {
        output.write(buffer, 0, n)
        n = read(buffer)
    }
    return output.toByteArray()
}

/**
 * coroutineScope suspends until the CoroutineTask and every child it starts have finished. A
 * LightCancellationException from them returns normally, while any other exception reaches the
 * caller.
 */
public suspend fun invokeWithCoroutine(action: Action, block: BinaryFunction) {
    try {
        kotlinx.coroutines.coroutineScope(CoroutineTask(action, block, null, 2) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
    } catch (e: LightCancellationException) {
        // this cancellation ends the call without an error
    }
}

/**
 * An angle of exactly 0 returns the receiver untouched. Any other angle, even 360, goes through
 * createBitmap with filtering off. For 90 or 270 the result swaps width and height, so 400x300
 * becomes 300x400.
 */
public fun Bitmap.rotateBitmap2(i: Int): Bitmap? {
    if (i == 0) return this
    val matrix = Matrix()
    matrix.setRotate(i.toFloat())

    var rotatedBitmap: Bitmap? = Bitmap.createBitmap(
        this,
        0,
        0,
        this.width,
        this.height,
        matrix,
        false,
    )
    log("rotateBitmap(), before recycle(), availableMb=" + AppContainer.availableMemoryMb() + ", width=" + this.width + ", height=" + this.height)
    // createBitmap may hand back the source itself, and recycling it would destroy the result, so
    // the receiver is recycled only when a different bitmap came back. After a real rotation,
    // callers must no longer draw the receiver.
    if (rotatedBitmap != this) {
        recycle()
    }
    log("rotateBitmap(), after recycle(), availableMb=" + AppContainer.availableMemoryMb())

    // A recycled result is reported and turned into null, so callers must handle a null return as
    // well as the unchanged receiver for 0.
    if (rotatedBitmap!!.isRecycled) {
        // only read; the value is not used
        Registry.sharedInstance
        ErrorReporter.report("rotateBitmap: result is recycled!")
        rotatedBitmap = null
    }
    return rotatedBitmap
}

// Drops every frame up to and including the last one whose class is s.
public fun trimStackTrace(e: RuntimeException, s: String) {
    val stackTrace = e.stackTrace
    val length = stackTrace.size
    // Stays -1 when s never appears, so copyOfRange(0, length) keeps the full trace. The loop runs
    // to the end to find the last match: with classes [s, s, Caller], last becomes 1 and the trace
    // then starts at Caller.
    var last = -1
    for (index in 0 until length) {
        if (s == stackTrace[index].className) {
            last = index
        }
    }
    e.stackTrace = stackTrace.copyOfRange(last + 1, length)
}

/**
 * Suspends while handler.scroll runs ScrollBlock at default priority. The block leaves a float in
 * holder, which the handler's own toOffset turns into an Offset, and its packed bits are then
 * rewrapped as a PackedOffset.
 */
public suspend fun awaitSize(handler: ScrollHandler, amount: Long): PackedOffset {
    val holder = FloatHolder()
    handler.scroll(
        MutatePriority.Default,
        ScrollBlock(handler, amount, holder, null, 1),
    )
    val h1 = with(handler) { holder.value.toOffset() }
    return PackedOffset(h1.packedValue)
}

/**
 * NaN leaves the paint's alpha as it was. Other values are clamped to 0..1 and scaled to 0..255
 * with rounding, so 0.5 gives 127.5 and then 128, and -3 gives 0.
 */
public fun setAlphaFraction(paint: TextPaint, f: Float) {
    if (java.lang.Float.isNaN(f)) return
    val clamped = if (f < 0.0f) 0.0f else (if (f > 1.0f) 1.0f else f)
    paint.alpha = Math.round(clamped * 255.0f)
}

/**
 * Sets collection item info only for a node that lacks ITEM_INFO and carries SELECTED, and whose
 * parent has COLLECTION_INFO but no COLLECTION_OVERRIDE. Any other node without ITEM_INFO gets
 * nothing set. A node that has ITEM_INFO goes to AssertUtils.fail().
 */
public fun sendScrollIndices(info: NodeInfo, nt: UiNode) {
    val itemInfo = nt.config.props.get(NodeProperties.ITEM_INFO)
    if (itemInfo == null) {
        val parent = nt.parent
        if (parent != null) {
            val collectionInfo = parent.config.props.get(NodeProperties.COLLECTION_INFO)
            if (collectionInfo != null) {
                val override = parent.config.props.get(NodeProperties.COLLECTION_OVERRIDE)
                if (override == null && nt.config.props.contains(NodeProperties.SELECTED)) {
                    val outList = ArrayList<UiNode>()
                    val siblings = parent.replacedChildren
                    val size = siblings.size
                    var g = 0
                    // g counts only the parent's children that carry SELECTED and have a lower
                    // placeOrder than this node; list position plays no part. For three selectable
                    // tabs where this node was placed last, g is 2.
                    for (i in 0 until size) {
                        val semanticsNode = siblings[i]
                        if (semanticsNode.config.props.contains(NodeProperties.SELECTED)) {
                            outList.add(semanticsNode)
                            if (semanticsNode.layoutNode.placeOrder < nt.layoutNode.placeOrder) {
                                g += 1
                            }
                        }
                    }
                    if (!outList.isEmpty()) {
                        // CollectionItemInfoCompat.obtain takes row index, row span, column index,
                        // column span, heading and selected. A horizontal spread therefore puts g
                        // in the column index with row 0, and a vertical one puts g in the row
                        // index with column 0. A missing SELECTED value is passed as false.
                        val isHorizontalList = isHorizontallySpread(outList)
                        val memo = if (isHorizontalList) 0 else g
                        val m = if (isHorizontalList) g else 0
                        val q = nt.config.props.get(NodeProperties.SELECTED)
                        info.setCollectionItemInfo(
                            ItemInfo.obtain(
                                memo,
                                1,
                                m,
                                1,
                                false,
                                (q ?: java.lang.Boolean.FALSE) as Boolean,
                            )
                        )
                    }
                }
            }
        }
        return
    }
    AssertUtils.fail()
}

public fun reifiedPlaceholder() {
    throw UnsupportedOperationException(
        "This function has a reified type parameter and thus can only be inlined" +
            " at compilation time, not called directly.",
    )
}

/**
 * The trace captured here is cut after the last frame of unnamed.AppUtilsKt, the name this file's
 * JvmName gives, so this function and the wrappers below drop out and the trace begins at the code
 * that read the property. Renaming the file's JVM class or package without changing this string
 * would leave those frames in.
 */
public fun throwUninitialized(s: String) {
    val uninitializedPropertyAccessException = UninitializedPropertyAccessException(
        CommonUtils.joinStrings("lateinit property ", s, " has not been initialized"),
    )
    trimStackTrace(uninitializedPropertyAccessException, "unnamed.AppUtilsKt")
    throw uninitializedPropertyAccessException
}

/**
 * Its own frame is in AppUtilsKt too, so trimStackTrace removes it together with the frame of
 * throwUninitialized.
 */
public fun throwUninitializedProperty(s: String) {
    throwUninitialized(s)
}

public fun throwUninitializedPropertyAccessException(s: String) {
    throwUninitialized(s)
}

/**
 * == gives true for two nulls and false when exactly one side is null; otherwise it calls
 * first.equals(second).
 */
public fun areEqual(first: Any?, second: Any?): Boolean = first == second

public fun compare(first: Int, second: Int): Int = compareInts(first, second)

public fun compare(first: Long, second: Long): Int = compareLongs(first, second)

/**
 * Zero elements give the shared EmptyList instance and one element a singletonList. Larger lists
 * are first copied into a new ArrayList, so later changes to the receiver do not show through the
 * returned view.
 */
public fun List<*>.unmodifiableListOf(): List<*> =
    when (size) {
        0 -> EmptyListObject.INSTANCE
        1 -> Collections.singletonList(CollectionUtils.firstOfList(this))
        else -> Collections.unmodifiableList(ArrayList(this))
    }

/**
 * A single entry becomes a singletonMap of its key and value. Larger maps are copied into a
 * LinkedHashMap, which keeps the receiver's iteration order.
 */
public fun Map<*, *>.unmodifiableMapOf(): Map<*, *> =
    when (size) {
        0 -> EmptyMapObject.INSTANCE
        1 -> {
            val entry = CollectionUtils.firstOf(entries) as Map.Entry<*, *>
            Collections.singletonMap(entry.key, entry.value)
        }
        else -> Collections.unmodifiableMap(LinkedHashMap(this))
    }

/**
 * Walks from group up through each parent to the root, adding one entry per group: its key, its
 * object key (or SharedConstants.instance when it has none), its source info and a location. The
 * starting group gets startLocation, and each ancestor gets the anchor of the child visited before
 * it. For group 7 inside 3 inside 0, the entries are 7 with startLocation, 3 with anchor(7) and 0
 * with anchor(3), innermost first. The loop ends once parentOf gives a negative index.
 */
public fun debertSerializer(
    reader: GroupReader,
    group: Int,
    startLocation: Int?,
): ArrayList<*> {
    var idx = group
    var layoutInfo: Any? = startLocation
    val u8: TraceCollector = TraceCollector(reader)
    var parent = reader.parentOf(idx)
    var jt = reader.anchorAt(idx)
    while (idx >= 0) {
        val uVar = if (reader.hasObjectKey(idx)) {
            reader.objectKeyOf(reader.groups, idx)
        } else {
            SharedConstants.instance
        }
        u8.add(reader.keyAt(idx), uVar, reader.table.sourceInfoAt(idx), layoutInfo)
        if (parent >= 0) {
            val parentAnchor = reader.anchorAt(parent)
            val grandParent = reader.parentOf(parent)
            layoutInfo = jt
            jt = parentAnchor
            idx = parent
            parent = grandParent
            continue
        }
        idx = parent
        layoutInfo = jt
    }
    return u8.items as ArrayList<*>
}

/**
 * Always throws. For s = "Bitmap" the message is "Unsupported type: Bitmap. If you wish to display
 * this Bitmap, use androidx.compose.foundation.Image."
 */
public fun throwUnsupportedType(s: String) {
    val hint = CommonUtils.joinStrings(
        "If you wish to display this ",
        s,
        ", use androidx.compose.foundation.Image.",
    )
    throw IllegalArgumentException(TextJoiner.join("Unsupported type: ", s, ". ", hint))
}

/**
 * Chooses one of three ways to run block in a context merged from the caller's and context. An
 * unchanged context runs block at once in a ScopedCoroutine. A different interceptor starts a
 * DispatchingCoroutine through it and may suspend. An unchanged interceptor with other changes
 * runs block at once in an UndispatchedJob, with thread context elements swapped around the start.
 */
public suspend fun withContextOrDispatch(context: CoroutineContext, block: BinaryFunction): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        val parentjk = continuation.context
        // When the fold of context with FoldOperation(3) gives false, the contexts are merged with
        // plus; otherwise JsonErrors.combineContexts merges them.
        val solverContext = if (!(context.fold(java.lang.Boolean.FALSE, FoldOperation(3)) as Boolean)) {
            parentjk.plus(context)
        } else {
            JsonErrors.combineContexts(parentjk, context, false)
        }
        Logger2.ensureActive(solverContext)
        // Identity, not equality, is tested: only when the merge produced the very same context
        // object is block run directly against the caller's continuation.
        if (solverContext === parentjk) {
            val scoped = ScopedCoroutine(continuation, solverContext)
            return@suspendCoroutineUninterceptedOrReturn UndispatchedStarter.startOrReturn(scoped, true, scoped, block)
        }
        // The interceptors are compared with equalsNullSafe, so two equal dispatchers count as the
        // same and take the undispatched path at the end.
        if (!solverContext.get(InterceptorKey.INSTANCE).equalsNullSafe(parentjk.get(InterceptorKey.INSTANCE))) {
            val dispatching = DispatchingCoroutine(continuation, solverContext)
            try {
                DispatchUtils.resumeCancellable(
                    JsonErrors.intercept(JsonErrors.createCoroutine(dispatching, dispatching, block)),
                    Unit,
                )
            } catch (e: Throwable) {
                // A DispatchException is replaced by its cause, so the caller sees the
                // interceptor's own error. The coroutine is resumed with that failure before the
                // cause is rethrown here.
                var cause = e
                if (cause is DispatchException) {
                    cause = cause.cause
                }
                dispatching.resumeWith(Result.failure(cause))
                throw cause
            }
            // decision: 0 = undecided, 1 = suspended here, 2 = already resumed
            while (true) {
                // The block may already have finished while being dispatched, on this thread or
                // another. The compare-and-swap from 0 to 1 settles that race: either this call
                // suspends and the result arrives later through the continuation, or the loop
                // reads 2 and returns the result, or rethrows its cause, without suspending. A
                // failed swap only means the value changed, and the loop reads it again.
                val unsafe = UnsafeAccess.UNSAFE
                val offset = DispatchingCoroutine.DECISION_OFFSET
                val decision = unsafe.getIntVolatile(dispatching, offset)
                if (decision != 0) {
                    if (decision == 2) {
                        val result = AnimatableOps.unboxState(dispatching.resultState())
                        if (result is FailedResult) {
                            throw result.cause
                        }
                        return@suspendCoroutineUninterceptedOrReturn result
                    }
                    Preconditions2.fail("Already suspended")
                    return@suspendCoroutineUninterceptedOrReturn null
                }
                if (unsafe.compareAndSwapInt(dispatching, offset, 0, 1)) {
                    break
                }
            }
            return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
        }
        // Reached when the interceptor is unchanged but other elements differ. updateContext
        // installs the new thread context before block starts, and the finally restores the old
        // values even if starting throws.
        val undispatched = UndispatchedJob(continuation, solverContext)
        val jobContext = undispatched.jobContext
        val oldValue = AnimatableOps.updateContext(jobContext, null)
        try {
            UndispatchedStarter.startOrReturn(undispatched, true, undispatched, block)
        } finally {
            AnimatableOps.restoreContext(jobContext, oldValue)
        }
    }

/**
 * countOrElement's thread context is installed before block runs. A block that is not a compiled
 * coroutine is started through JsonErrors.invokeWrapped. A compiled one is checked for arity 2 and
 * called with value first and the wrapping ContextContinuation second.
 */
public suspend fun withResource(context: CoroutineContext, value: Any?, countOrElement: Any?, block: BinaryFunction): Any? {
    val originalValue = AnimatableOps.updateContext(context, countOrElement)
    // the thread context is restored once the block has completed
    try {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val wrapped = ContextContinuation(continuation, context)
            if (!MathUtils.isCompiledCoroutine(block)) {
                JsonErrors.invokeWrapped(block, value, wrapped)
            } else {
                CommenterJsonMapper.checkArity(2, block)
                block.invoke(value, wrapped)
            }
        }
    } finally {
        // Runs as soon as suspendCoroutineUninterceptedOrReturn returns, which also happens when
        // block first suspends and COROUTINE_SUSPENDED comes back. The old values are therefore
        // put back at that point as well as on completion.
        AnimatableOps.restoreContext(context, originalValue)
    }
}

/**
 * A null receiver is stored as the CommenterJsonMapper.NULL marker, so the flow's value is never
 * null and readers see that marker instead.
 */
public fun Any?.wrapValue(): ValueFlow =
    ValueFlow(if (this == null) CommenterJsonMapper.NULL else this)

public suspend fun sendWithProgress(repository: LandscapeItemRepository, item: Any, progress: Float) {
    val block = ProgressBlock(repository, progress)
    // The repository receives the item, StateMachine.Default and a ProgressBlock holding the
    // repository and progress; this call lasts as long as selectItem does.
    repository.selectItem(item, StateMachine.Default, block)
}

/**
 * Gives the same result as ==: true for two nulls, false when only the receiver is null, and
 * otherwise the receiver's equals.
 */
public fun Any?.equalsNullSafe(other: Any?): Boolean =
    if (this == null) other == null else this == other

/**
 * Has no start mode, so the DeferredJob is always started with StartMode.DEFAULT and is passed
 * both as the job and as start's second argument.
 */
public fun NpSource.launchAsync(
    context: CoroutineContext = EmptyContext.INSTANCE,
    block: BinaryFunction,
): DeferredJob {
    val newContext = JsonErrors.newCoroutineContext(this, context)
    val coroutineContextAsyncCoroutine = DeferredJob(newContext, true)
    coroutineContextAsyncCoroutine.start(StartMode.DEFAULT, coroutineContextAsyncCoroutine, block)
    return coroutineContextAsyncCoroutine
}

/**
 * Performs the same upward walk as debertSerializer, but over a writer; a closed writer or one
 * with no groups gives the shared EmptyList. The parent comes from parentGroup, else from
 * writer.parent, else from the group's recorded parent.
 */
public fun collectSlots(writer: GroupWriter, startLocation: Int?, group: Int, parentGroup: Int?): List<*> {
    var layoutInfo: Any? = startLocation
    var index = group
    if (!writer.closed && writer.groupSize() != 0) {
        val u8: TraceCollector = TraceCollector(writer)
        var parent: Int
        if (parentGroup != null) {
            parent = parentGroup
        } else {
            parent = writer.parent
            if (parent < 0) {
                parent = writer.parentOf(writer.groups, index)
            }
        }
        if (startLocation == null) {
            // Without a startLocation, the location is the writer's current slot minus the group's
            // data index, plus any offset recorded for the group in sourceInfo. For example, slot
            // 12, data index 9 and offset 2 give 5; no sourceInfo or no entry counts as 0.
            val slot = writer.currentSlot - writer.dataIndex(writer.groups, writer.address(index))
            val offsets = writer.sourceInfo
            val offset = if (offsets != null) {
                (offsets.get(index) as SlotOffset?)?.offset ?: 0
            } else {
                0
            }
            layoutInfo = slot + offset
        }
        // Groups take five ints each, so a group whose record would start at or past groups.size
        // is not read; the walk then begins at its parent, using the parent's key.
        val address = writer.address(index) * 5
        val groups = writer.groups
        var key: Int
        if (address < groups.size) {
            key = writer.keyAt(index)
        } else {
            val grandParent = if (parent >= 0) writer.parentOf(groups, parent) else parent
            key = writer.keyAt(parent)
            index = parent
            parent = grandParent
        }
        while (index >= 0) {
            val current = writer.address(index)
            // The bit tested in the second int of the group's record decides whether objectKeyAt
            // is read or SharedConstants.instance is used. The location given to the next, outer
            // group is this group's anchor.
            u8.add(
                key,
                if ((writer.groups[current * 5 + 1] and 0x20000000) != 0) writer.objectKeyAt(index) else SharedConstants.instance,
                writer.sourceInfoAt(index),
                layoutInfo,
            )
            layoutInfo = writer.anchorAt(index)
            if (parent >= 0) {
                val grandParent = writer.parentOf(writer.groups, parent)
                key = writer.keyAt(parent)
                index = parent
                parent = grandParent
                continue
            }
            index = parent
        }
        return u8.items as ArrayList<*>
    }
    return EmptyListObject.INSTANCE
}

// True when the summed horizontal gaps between neighbouring nodes exceed the vertical ones.
public fun isHorizontallySpread(outList: ArrayList<*>): Boolean {
    if (outList.size >= 2) {
        val list: List<*> = if (outList.size <= 1) {
            EmptyListObject.INSTANCE
        } else {
            // Each neighbouring pair gives the absolute x and y distance between their bounds
            // centres. These are packed with x in the high 32 bits and y in the low 32, the same
            // layout the centres are read from.
            val newList = ArrayList<PackedOffset>()
            for (i in 1 until outList.size) {
                val prevNode = outList[i - 1] as UiNode
                val node = outList[i] as UiNode
                val dx = Math.abs(
                    Float.fromBits(prevNode.boundsInRoot.center.packedValue.shr(32).toInt()) - Float.fromBits(
                        node.boundsInRoot.center.packedValue.shr(32).toInt()
                    ),
                )
                val dy = Math.abs(
                    Float.fromBits(prevNode.boundsInRoot.center.packedValue.and(4294967295L).toInt()) - Float.fromBits(
                        node.boundsInRoot.center.packedValue.and(4294967295L).toInt()
                    ),
                )
                val packed = dx.toRawBits().toLong().shl(32).or(dy.toRawBits().toLong() and 4294967295L)
                newList.add(PackedOffset(packed))
            }
            newList
        }
        val value: Long
        if (list.size == 1) {
            value = (CollectionUtils.firstOfList(list) as PackedOffset).packedValue
        } else {
            if (list.isEmpty()) {
                CollectionChecks.fail("Empty collection can't be reduced.")
            }
            var r0 = CollectionUtils.firstOfList(list)
            for (index in 1..list.size - 1) {
                val next = (list[index] as PackedOffset).packedValue
                r0 = PackedOffset(PackedOffset.plus((r0 as PackedOffset).packedValue, next))
            }
            value = (r0 as PackedOffset).packedValue
        }
        val intBitsToFloat = Float.fromBits(value.shr(32).toInt())
        // Returns true only when the summed vertical gap is strictly below the summed horizontal
        // gap. For centres (10,50), (60,50) and (110,52) the sums are dx 100 and dy 2, so true;
        // equal sums count as vertical. Fewer than two nodes skip the check and give true.
        if (!(Float.fromBits(value.and(4294967295L).toInt()) < intBitsToFloat)) {
            return false
        }
    }
    return true
}

/**
 * Accepts a value that is an instance of one of parcelableTypes, except a Function1Base that is
 * also Serializable, which is refused. null matches none of the types and gives false.
 */
public fun Any?.isSupportedValue(): Boolean {
    if (this !is ValueProvider5) {
        if (this is Function1Base && this is Serializable) {
            return false
        }
        for (i in 0 until 7) {
            if (parcelableTypes[i].isInstance(this)) {
                return true
            }
        }
        return false
    }

    // A ValueProvider5 is accepted only with one of the three equality styles, and then only if
    // its value is null or is itself accepted, checked recursively. With any other style it is
    // refused: a state holding a String with STRUCTURAL_EQUALITY passes, while one with another
    // style does not.
    val style = style
    val let = style === ArrayUtil.STRUCTURAL_EQUALITY || style === ArrayUtil.REFERENTIAL_EQUALITY || style === ArrayUtil.NEVER_EQUAL
    return if (let) {
        val value = value
        if (value != null) {
            return value.isSupportedValue()
        }
        return true
    } else {
        false
    }
}

fun Modifier.withSurface(
    eventChannel: EventChannel?,
    controller: ControllerFactory?,
    enabled: Boolean = true,
    role: AccessRole? = null,
    action: Action,
): Modifier {
    // Builds clickable on a fresh Modifier with no click label and appends it to the receiver with
    // then().
    val modifier = Modifier.clickable(eventChannel, controller, enabled, null, role) { action.invoke() }
    return this.then(modifier)
}

/**
 * Modifier.clickable with the interaction source and indication given, in the tree's clickable
 * copy (Compose's clickable through clickableWithIndicationIfNeeded; the clickable surface,
 * SkinnedContainerContent): an indication node factory or none goes into the click element
 * (NodeFactory) itself; another indication gets its own modifier ahead of the click element,
 * sharing the channel, or, with no channel, a composed modifier that remembers one
 * (SurfaceNodeFactory). defaults are the caller's default flags: the role they mark is null as
 * passed.
 */
fun withClickable(
    modifier: Modifier,
    channel: unnamed.EventChannel?,
    indication: unnamed.ControllerFactory?,
    enabled: Boolean,
    role: IndicationHolder?,
    action: Action,
    defaults: Int,
): Modifier {
    val clickable: Modifier = when {
        indication is unnamed.ValueLookup -> NodeFactory(channel, indication, enabled, role, action)
        indication == null -> NodeFactory(channel, null, enabled, role, action)
        channel != null -> ModifierFactory.toModifier(channel, indication).then(NodeFactory(channel, null, enabled, role, action))
        else -> ComposedModifiers.composed(SurfaceNodeFactory(indication, enabled, role, action))
    }
    return modifier.then(clickable)
}

public fun Modifier.withCallback(action: Action): Modifier {
    // Unlike withSurface, this leaves the interaction source and indication to clickable's own
    // defaults.
    return this.clickable { action.invoke() }
}

/**
 * Compares rather than subtracts, so the result stays right at the extremes: Int.MIN_VALUE minus 1
 * would wrap to a positive Int.MAX_VALUE, while this gives -1.
 */
public fun compareInts(x: Int, y: Int): Int = if (x < y) -1 else if (x == y) 0 else 1

public fun compareLongs(x: Long, y: Long): Int = if (x < y) -1 else if (x == y) 0 else 1

/**
 * The child is measured once with the incoming constraints, reports its own size, and is placed at
 * x 0 and y equal to the repository's rounded offset; an offset of 12.6 moves it down 13 pixels.
 */
public fun Modifier.withEffect(repository: LandscapeItemRepository, block: BinaryFunction): Modifier =
    this.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        // The anchors and the target come from the measured size; new anchors snap the offset to
        // the target's position and make it the current item.
        val (anchors, target) = block.invoke(IntSize(placeable.width, placeable.height), constraints) as Pair<*, *>
        // != calls equals, so anchors equal to the stored state change nothing. When they differ,
        // target must not be null (the !! below throws otherwise). A target whose position is NaN
        // leaves currentCategoryItem as it was.
        if (repository.getState() != anchors) {
            (repository.categoryOrder as MutableValue).setValue(anchors)
            @Suppress("UNCHECKED_CAST")
            val position = (anchors as MapDraggableAnchors<Any?>).positionOf(target)
            if (!position.isNaN()) {
                (repository.currentCategoryItem as FloatValue).setFloat(position)
            }
            repository.setCurrentItem(target!!)
        }
        layout(placeable.width, placeable.height) {
            placeable.place(0, repository.offset.roundToInt())
        }
    }

public fun Modifier.withPainter(callback: Callback2): Modifier =
    this.graphicsLayer { callback.invoke(this) }

/**
 * Gives the column name's position in AlarmContentProvider.ALARM_COLUMNS; fillAlarmValues writes
 * by this position, so the row layout follows that array's order.
 */
public fun indexOfAlarmColumn(s: String): Int =
    ArrayUtil.indexOf(AlarmContentProvider.ALARM_COLUMNS, s)

public fun loadDrawable(context: Context, resId: Int): Drawable? =
    DrawableLoader.get().getDrawable(context, resId)

/**
 * Gives the column name's position in AlarmContentProvider.INSTANCE_COLUMNS, which fillEventValues
 * writes by.
 */
public fun indexOfEventColumn(s: String): Int =
    ArrayUtil.indexOf(AlarmContentProvider.INSTANCE_COLUMNS, s)

/**
 * Combines two flags into 0 to 3, equal to atThreshold plus 2 when i is 1. A value at or above
 * CopyTarget.THRESHOLD with i = 1 gives 3, the threshold alone gives 1, i = 1 alone gives 2, and
 * neither gives 0.
 */
public fun computeMode(target: CopyTarget, i: Int): Int {
    val intValue = target.value
    val threshold = CopyTarget.THRESHOLD
    val atThreshold = if (compareInts(intValue, threshold.value) >= 0) 1 else 0
    val isOne = if (i == 1) 1 else 0
    return if (isOne != 0 && atThreshold != 0) 3 else if (atThreshold != 0) 1 else if (isOne != 0) 2 else 0
}

/**
 * Scans sibling groups from start up to end. Adding the value at offset 3 of a group's five-int
 * record to i gives the next sibling, so descendants are skipped unless containsMark(i) sends the
 * search into them by recursion. It returns the first group found, depth-first, that has aux data,
 * key 206, object key GroupKeys.REFERENCE, and a slot-0 Pair3 whose BackendHolder holds this exact
 * backend instance; null means none matched.
 */
public fun findNodeIndex(
    reader: GroupReader,
    backend: RenderBackend,
    start: Int,
    end: Int,
): Int? {
    val groups = reader.groups
    var i = start
    while (i < end) {
        val next = groups[i * 5 + 3] + i
        if (reader.hasAux(i) && reader.keyAt(i) == 206 &&
            reader.objectKeyOf(groups, i).equalsNullSafe(GroupKeys.REFERENCE)
        ) {
            val slot = reader.slotAt(i, 0)
            val pair = if (slot is Pair3) slot else null
            val source = pair?.source
            val holder = if (source is BackendHolder) source else null
            if (holder != null && holder.backend === backend) {
                return i
            }
        }
        if (reader.containsMark(i)) {
            val nestedResult = findNodeIndex(reader, backend, i + 1, next)
            if (nestedResult != null) {
                return nestedResult
            }
        }
        i = next
    }
    return null
}

/**
 * Height bounds are kept as given but capped at 262142, with Int.MAX_VALUE kept as unbounded.
 * maxHeight, or minHeight when height is unbounded, then sets width's limit: below 8191 width may
 * reach 262142, below 32767 65534, below 65535 32766, and otherwise 8190. So maxHeight 1000 leaves
 * width up to 262142, while maxHeight 40000 caps it at 32766. An unbounded maxWidth stays
 * Int.MAX_VALUE.
 */
public fun packMaxSize(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    val clampedMin = Math.min(minHeight, 262142)
    val clampedMax = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxHeight, 262142)
    val size = if (clampedMax == Int.MAX_VALUE) clampedMin else clampedMax
    val otherLimit = if (size >= 8191) {
        if (size < 32767) {
            65534
        } else if (size < 65535) {
            32766
        } else {
            if (size >= 262143) {
                ConstraintsPacker.throwInvalidSize(size)
            }
            8190
        }
    } else 262142
    val otherMax = if (maxWidth != Int.MAX_VALUE) Math.min(otherLimit, maxWidth) else Int.MAX_VALUE
    val otherMin = Math.min(otherLimit, minWidth)
    return ConstraintsPacker.pack(otherMin, otherMax, clampedMin, clampedMax)
}

/**
 * Mirrors packMaxSize with width as the side kept and height limited by it: minWidth 100 with an
 * unbounded maxWidth picks size 100 and lets height reach 262142.
 */
public fun packMinSize(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    val clampedMin = Math.min(minWidth, 262142)
    val clampedMax = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
    val size = if (clampedMax == Int.MAX_VALUE) clampedMin else clampedMax
    val otherLimit = if (size >= 8191) {
        if (size < 32767) {
            65534
        } else if (size < 65535) {
            32766
        } else {
            if (size >= 262143) {
                ConstraintsPacker.throwInvalidSize(size)
            }
            8190
        }
    } else 262142
    val otherMin = Math.min(otherLimit, minHeight)
    val otherMax = if (maxHeight != Int.MAX_VALUE) Math.min(otherLimit, maxHeight) else Int.MAX_VALUE
    return ConstraintsPacker.pack(clampedMin, clampedMax, otherMin, otherMax)
}

/**
 * Starts from empty commenters and comments, so a response without those keys still yields empty
 * collections. isModerator falls back to the page's current value and totalComments to 0.
 */
public fun parseCommentsResponse(response: JsonObject): CommentsPage =
    CommentsPage(0).apply {
        commenters = EmptyMapObject.INSTANCE
        comments = EmptyListObject.INSTANCE
        isModerator = JsonUtils.getJsonBoolean(response, "isModerator", isModerator)
        totalComments = JsonUtils.getJsonInt(response, "totalComments", 0)
        JsonUtils.getJsonInt(response, "page", 0)
        val commentsList = ArrayList<Comment>()
        val array = JsonUtils.getJsonArray(response, "comments")
        if (array != null) {
            // Each comment begins with defaults that the JSON then overwrites: missing strings
            // become "", and a missing parentHex becomes "root".
            for (element in array) {
                commentsList.add(
                    Comment().apply {
                        commenterHex = ""
                        commentHex = ""
                        parentHex = "root"
                        markdown = ""
                        html = ""
                        creationDate = ""
                        repliesCount = JsonUtils.getJsonInt(element, "repliesCount", 0)
                        JsonUtils.getJsonBoolean(element, "deleted", false)
                        direction = JsonUtils.getJsonInt(element, "direction", 0)
                        creationDate = JsonUtils.getJsonString(element, "creationDate") ?: ""
                        score = JsonUtils.getJsonInt(element, "score", 0)
                        html = JsonUtils.getJsonString(element, "html") ?: ""
                        markdown = JsonUtils.getJsonString(element, "markdown") ?: ""
                        parentHex = JsonUtils.getJsonString(element, "parentHex") ?: "root"
                        commentHex = JsonUtils.getJsonString(element, "commentHex") ?: ""
                        commenterHex = JsonUtils.getJsonString(element, "commenterHex") ?: ""
                        state = JsonUtils.getJsonString(element, "state") ?: ""
                    }
                )
            }
        }
        comments = commentsList
        val commentersMap = LinkedHashMap<String, Commenter>()
        val commentersJson = JsonUtils.getJsonObject(response, "commenters")
        if (commentersJson != null) {
            // Keys for which getJsonObject gives null are skipped, and the LinkedHashMap keeps the
            // remaining commenters in the response's key order.
            for (key in commentersJson.keys) {
                val json = JsonUtils.getJsonObject(commentersJson, key) ?: continue
                commentersMap[key] = Commenter().apply {
                    name = JsonUtils.getJsonString(json, "name") ?: ""
                    commenterHex = JsonUtils.getJsonString(json, "commenterHex") ?: ""
                    isModerator = JsonUtils.getJsonBoolean(json, "isModerator", false)
                }
            }
        }
        commenters = commentersMap
    }

/**
 * A value as text, "null" for null, as the value formatter (FunctionDispatcher, FORMAT_VALUE)
 * gives it.
 */
public fun format(value: Any?): String = value.toString()

/**
 * The shader that a Compose shader brush paints an area of the packed size with (the size's width
 * in the high 32 bits, its height in the low 32, as PackedSize keeps it): GradientBrush.
 */
fun createBrushShader(brush: androidx.compose.ui.graphics.ShaderBrush, packedSize: Long): android.graphics.Shader =
    brush.createShader(
        androidx.compose.ui.geometry.Size(
            java.lang.Float.intBitsToFloat((packedSize ushr 32).toInt()),
            java.lang.Float.intBitsToFloat(packedSize.toInt())
        )
    )
