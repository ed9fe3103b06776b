/*
 * Gathers unrelated static helpers behind one object, with no shared state except the lateinit
 * client. The largest group reads typed values out of kotlinx.serialization JsonElement trees with
 * defaults or NaN, and writes values into mutable JSON maps under fixed null and NaN rules.
 * Another group works on six-float affine matrices (rows [0,1,2] and [3,4,5]) and inverts 4x4
 * matrices, while the animation helpers turn FbFrame and FbTransform data into timed frame and
 * transform states. Flow helpers stop a collection after the first element by throwing
 * AbortFlowException and check its owner. The rest are Android, Room cursor, Compose input,
 * coroutine-error and file utilities.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package unnamed

import android.content.Context
import android.content.Intent
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import dragonBones.objects.fb.FbFrame
import dragonBones.objects.fb.FbTransform
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import java.lang.NumberFormatException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import okhttp3.OkHttpClient
import rs.core.severe
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs
import android.os.Handler as HandlerApi28
import androidx.room.RoomDatabase as ContentResolver2
import androidx.sqlite.db.SupportSQLiteQuery as Uri2
import kotlin.time.DurationUnit as TimeUnitKind
import unnamed.ListItemKind as FrameKind
import unnamed.LayoutAlignmentMap as AlignmentSwitchMap
import unnamed.Vector2 as PivotState
import unnamed.Projection as Viewport
import unnamed.GeoPoint as WorldPoint
import kotlinx.coroutines.flow.Flow as ValueFlow
import kotlinx.coroutines.flow.internal.NULL
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LegacySavedStateHandleController
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.SavedStateHandleController as SavedStateController
import androidx.savedstate.SavedStateRegistry as StateRegistry
import unnamed.RecreatorObserver as ObserverAdapter
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as InputEventScope
import androidx.compose.ui.input.pointer.PointerEventPass as InputPass
import androidx.compose.ui.input.pointer.PointerInputChange as InputChange
import kotlin.coroutines.SafeContinuation as SafeResume
import kotlin.Result
import androidx.compose.ui.input.pointer.PointerInputScope as InputSource
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl as InputSourceImpl
import kotlinx.coroutines.CancellableContinuationImpl
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import androidx.compose.foundation.lazy.grid.LazyGridState as ListState
import androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider as ListPadding
import androidx.compose.foundation.layout.PaddingValues as ListSpacing
import androidx.compose.foundation.gestures.FlingBehavior as ListFling
import androidx.compose.foundation.OverscrollEffect as OverscrollSpec
import androidx.compose.runtime.Composer as RuntimeComposer
import androidx.compose.runtime.DerivedSnapshotState as DerivedValue
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller as ScopeHandle
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.GraphicsContext as GraphicsHandle
import androidx.compose.foundation.lazy.layout.StickyItemsPlacement as Prefetcher
import androidx.compose.foundation.gestures.Orientation as ListOrientation
import androidx.compose.foundation.lazy.grid.LazyGridBeyondBoundsState as ListScrollBridge
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap

object JsonUtils {

    /**
     * Must be assigned before getHttpClient reads it; reading an unassigned lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var client: OkHttpClient

    /**
     * Returns the named field as a Float, or NaN when the field is missing or its text is not
     * accepted as a number. The receiver must be a JSON object: jsonObject throws
     * IllegalArgumentException for arrays, primitives and JsonNull, and jsonPrimitive throws for
     * object or array values.
     */
    @JvmStatic
    fun getJsonFloat(jsonObj: JsonElement?, name: String?): Float {
        if (jsonObj != null) {
            val element = jsonObj.jsonObject[name]
            var value: Float? = null
            val primitive = element?.jsonPrimitive
            if (primitive != null) {
                val content = primitive.content
                try {
                    // content is the unquoted text for both string and number primitives, so "1.5"
                    // and 1.5 parse alike; a NumberFormatException from toFloat is swallowed and
                    // falls through to NaN.
                    if (NumberText.looksLikeNumber(content)) {
                        value = content.toFloat()
                    }
                } catch (e: NumberFormatException) {
                }
                if (value != null) {
                    return value
                }
            }
        }
        return Float.NaN
    }

    /**
     * Same lookup and parsing as getJsonFloat, but a missing or unparseable field yields
     * defaultValue instead of NaN.
     */
    @JvmStatic
    fun getJsonFloatOr(jsonObj: JsonElement?, name: String?, defaultValue: Float): Float {
        if (jsonObj != null) {
            val element = jsonObj.jsonObject[name]
            var value: Float? = null
            val primitive = element?.jsonPrimitive
            if (primitive != null) {
                val content = primitive.content
                try {
                    if (NumberText.looksLikeNumber(content)) {
                        value = content.toFloat()
                    }
                } catch (e: NumberFormatException) {
                }
                if (value != null) {
                    return value
                }
            }
        }
        return defaultValue
    }

    /**
     * Maps each FrameKind ordinal to a fixed drawable resource id; ordinal 0 maps to 0.
     */
    @JvmStatic
    fun getIconResId(type: FrameKind): Int {
        return when (type.ordinal) {
            0 -> 0
            1 -> 2131231074
            2 -> 2131231077
            3 -> 2131231025
            4 -> 2131230962
            5 -> 2131230984
            6 -> 2131231024
            else -> {
                // Ordinals past 6 go to Failures.noWhenBranch; 0 is returned only if that call
                // returns.
                Failures.noWhenBranch()
                0
            }
        }
    }

    /**
     * Reads an integer field through a Long so that values outside the Int range can be detected
     * instead of wrapped. A JsonNull container, a missing key, a non-integer value or an
     * out-of-range value all give defaultValue.
     */
    @JvmStatic
    fun getJsonInt(obj: JsonElement?, name: String?, defaultValue: Int): Int {
        if (obj is JsonNull) {
            return defaultValue
        }
        var result = defaultValue
        if (obj != null) {
            val element = obj.jsonObject[name]
            var intValue: Int? = null
            val primitive = element?.jsonPrimitive
            if (primitive != null) {
                var longValue: Long? = null
                try {
                    // A NumberFormatException here leaves longValue null, so the default survives.
                    longValue = primitive.long
                } catch (e: NumberFormatException) {
                }
                if (longValue != null) {
                    // Only values in the Int range are kept: 3000000000 fails this check and the
                    // default is returned instead of a wrapped negative number.
                    if (-2147483648L <= longValue && longValue <= 2147483647L) {
                        intValue = longValue.toInt()
                    }
                }
                if (intValue != null) {
                    result = intValue
                }
            }
        }
        return result
    }

    /**
     * Resolves a "/"-separated path: every segment but the last must be an object.
     */
    @JvmStatic
    fun getJsonElementAt(
        jsonObj: JsonElement?,
        dottedPath: String
    ): JsonElement? {
        val slashIdx = dottedPath.indexOf("/")
        return if (slashIdx != -1) {
            val childKey = dottedPath.substring(0, slashIdx)
            val remainingPath = dottedPath.substring(slashIdx + 1)
            // Splits only at the first "/". For example, "a/b/c" looks up "a" as an object, then
            // passes "b/c" down through getJsonElementAt, which recurses the same way.
            val childObj = getJsonObject(jsonObj, childKey)
            getJsonElementAt(childObj, remainingPath)
        } else {
            // Base case with no "/" left: a plain key lookup, which gives null for a missing key
            // or a null parent and throws when the parent is not an object.
            if (jsonObj != null) jsonObj.jsonObject[dottedPath] else null
        }
    }

    /**
     * Like getJsonInt, but with no range check, because the parsed Long is returned as it is; a
     * JsonNull container, missing key or unparseable value gives defaultValue.
     */
    @JvmStatic
    fun getJsonLong(obj: JsonElement?, name: String?, defaultValue: Long): Long {
        if (obj is JsonNull) {
            return defaultValue
        }
        var result = defaultValue
        var longValue: Long? = null
        val jsonObject = obj?.jsonObject
        if (jsonObject != null) {
            val element = jsonObject[name]
            val primitive = element?.jsonPrimitive
            if (primitive != null) {
                try {
                    longValue = primitive.long
                } catch (e: NumberFormatException) {
                }
                if (longValue != null) {
                    result = longValue
                }
            }
        }
        return result
    }

    /**
     * Maps a JsonNull or missing value to null; any other non-object value makes jsonObject throw
     * IllegalArgumentException.
     */
    @JvmStatic
    fun getJsonObject(
        jsonObj: JsonElement?,
        dottedPath: String
    ): JsonObject? {
        val matchingObject = getJsonElementAt(jsonObj, dottedPath)
        return if (matchingObject == null || matchingObject is JsonNull) null else matchingObject.jsonObject
    }

    /**
     * Returns the parent directory of a path or URL. For example, "dir/sub/file.txt?x=1" gives
     * "dir/sub", "dir/sub/" gives "dir", and "file" or "/" give null.
     */
    @JvmStatic
    fun getDirectoryPath(path: String?): String? {
        if (path == null) return null
        // Anything after the first "?" is dropped, so a separator inside a query string is never
        // taken as the directory split.
        var cleanPath: String? = path.substringBefore("?")

        // Both "/" and "\" count as separators; a trailing separator is stripped first.
        var slashIdx = cleanPath!!.lastIndexOf("/").coerceAtLeast(cleanPath.lastIndexOf("\\"))
        // Only one trailing separator is stripped; with "a/b//" the second lookup finds the
        // remaining trailing "/" and returns "a/b".
        if (slashIdx == cleanPath.length - 1) {
            cleanPath = cleanPath.substring(0, slashIdx)
            slashIdx = cleanPath.lastIndexOf("/").coerceAtLeast(cleanPath.lastIndexOf("\\"))
        }
        return if (slashIdx != -1) cleanPath.substring(0, slashIdx) else null
    }

    /**
     * Projects the geographic bounds of the camera's tile through vp and insets the resulting
     * screen rectangle. camera.x, camera.y and camera.zoom are used as tile coordinates, so 2^zoom
     * tiles span each axis.
     */
    @JvmStatic
    fun getScreenBounds(vp: Viewport, camera: ViewportPosition): RectF {
        // The camera's map tile in degrees (Web Mercator tile -> lat/lon bounds).
        val bounds = DoubleRect()
        // At zoom 1, tiles is 2, so tile x 0 covers longitudes -180 to 0 and tile y 0 covers
        // latitudes from about 85.05 down to 0.
        val tiles = Math.pow(2.0, camera.zoom.toDouble())
        // The tile's upper edge y converts to latitude with atan(sinh(π − 2πy/tiles)); the lower
        // edge uses y + 1, so top is the larger latitude.
        bounds.top = Math.atan(Math.sinh(Math.PI - camera.y * 2.0 * Math.PI / tiles)) * 180.0 / Math.PI
        bounds.bottom = Math.atan(Math.sinh(Math.PI - (camera.y + 1) * 2.0 * Math.PI / tiles)) * 180.0 / Math.PI
        bounds.left = camera.x / tiles * 360.0 - 180.0
        bounds.right = (camera.x + 1) / tiles * 360.0 - 180.0
        // The top-left geographic corner becomes the screen's left/top point and the bottom-right
        // corner becomes right/bottom, so the rectangle's orientation follows vp's projection.
        val screenLT = vp.toScreenLocation(WorldPoint(bounds.top, bounds.left))

        // The rectangle is inset by this many pixels on every side.
        val offset = 64f

        val screenRB = vp.toScreenLocation(WorldPoint(bounds.bottom, bounds.right))
        return RectF(
            screenLT.x + offset,
            screenLT.y + offset,
            screenRB.x - offset,
            screenRB.y - offset
        )
    }

    /**
     * Delivers an uncaught coroutine error to the context's CoroutineExceptionHandler, or else to
     * the current thread's uncaught exception handler. If the thread has no handler, the ?. call
     * drops the error without any report.
     */
    @JvmStatic
    fun handleCoroutineException(context: CoroutineContext, error: Throwable) {
        // A DispatchException is unwrapped so that handlers see the underlying failure rather than
        // the dispatch wrapper.
        var th: Throwable = if (error is DispatchException) error.cause else error
        try {
            // Prefer the handler installed in the context over the global fallback.
            val coroutineExceptionHandler = context[CoroutineExceptionHandler]

            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(context, th)
                return
            }
        } catch (handlerThrowable: Throwable) {
            // Keep the original error attached when the handler itself fails.
            if (th !== handlerThrowable) {
                // A handler that rethrows the same error it was given is reported unchanged; any
                // other failure is wrapped, with the original error kept as a suppressed
                // exception.
                val wrapped = RuntimeException("Exception while trying to handle coroutine exception", handlerThrowable)
                wrapped.addSuppressed(th)
                th = wrapped
            }
            Thread.currentThread().let { it.uncaughtExceptionHandler?.uncaughtException(it, th) }
            return
        }
        // No handler in the context: the thread's uncaught exception handler gets it.
        Thread.currentThread().let { it.uncaughtExceptionHandler?.uncaughtException(it, th) }
    }

    /**
     * True when the key is present, even if its value is JsonNull; a non-null container that is
     * not an object makes jsonObject throw.
     */
    @JvmStatic
    fun hasJsonField(jsonObj: JsonElement?, key: String?): Boolean =
        jsonObj != null && jsonObj !is JsonNull && jsonObj.jsonObject[key] != null

    /**
     * Writes the identity into the six affine slots [a, b, tx, c, d, ty], where translateMatrix
     * adds to indices 2 and 5; entries past index 5 are left untouched.
     */
    @JvmStatic
    fun setIdentityMatrix(m: FloatArray) {
        m[0] = 1.0f
        m[1] = 0.0f
        m[2] = 0.0f
        m[3] = 0.0f
        m[4] = 1.0f
        m[5] = 0.0f
    }

    /**
     * Inverts a 4x4 matrix stored row by row in m[0..15] through the adjugate divided by the
     * determinant. All sixteen inputs are read into locals before inv is written, so inv may be
     * the same array as m.
     */
    @JvmStatic
    fun invertMatrix(m: FloatArray, inv: FloatArray): Boolean {
        // Arrays shorter than 16 floats return false with inv unchanged.
        if (m.size < 16 || inv.size < 16) return false
        val m00 = m[0]
        val m01 = m[1]
        val m02 = m[2]
        val m03 = m[3]
        val m10 = m[4]
        val m11 = m[5]
        val m12 = m[6]
        val m13 = m[7]
        val m20 = m[8]
        val m21 = m[9]
        val m22 = m[10]
        val m23 = m[11]
        val m30 = m[12]
        val m31 = m[13]
        val m32 = m[14]
        val m33 = m[15]
        // v0..v5 are the 2x2 minors of the top two rows and t00..t05 those of the bottom two; the
        // determinant is their pairwise expansion, and the same twelve values build every cofactor
        // below.
        val v0 = m00 * m11 - m01 * m10
        val v1 = m00 * m12 - m02 * m10
        val v2 = m00 * m13 - m03 * m10
        val v3 = m01 * m12 - m02 * m11
        val v4 = m01 * m13 - m03 * m11
        val v5 = m02 * m13 - m03 * m12
        val t00 = m20 * m31 - m21 * m30
        val t01 = m20 * m32 - m22 * m30
        val t02 = m20 * m33 - m23 * m30
        val t03 = m21 * m32 - m22 * m31
        val t04 = m21 * m33 - m23 * m31
        val t05 = m22 * m33 - m23 * m32
        val det = v0 * t05 - v1 * t04 + v2 * t03 + v3 * t02 - v4 * t01 + v5 * t00
        // Only an exactly zero determinant is refused, and inv is then left unchanged; a nearly
        // singular matrix still inverts, with very large entries.
        if (det == 0f) {
            return false
        }
        val invDet = 1.0f / det
        inv[0] = (m11 * t05 - m12 * t04 + m13 * t03) * invDet
        inv[1] = (-m01 * t05 + m02 * t04 - m03 * t03) * invDet
        inv[2] = (m31 * v5 - m32 * v4 + m33 * v3) * invDet
        inv[3] = (-m21 * v5 + m22 * v4 - m23 * v3) * invDet
        inv[4] = (-m10 * t05 + m12 * t02 - m13 * t01) * invDet
        inv[5] = (m00 * t05 - m02 * t02 + m03 * t01) * invDet
        inv[6] = (-m30 * v5 + m32 * v2 - m33 * v1) * invDet
        inv[7] = (m20 * v5 - m22 * v2 + m23 * v1) * invDet
        inv[8] = (m10 * t04 - m11 * t02 + m13 * t00) * invDet
        inv[9] = (-m00 * t04 + m01 * t02 - m03 * t00) * invDet
        inv[10] = (m30 * v4 - m31 * v2 + m33 * v0) * invDet
        inv[11] = (-m20 * v4 + m21 * v2 - m23 * v0) * invDet
        inv[12] = (-m10 * t03 + m11 * t01 - m12 * t00) * invDet
        inv[13] = (m00 * t03 - m01 * t01 + m02 * t00) * invDet
        inv[14] = (-m30 * v3 + m31 * v1 - m32 * v0) * invDet
        inv[15] = (m20 * v3 - m21 * v1 + m22 * v0) * invDet
        return det != 0f
    }

    /**
     * NaN counts as negligible, and so does any magnitude below half a unit: 0.49 and -0.49 give
     * true, 0.5 gives false.
     */
    @JvmStatic
    fun isNegligible(value: Float): Boolean {
        return value.isNaN() || abs(value) < 0.5f
    }

    /**
     * Sets dst.duration in milliseconds from the frame's duration counted in frames: 3 frames at
     * frameRate 24 gives 3 × 1000 / 24 = 125, truncated toward zero.
     */
    @JvmStatic
    fun applyFrameDuration(
        frame: ItemEntry,
        dst: SizeHolder,
        frameRate: Int
    ) {
        val frameData = frame.value as FbFrame
        val duration = frameData.duration
        if (duration != null) {
            // The division is done in Float; the toInt conversion saturates, so frameRate 0 with a
            // positive duration gives Int.MAX_VALUE rather than throwing.
            dst.duration = (duration.toFloat() * 1000.0f / frameRate).toInt()
            frameData.action
            frameData.event
            return
        }
        // A missing duration goes to Failures.fail, and dst is left unchanged.
        Failures.fail("Required value was null.")
    }

    /**
     * Decodes with the default Json configuration; malformed text throws a SerializationException.
     */
    @JvmStatic
    fun parseJson(text: String): JsonElement {
        return Json.decodeFromString(JsonElement.serializer(), text)
    }

    /**
     * Wraps parseJson so that callers get either the element or the caught exception in a
     * TaggedResult; only a null text gives null instead of a TaggedResult.
     */
    @JvmStatic
    fun tryParseJson(text: String?): TaggedResult? {
        if (text == null) {
            return null
        }
        return try {
            TaggedResult(8, parseJson(text), null)
        } catch (e: SerializationException) {
            TaggedResult(8, null, e)
        } catch (e: IllegalStateException) {
            TaggedResult(8, null, e)
        } catch (e: Exception) {
            TaggedResult(8, null, e)
        }
    }

    /**
     * Lays the frames end to end; the last one is stretched to the timeline's duration.
     */
    @JvmStatic
    fun assignFramePositions(timeline: TimelineHolder) {
        val frames = timeline.frames as ArrayList<*>
        val size = frames.size
        var frame: SizeHolder? = null
        var position = 0
        // With frame durations 100, 200 and 300 and a timeline duration of 1000, the positions
        // become 0, 100 and 300, and the last duration is replaced by 1000 − 300 = 700. An empty
        // frame list leaves everything unchanged.
        for (index in 0 until size) {
            frame = frames[index] as SizeHolder
            frame.position = position
            position += frame.duration
        }
        if (frame != null) {
            frame.duration = timeline.duration - frame.position
        }
    }

    /**
     * Copies position, skew and scale from an FbTransform into dst, and the pivot strings into
     * pivotDst when one is given. A null transformData leaves both destinations untouched.
     */
    @JvmStatic
    fun applyTransform(
        transformData: ItemEntry?,
        dst: TransformState,
        pivotDst: PivotState?
    ) {
        if (transformData != null) {
            val transform = transformData.value as FbTransform
            dst.x = transform.x
            dst.y = transform.y
            // Skew is stored in degrees.
            dst.skewX = transform.skX * 0.017453292f
            dst.skewY = transform.skY * 0.017453292f
            dst.scaleX = transform.scX
            dst.scaleY = transform.scY
            if (pivotDst != null) {
                val values = pivotDst.values
                val px = transform.pX
                val py = transform.pY
                if ("" == px) {
                    severe("empty string")
                }
                // Null or empty pivot strings become NaN; any other text goes through toFloat,
                // which throws NumberFormatException when the text is not numeric.
                values[0] = if (px != null && "" != px) px.toFloat() else Float.NaN
                values[1] = if (py != null && "" != py) py.toFloat() else Float.NaN
            }
        }
    }

    /**
     * Builds a FrameState whose base transform and current transform both start as copies of the
     * frame's transform. index is passed on as applyFrameDuration's frameRate divisor, and
     * FrameState serves there as the SizeHolder.
     */
    @JvmStatic
    fun buildFrameState(
        frameData: ItemEntry,
        index: Int
    ): FrameState {
        val state = FrameState()
        val baseTransform = TransformState()
        state.baseTransform = baseTransform
        val transformState = TransformState()
        state.transform = transformState
        val pivot = PivotState()
        val scaleOffset = PivotState()
        state.scaleOffset = scaleOffset
        applyFrameDuration(frameData, state, index)
        val frame = frameData.value as FbFrame
        frame.hide
        val transform = frame.transform
        // A null frame transform skips applyTransform, so transformState keeps the values of a
        // fresh TransformState.
        applyTransform(if (transform != null) ItemEntry(transform) else null, transformState, pivot)
        // The base transform is copied only after transformState is filled, so both hold the same
        // values at this point.
        baseTransform.copyFrom(transformState)
        val values = scaleOffset.values
        values[0] = frame.scXOffset
        values[1] = frame.scYOffset
        return state
    }

    /**
     * Both longs hold two 32-bit halves; the left halves are floats, the right halves ints.
     */
    @JvmStatic
    fun addPackedVectors(left: Long, right: Long): Long {
        // For example, left holding floats (1.5, 2.0) and right holding ints (3, -1) gives floats
        // (4.5, 1.0); masking the low half and then calling toInt restores negative ints
        // correctly.
        val x = Float.fromBits((left shr 32).toInt()) + (right shr 32).toInt()
        val y = Float.fromBits((left and 0xFFFFFFFFL).toInt()) + (right and 0xFFFFFFFFL).toInt()
        // The result packs float bits in both halves, with x in the high half and y in the low
        // half, the same layout as left.
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /**
     * Copies a cursor whose window does not hold every row into a [MatrixCursor].
     */
    @JvmStatic
    fun queryAllRows(resolver: ContentResolver2, uri: Uri2, nullableThing: Boolean): Cursor {
        // The query's cursor is returned as it is unless nullableThing is set and it is a windowed
        // cursor whose window holds fewer rows than its total count.
        val cursor = resolver.query(uri, null)
        if (nullableThing && cursor is AbstractWindowedCursor) {
            val count = cursor.count
            // A cursor with no window compares count with itself and keeps the original; for
            // example, a count of 5000 with 1200 rows in the window takes the copy path.
            if ((if (cursor.hasWindow()) cursor.window.numRows else count) < count) {
                val copy = try {
                    // The MatrixCursor is pre-sized to the row count and filled by walking the
                    // whole cursor from its initial position before the first row.
                    val matrixCursor = MatrixCursor(cursor.columnNames, cursor.count)
                    while (cursor.moveToNext()) {
                        val row = arrayOfNulls<Any>(cursor.columnCount)
                        val columnCount = cursor.columnCount
                        for (column in 0 until columnCount) {
                            // The type codes are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING
                            // and BLOB in order; any other code aborts the copy.
                            when (cursor.getType(column)) {
                                0 -> row[column] = null
                                1 -> row[column] = cursor.getLong(column)
                                2 -> row[column] = cursor.getDouble(column)
                                3 -> row[column] = cursor.getString(column)
                                4 -> row[column] = cursor.getBlob(column)
                                else -> throw IllegalStateException()
                            }
                        }
                        matrixCursor.addRow(row)
                    }
                    matrixCursor
                } catch (e: Throwable) {
                    try {
                        cursor.close()
                    } catch (closeError: Throwable) {
                        e.addSuppressed(closeError)
                    }
                    throw e
                }
                // After a successful copy the source cursor is closed and only the copy escapes;
                // on the other paths the caller owns the open original.
                cursor.close()
                return copy
            }
        }
        return cursor
    }

    /**
     * Left-multiplies the affine matrix by a rotation: each column pair (m[i], m[i+3]) turns by
     * the angle, the translation column included. With sin 1 and cos 0, the identity becomes a map
     * that sends (1, 0) to (0, 1).
     */
    @JvmStatic
    fun rotateMatrix(m: FloatArray, sin: Float, cos: Float) {
        val a = m[0]
        val b = m[3]
        val c = m[1]
        val d = m[4]
        val e = m[2]
        val f = m[5]
        m[0] = a * cos - b * sin
        m[3] = b * cos + a * sin
        m[1] = c * cos - d * sin
        m[4] = d * cos + c * sin
        m[2] = e * cos - f * sin
        m[5] = f * cos + e * sin
    }

    @JvmStatic
    fun roundPackedVector(packedVector: Long): Long {
        // Each half is read as float bits and rounded with Math.round, so 2.5 becomes 3 and -2.5
        // becomes -2. The result holds plain ints, the layout addPackedVectors expects for its
        // right operand.
        val x = Math.round(Float.fromBits((packedVector shr 32).toInt()))
        return (Math.round(Float.fromBits((packedVector and 0xFFFFFFFFL).toInt())).toLong() and 0xFFFFFFFFL) or
            (x.toLong() shl 32)
    }

    @JvmStatic
    fun scaleMatrix(m: FloatArray, scaleX: Float, scaleY: Float) {
        // The X row [0,1,2] is scaled by scaleX and the Y row [3,4,5] by scaleY, so the
        // translation scales with the linear part, as in rotateMatrix.
        m[0] *= scaleX
        m[3] *= scaleY
        m[1] *= scaleX
        m[4] *= scaleY
        m[2] *= scaleX
        m[5] *= scaleY
    }

    /**
     * Stores the value as a JSON number primitive, replacing any earlier entry under that name.
     */
    @JvmStatic
    fun putLong(
        name: String,
        value: Long,
        obj: MutableMap<String, JsonElement>
    ) {
        obj.put(name, JsonPrimitive(value))
    }

    @JvmStatic
    fun cancellationException(message: String?, cause: Throwable?): CancellationException {
        val exception = CancellationException(message)
        exception.initCause(cause)
        return exception
    }

    /**
     * Writes currentValue only when it differs from newValue; an equal value leaves any existing
     * entry in place, unlike putBooleanIfChanged, which removes it.
     */
    @JvmStatic
    fun putIntIfChanged(
        obj: MutableMap<String, JsonElement>,
        currentValue: Int,
        newValue: Int,
        name: String
    ) {
        if (currentValue != newValue) {
            obj.put(name, JsonPrimitive(currentValue))
        }
    }

    /**
     * Returns a new pair on every call, so callers may change it without affecting other callers.
     */
    @JvmStatic
    fun unitScale(): FloatPair {
        return FloatPair(1.0f, 1.0f)
    }

    /**
     * NaN removes the key. Other values are stored as quoted string primitives such as "1.5" or
     * "Infinity", which getJsonDouble reads back through content.
     */
    @JvmStatic
    fun putDouble(
        obj: MutableMap<String, JsonElement>,
        name: String,
        value: Double
    ) {
        if (value.isNaN()) {
            obj.remove(name)
            return
        }
        obj.put(name, JsonPrimitive(value.toString()))
    }

    /**
     * Stores an unquoted number primitive and overwrites any earlier value.
     */
    @JvmStatic
    fun putInt(
        obj: MutableMap<String, JsonElement>,
        name: String,
        value: Int
    ) {
        obj.put(name, JsonPrimitive(value))
    }

    /**
     * Appends the JVM type descriptor of [type], e.g. "[I" or "Ljava/lang/String;".
     */
    @JvmStatic
    @Throws(IOException::class)
    fun appendTypeDescriptor(builder: StringBuilder, type: Class<*>) {
        var current = type
        // Each array dimension adds one "[" before the element type, so int[][] gives "[[I".
        while (current.isArray) {
            builder.append("[")
            current = current.componentType
        }
        if (current == Void.TYPE) {
            builder.append("V")
            return
        }
        if (current == Int::class.javaPrimitiveType) {
            builder.append("I")
            return
        }
        if (current == Long::class.javaPrimitiveType) {
            builder.append("J")
            return
        }
        if (current == Short::class.javaPrimitiveType) {
            builder.append("S")
            return
        }
        if (current == Byte::class.javaPrimitiveType) {
            builder.append("B")
            return
        }
        if (current == Boolean::class.javaPrimitiveType) {
            builder.append("Z")
            return
        }
        if (current == Char::class.javaPrimitiveType) {
            builder.append("C")
            return
        }
        if (current == Float::class.javaPrimitiveType) {
            builder.append("F")
            return
        }
        if (current == Double::class.javaPrimitiveType) {
            builder.append("D")
            return
        }
        // Reference types use their binary name with dots replaced, so a nested type keeps its
        // "$", as in "Ljava/util/Map$Entry;".
        builder.append("L")
        val internalName = current.name.replace('.', '/')
        builder.append(internalName)
        builder.append(";")
    }

    /**
     * A null value is written as an explicit JsonNull rather than removing the key, unlike
     * putString and putJsonObject.
     */
    @JvmStatic
    fun putBoolean(
        obj: MutableMap<String, JsonElement>,
        name: String,
        value: Boolean?
    ) {
        if (value == null) {
            obj.put(name, JsonNull)
            return
        }
        obj.put(name, JsonPrimitive(value))
    }

    /**
     * Attaches the view model's saved-state controller, found under its tag, to the registry and
     * lifecycle at most once; a missing or already attached controller does nothing.
     */
    @JvmStatic
    fun attachSavedStateCloseable(
        viewModel: androidx.lifecycle.ViewModel,
        registry: StateRegistry,
        state: Lifecycle
    ) {
        val closeable = viewModel.getCloseable<SavedStateController>("androidx.lifecycle.savedstate.vm.tag")
        if (closeable !== null && !closeable.isAttached) {
            closeable.attachToLifecycle(registry, state)
            val current = state.currentState
            // Before STARTED the registry is refreshed later by an observer.
            if (current != LifecycleState.INITIALIZED && current.compareTo(LifecycleState.STARTED) < 0) {
                // Both CREATED and DESTROYED reach this branch, because neither is INITIALIZED and
                // both rank below STARTED.
                state.addObserver(ObserverAdapter(1, state, registry))
                return
            }
            // At INITIALIZED, or at STARTED and above, the recreation hook is registered at once.
            registry.runOnNextRecreation(LegacySavedStateHandleController.OnRecreation::class.java)
        }
    }

    /**
     * A null value removes the key instead of storing JsonNull, so absent and null read back the
     * same.
     */
    @JvmStatic
    fun putString(
        obj: MutableMap<String, JsonElement>,
        name: String,
        value: String?
    ) {
        if (value == null) {
            obj.remove(name)
            return
        }
        obj.put(name, JsonPrimitive(value))
    }

    /**
     * Suspends until no change of the current input event is pressed any more.
     */
    @JvmStatic
    suspend fun InputEventScope.awaitAllReleased(pass: InputPass) {
        // The current event is checked before any waiting, so the call returns at once when
        // nothing is pressed or there are no changes.
        var changes: List<*> = currentEvent.changes
        while (true) {
            var anyPressed = false
            for (index in 0 until changes.size) {
                if ((changes[index] as InputChange).pressed) {
                    anyPressed = true
                    break
                }
            }
            if (!anyPressed) {
                return
            }
            // Each later event is awaited on the same pass, so other passes see the event in their
            // usual order.
            changes = awaitPointerEvent(pass).changes
        }
    }

    /**
     * Stores a non-null object and removes the key for null.
     */
    @JvmStatic
    fun putJsonObject(
        obj: MutableMap<String, JsonElement>,
        name: String,
        value: JsonObject?
    ) {
        if (value != null) {
            obj.put(name, value)
            return
        }
        obj.remove(name)
    }

    /**
     * Registers a new input scope on [source] and runs [handler] in it.
     */
    @JvmStatic
    suspend fun runInputScope(source: InputSource, handler: suspend (Any?) -> Any?): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            val context = continuation.context
            // Suspends the caller on a cancellable continuation until the scope created for
            // sourceImpl resumes it.
            val block = handler
            val sourceImpl = source as InputSourceImpl
            val cancellable = CancellableContinuationImpl(continuation.intercepted(), 1)
            cancellable.initCancellability()
            val scope = PointerHandlers.create(sourceImpl, cancellable)
            // Registering the scope and starting the handler happen under the source's lock, so
            // the scope is in pendingScopes before the handler coroutine is started.
            synchronized(sourceImpl.lock) {
                sourceImpl.pendingScopes.add(scope)
                // The scope is both the handler's receiver and its completion, so the handler's
                // result goes to the scope.
                val started = block.createCoroutineUnintercepted(scope, scope).intercepted()
                SafeResume(started).resumeWith(Result.success(Unit))
            }
            // Cancelling the caller is forwarded to the scope through PointerHandlers.cancel.
            cancellable.invokeOnCancellation { PointerHandlers.cancel(scope, it) }
            val result = cancellable.getResult()
            // A direct result is converted to Unit; only the suspension marker is passed through.
            if (result === COROUTINE_SUSPENDED) result else Unit
        }

    /**
     * An equal pair removes the key; a differing pair stores currentValue.
     */
    @JvmStatic
    fun putBooleanIfChanged(
        obj: MutableMap<String, JsonElement>,
        name: String,
        currentValue: Boolean,
        newValue: Boolean
    ) {
        if (currentValue == newValue) {
            obj.remove(name)
            return
        }
        obj.put(name, JsonPrimitive(currentValue))
    }

    /**
     * Converts [value] in [unit] to milliseconds, saturating at 4611686018427387903.
     */
    @JvmStatic
    fun toMillisSaturated(value: Long, unit: TimeUnitKind): Long {
        // The ordinals follow DurationUnit's order, so milliseconds, seconds, minutes, hours and
        // days are accepted; nanoseconds and microseconds go to Failures.failWithValue, and 0 is
        // returned.
        val multiplier: Long = when (unit.ordinal) {
            2 -> 1L
            3 -> 1000L
            4 -> 60000L
            5 -> 3600000L
            6 -> 86400000L
            else -> {
                Failures.failWithValue(unit, "Wrong unit for millisMultiplier: ")
                return 0L
            }
        }
        if (value == 0L) {
            return 0L
        }
        // The cases of 1 of a unit and of milliseconds skip the multiplication, since the product
        // is just the other factor.
        if (value == 1L) {
            if (multiplier <= 4611686018427387903L) {
                return multiplier
            }
        } else if (multiplier == 1L) {
            if (value <= 4611686018427387903L) {
                return value
            }
        } else {
            // The sum of both bit lengths bounds the product's size: 5 seconds is 3 bits plus 10
            // bits, which is well under 63, so 5 × 1000 = 5000 is returned directly.
            val bits = 128 - value.countLeadingZeroBits() - multiplier.countLeadingZeroBits()
            if (bits < 63) {
                return value * multiplier
            }
            // At exactly 63 bits the product still fits in a Long, but may pass the cap, so it is
            // compared; larger products are never computed.
            if (bits <= 63) {
                val product = value * multiplier
                if (product <= 4611686018427387903L) {
                    return product
                }
            }
        }
        return 4611686018427387903L
    }

    /**
     * Same rule as putDouble: NaN removes the key, and other values are stored as quoted text from
     * Float.toString.
     */
    @JvmStatic
    fun putFloat(
        obj: MutableMap<String, JsonElement>,
        name: String,
        value: Float
    ) {
        if (value.isNaN()) {
            obj.remove(name)
            return
        }
        obj.put(name, JsonPrimitive(value.toString()))
    }

    /**
     * Returns a Handler whose messages are not held back by sync barriers: createAsync on API 28
     * and above, otherwise the hidden three-argument constructor with async set to true.
     */
    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler? {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerApi28.createAsync(looper)
        }
        try {
            return Handler::class.java
                .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                .newInstance(looper, null, java.lang.Boolean.TRUE)
        } catch (e: IllegalAccessException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: InstantiationException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: NoSuchMethodException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: InvocationTargetException) {
            // An exception thrown inside the constructor is rethrown as itself; checked causes go
            // to Unchecked.rethrow.
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            if (cause is Error) {
                throw cause
            }
            Unchecked.rethrow(cause)
            return null
        }
    }

    @JvmStatic
    fun createImageCaptureIntent(context: Context, uri: Uri?): Intent? {
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // Returns null when no installed activity can handle the capture action, so callers never
        // start an unresolvable intent.
        if (intent.resolveActivity(context.packageManager) == null) {
            return null
        }
        // "output" is the MediaStore extra that names where the camera app writes the full-size
        // image.
        intent.putExtra("output", uri)
        return intent
    }

    /**
     * Deletes children depth-first before the file itself. Failures to delete children are
     * ignored, and the result reports only the final delete, which returns false for a directory
     * that still has contents or a path that does not exist.
     */
    @JvmStatic
    fun deleteRecursive(file: File): Boolean {
        if (file.exists()) {
            val files = file.listFiles()
            if (files != null) {
                for (index in files.indices) {
                    if (files[index].isDirectory) {
                        deleteRecursive(files[index])
                    } else {
                        files[index].delete()
                    }
                }
            }
        }
        return file.delete()
    }

    /**
     * Every bit set in [goldenMask] but not in [seenMask] names a missing field.
     */
    @JvmStatic
    fun throwMissingFieldException(seenMask: Int, goldenMask: Int, descriptor: FieldDescriptor) {
        val missingFields = ArrayList<String>()
        // For example, seenMask 0b0101 with goldenMask 0b0111 leaves bit 1, so only
        // descriptor.elementName(1) is reported.
        var missingBits = seenMask.inv() and goldenMask
        for (index in 0 until 32) {
            if ((missingBits and 1) != 0) {
                missingFields.add(descriptor.elementName(index))
            }
            missingBits = missingBits ushr 1
        }
        val serialName = descriptor.serialName()
        // A single missing field gets the singular message; two or more are listed in ArrayList's
        // bracketed form.
        val message = if (missingFields.size == 1)
            TextBuilders.appendAll(
                StringBuilder("Field '"), missingFields[0], "' is required for type with serial name '",
                serialName, "', but it was missing"
            )
        else
            "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing"
        throw MissingFieldException(missingFields, message, null)
    }

    @JvmStatic
    suspend fun firstValue(flow: ValueFlow<*>): Any? {
        // NULL marks "no element yet", so a flow that emits a real null value can still be told
        // apart from an empty flow.
        val noValue = NULL
        val result = ValueRef()
        result.element = noValue
        val collector = FirstValueCollector(result, 0)
        try {
            flow.collect(collector)
        } catch (e: AbortFlowException) {
            // Only the abort thrown by this collector is absorbed; an abort owned by some other
            // collector propagates unchanged.
            if (e.owner !== collector) {
                throw e
            }
            // After absorbing its own abort, the call still throws if the surrounding job was
            // cancelled meanwhile.
            JobChecks.ensureActive(coroutineContext)
        }
        val value = result.element
        if (value !== noValue) {
            return value
        }
        // An empty flow goes to ElementErrors.noSuchElement; null is returned only if that call
        // returns.
        ElementErrors.noSuchElement("Expected at least one element")
        return null
    }

    /**
     * Rounds half up to one decimal place.
     */
    @JvmStatic
    fun formatOneDecimal(value: Float): String {
        if (value.isNaN()) {
            return "NaN"
        }
        if (value.isInfinite()) {
            if (value < 0.0f) {
                return "-Infinity"
            }
            return "Infinity"
        }
        // decimals is always 1, so factor is 10: 1.26 scales to 12.6, truncates to 12, the
        // remainder 0.6 rounds it up to 13, and the result is 1.3.
        val decimals = Math.max(1, 0)
        val factor = Math.pow(10.0, decimals.toDouble()).toFloat()
        val scaled = value * factor
        val truncated = scaled.toInt()
        val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
        if (decimals > 0) {
            return rounded.toString()
        }
        return rounded.toInt().toString()
    }

    /**
     * Works like firstValue, but the predicate collector decides which emission ends the
     * collection.
     */
    @JvmStatic
    suspend fun firstMatching(flow: ValueFlow<*>, predicate: suspend (Any?) -> Any?): Any? {
        val noValue = NULL
        val result = ValueRef()
        result.element = noValue
        val collector = PredicateCollector(1, predicate, result)
        try {
            flow.collect(collector)
        } catch (e: AbortFlowException) {
            if (e.owner !== collector) {
                throw e
            }
            JobChecks.ensureActive(coroutineContext)
        }
        val value = result.element
        if (value !== noValue) {
            return value
        }
        ElementErrors.noSuchElement("Expected at least one element matching the predicate")
        return null
    }

    /**
     * Adds to the translation column only, so the shift applies after the matrix's linear part, in
     * output coordinates.
     */
    @JvmStatic
    fun translateMatrix(m: FloatArray, dx: Float, dy: Float) {
        m[2] += dx
        m[5] += dy
    }

    /**
     * No sentinel is set here, so an empty flow returns ValueRef's initial element instead of
     * failing.
     */
    @JvmStatic
    suspend fun firstOrNullValue(flow: ValueFlow<*>): Any? {
        val result = ValueRef()
        val collector = FirstValueCollector(result, 1)
        try {
            flow.collect(collector)
        } catch (e: AbortFlowException) {
            if (e.owner !== collector) {
                throw e
            }
            JobChecks.ensureActive(coroutineContext)
        }
        return result.element
    }

    /**
     * firstOrNull over the tree's own flow (DataFlow): the first value, or null when the flow ends
     * without one (DrawableBinder.size, ModifierStateHolder.size; SuspendCallContinuation is its
     * state machine). A null flow is only the state machine's re-entry and is not collected.
     */
    @JvmStatic
    suspend fun collectFirstOrNull(flow: DataFlow?): Any? {
        val result = ValueRef()
        val collector = object : ValueEmitter {
            override suspend fun emit(value: Any?) {
                // Only the first emission is stored: the throw right after it ends the collection
                // before a second value can arrive.
                result.element = value
                throw AbortFlowException(this)
            }
        }
        try {
            if (flow != null) {
                suspendCoroutineUninterceptedOrReturn<Any?> { cont -> flow.collect(collector, BaseContinuation.of(cont)) }
            }
        } catch (e: AbortFlowException) {
            if (e.owner !== collector) {
                throw e
            }
            JobChecks.ensureActive(coroutineContext)
        }
        // Returns the stored value, or ValueRef's initial element when nothing was emitted or the
        // flow was null.
        return result.element
    }

    /**
     * Builds an AxisSeries keyed "x" that starts with an empty value array of its own.
     */
    @JvmStatic
    fun createXAxis(owner: SeriesOwner): AxisSeries {
        val key = AxisKey("x", 1)
        val values = FloatArray(0)
        val series = AxisSeries(owner, key)
        series.setValues(values.copyOf(0))
        return series
    }

    @JvmStatic
    fun jsonToString(jsonObj: JsonElement?): String {
        // A null element prints as the literal "null", the same text JSON uses for null.
        if (jsonObj == null) {
            return "null"
        }
        val jsonConfig = Json
        return jsonConfig.encodeToString(JsonElement.serializer(), jsonObj)
    }

    /**
     * Same as createXAxis but keyed "y" with number 2.
     */
    @JvmStatic
    fun createYAxis(owner: SeriesOwner): AxisSeries {
        val key = AxisKey("y", 2)
        val values = FloatArray(0)
        val series = AxisSeries(owner, key)
        series.setValues(values.copyOf(0))
        return series
    }

    /**
     * Encodes compactly with the default Json configuration.
     */
    @JvmStatic
    fun jsonObjectToString(obj: JsonObject): String {
        val jsonConfig = Json
        return jsonConfig.encodeToString(JsonElement.serializer(), obj.jsonObject)
    }

    /**
     * Locale.US keeps "." as the decimal separator whatever the device locale is, so %.2f of 1.5
     * always gives "1.50".
     */
    @JvmStatic
    fun formatUs(format: String, vararg args: Any?): String {
        return String.format(Locale.US, format, *args)
    }

    /**
     * Returns null only for a null container or a missing key; a value that is not an array,
     * JsonNull included, makes jsonArray throw.
     */
    @JvmStatic
    fun getJsonArray(
        jsonObj: JsonElement?,
        name: String
    ): JsonArray? {
        if (jsonObj != null) {
            val element = jsonObj.jsonObject[name]
            if (element != null) {
                return element.jsonArray
            }
        }
        return null
    }

    @JvmStatic
    fun getJsonString(jsonObj: JsonElement?, name: String?): String? {
        if (jsonObj != null) {
            val element = jsonObj.jsonObject[name]
            val primitive = element?.jsonPrimitive
            if (primitive != null) {
                // JsonNull gives null instead of its text; any other primitive returns its text,
                // so the number 42 comes back as "42".
                if (primitive is JsonNull) {
                    return null
                }
                return primitive.content
            }
        }
        return null
    }

    /**
     * A JsonNull container, a missing key or a JSON null value all fall back to defaultValue.
     */
    @JvmStatic
    fun getJsonStringOr(jsonObj: JsonElement?, name: String?, defaultValue: String): String {
        var result = if (jsonObj is JsonNull) null else getJsonString(jsonObj, name)
        return result ?: defaultValue
    }

    @JvmStatic
    fun getJsonBoolean(
        jsonObj: JsonElement?,
        name: String,
        defaultValue: Boolean
    ): Boolean {
        // getJsonBooleanOrNull returns either a parsed value or the non-null defaultValue passed
        // here.
        val value = getJsonBooleanOrNull(jsonObj, name, defaultValue)
        if (value != null) {
            return value
        }
        Failures.fail("Required value was null.")
        return false
    }

    @JvmStatic
    fun getJsonBooleanOrNull(jsonObj: JsonElement?, name: String, defaultValue: Boolean?): Boolean? {
        // A JsonNull container or a missing key gives defaultValue; so does text that
        // BooleanText.parse rejects.
        if (jsonObj is JsonNull) {
            return defaultValue
        }
        if (jsonObj != null) {
            val element = jsonObj.jsonObject[name]
            val primitive = element?.jsonPrimitive
            if (primitive != null) {
                val value = BooleanText.parse(primitive.content)
                if (value != null) {
                    return value
                }
            }
        }
        return defaultValue
    }

    /**
     * Returns the shared client and throws if client has not been assigned yet.
     */
    @JvmStatic
    fun getHttpClient(): OkHttpClient {
        return client
    }

    /**
     * Like getJsonFloat but parsed as Double; jsonObj may not be null, and a missing or
     * unparseable field gives NaN.
     */
    @JvmStatic
    fun getJsonDouble(jsonObj: JsonElement, name: String?): Double {
        val element = jsonObj.jsonObject[name]
        var value: Double? = null
        val primitive = element?.jsonPrimitive
        if (primitive != null) {
            val content = primitive.content
            try {
                if (NumberText.looksLikeNumber(content)) {
                    value = content.toDouble()
                }
            } catch (e: NumberFormatException) {
            }
            if (value != null) {
                return value
            }
        }
        return Double.NaN
    }

    /**
     * For a left-to-right line that is ellipsized and starts left of the layout's edge, computes
     * how far to shift it right so the kept text plus "…" lands in the layout; all other lines get
     * 0.
     */
    @JvmStatic
    fun getEllipsisOffsetStart(layout: Layout, lineIdx: Int, textPaint: Paint): Float {
        var start = layout.getLineLeft(lineIdx)
        if (layout.getEllipsisCount(lineIdx) > 0
            && layout.getParagraphDirection(lineIdx) == 1
            && start < 0.0f
        ) {
            val nextStart = layout.getLineStart(lineIdx) + layout.getEllipsisStart(lineIdx)
            // measure is the width from the line's left edge to the ellipsis start, that is, the
            // visible text kept before "…".
            val measure = layout.getPrimaryHorizontal(nextStart) - start
            val alignment = layout.getParagraphAlignment(lineIdx)
            // For example, with width 200, start -30, measure 150 and an ellipsis 10 wide, the
            // free space is 40: the branch where the switch map gives 1 returns 40 / 2 + 30 = 50,
            // and the other returns 40 + 30 = 70.
            return (if (alignment != null && AlignmentSwitchMap.`$SwitchMap$android$text$Layout$Alignment`[alignment.ordinal] == 1)
                ((layout.width.toFloat() - (measure + textPaint.measureText("\u2026"))) / 2.0f + abs(start)) else (layout.width.toFloat() - (measure + textPaint.measureText("\u2026"))) + abs(start))
        }
        return 0.0f
    }

    /**
     * Mirror of getEllipsisOffsetStart for right-to-left lines that extend past the layout's right
     * edge; the result is a shift toward the left, or 0.
     */
    @JvmStatic
    fun getEllipsisOffsetEnd(layout: Layout, lineIdx: Int, textPaint: Paint): Float {
        if (layout.getEllipsisCount(lineIdx) > 0
            && layout.getParagraphDirection(lineIdx) == -1
            && layout.width < layout.getLineRight(lineIdx)
        ) {
            val nextStart = layout.getLineStart(lineIdx) + layout.getEllipsisStart(lineIdx)
            val measure = layout.getLineRight(lineIdx) - layout.getPrimaryHorizontal(nextStart)
            val alignment = layout.getParagraphAlignment(lineIdx)
            // With width 200, line right 230, measure 150 and an ellipsis 10 wide, the free space
            // is 40: the switch-map-1 branch gives -30 − 20 = -50, and the other gives -30 − 40 =
            // -70.
            return if (alignment != null && AlignmentSwitchMap.`$SwitchMap$android$text$Layout$Alignment`[alignment.ordinal] == 1)
                (layout.width.toFloat() - layout.getLineRight(lineIdx)) -
                        (layout.width.toFloat() - (measure + textPaint.measureText("\u2026"))) / 2.0f else (layout.width.toFloat() - layout.getLineRight(lineIdx)) -
                    (layout.width.toFloat() - (measure + textPaint.measureText("\u2026")))
        }
        return 0.0f
    }

    /**
     * Returns the text after the last "." of the file name, ignoring any query part.
     */
    @JvmStatic
    fun getFileExtension(path: String?): String? {
        if (path == null) return null
        val str = path.substringBefore("?")
        // Only the last path segment is searched for a dot, so "dir.v1/file" gives null rather
        // than "v1/file".
        val slashIdx = str.lastIndexOf("/").coerceAtLeast(str.lastIndexOf("\\"))
        val fileName = if (slashIdx != -1) str.substring(slashIdx + 1) else str

        // The last dot wins, so "a/b.tar.gz?x=1" gives "gz".
        val dotIdx2 = fileName.lastIndexOf(".")
        var result: String? = if (dotIdx2 != -1) fileName.substring(dotIdx2 + 1) else null
        return result
    }
}
