package unnamed

import android.content.Context
import android.view.ScrollCaptureSession
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

/**
 * Pieces MultiStateCoroutine's blocks call, written for their callers (the blocks are renamed
 * copies of kotlinx's launchSharing, Compose's animateValueAsState launch, the scroll-capture image
 * request, InfiniteTransition.run, the tap-gesture detector and the window recomposer's run).
 * Each suspending helper takes the calling state machine as its continuation and returns its
 * result or COROUTINE_SUSPENDED, as a compiled suspend call does.
 */

/**
 * The infinite transition that MultiStateCoroutine case 5 drives frame by frame (Compose's
 * InfiniteTransition): its start time, and what a frame does to its animations.
 */
interface FrameValueHolder {
    /** Frame time of the first frame, Long.MIN_VALUE (AnimationConstants.UnspecifiedTime) until then. */
    var startTimeNanos: Long

    /** Restarts every animation (called when the start time or the duration scale changes). */
    fun resetAnimations()

    /** Jumps every animation to its end (duration scale 0: animations are off). */
    fun skipToEnd()

    /** Advances the animations to playTimeNanos since the start. */
    fun onFrame(playTimeNanos: Long)
}

/** The scroll-capture side that renders one requested area (ComposeScrollCaptureCallback). */
interface ScrollImageSource {
    /** Draws captureArea of the scrolled content into the session's surface; returns the area drawn. */
    suspend fun requestImage(session: ScrollCaptureSession, captureArea: Rect2): Rect2
}

/** A job run with a Context (MultiStateCoroutine case 4); no implementor in the tree yet. */
interface ContextTaskRunner {
    suspend fun runWithContext(request: Any?, context: Context, options: Any?): Any?
}

/** The platform Rect for a float rect, each edge rounded to the nearest pixel. */
fun toAndroidRect(rect: Rect2): android.graphics.Rect =
    android.graphics.Rect(rect.left.roundToInt(), rect.top.roundToInt(), rect.right.roundToInt(), rect.bottom.roundToInt())

/** The animator duration scale of a coroutine context (1 when none is installed). */
val CoroutineContext.durationScale: Float
    get() = this[MotionDurationScale]?.scaleFactor ?: 1.0f

object SuspendHelpers {
    /** flow.first(predicate): suspends until the flow emits a value that matches. */
    fun firstMatching(flow: Flow<Any?>, predicate: (Any?) -> Boolean, continuation: Continuation2): Any? =
        (suspend { flow.first { predicate(it) } }).startCoroutineUninterceptedOrReturn(continuation)

    /** Runs block and hands its result to continuation (any suspend block). */
    fun run(block: suspend () -> Any?, continuation: Continuation2): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * flow.collectLatest { block(it) }: for each value a new run of block (a two-argument coroutine
     * lambda: value, continuation), cancelling the run before.
     */
    fun collectLatest(flow: Flow<Any?>, block: BinaryFunction, continuation: Continuation2): Any? =
        (suspend {
            flow.collectLatest { value ->
                suspendCoroutineUninterceptedOrReturn<Any?> { cont -> block.invoke(value, BaseContinuation.of(cont)) }
            }
        }).startCoroutineUninterceptedOrReturn(continuation)
}

object FrameClocks {
    /**
     * One frame of InfiniteTransition.run: the frame time (or the tooling override's), a restart
     * when the transition has no start yet or the duration scale changed, then either the end of
     * every animation (scale 0) or a frame at the scaled play time. Waits for the frame through
     * withInfiniteAnimationFrameNanos, so an InfiniteAnimationPolicy in the context is honoured.
     */
    fun withFrame(
        toolingOverride: State<*>?,
        transition: FrameValueHolder,
        durationScale: FloatHolder,
        context: CoroutineContext,
        continuation: Continuation2
    ): Any? = (suspend {
        withInfiniteAnimationFrameNanos { frameTimeNanos ->
            val override = (toolingOverride?.value as State<*>?)?.value as Long?
            val currentTimeNanos = override ?: frameTimeNanos
            if (transition.startTimeNanos == Long.MIN_VALUE || durationScale.value != context.durationScale) {
                transition.startTimeNanos = frameTimeNanos
                transition.resetAnimations()
                durationScale.value = context.durationScale
            }
            if (durationScale.value == 0.0f) {
                transition.skipToEnd()
            } else {
                transition.onFrame(((currentTimeNanos - transition.startTimeNanos) / durationScale.value).toLong())
            }
        }
    }).startCoroutineUninterceptedOrReturn(continuation)
}

object SnapshotFlows {
    /** snapshotFlow of the duration scale of context: emits it again whenever a state it reads changes. */
    fun durationScaleOf(context: CoroutineContext): Flow<Any?> = snapshotFlow { context.durationScale }

    /** snapshotFlow of block: emits its result, and again whenever a state it reads changes. */
    fun create(block: () -> Any?): Flow<Any?> = snapshotFlow(block)
}

/** The tree's collector form of a state flow: each collected value is emitted into it. */
fun emitterOf(target: kotlinx.coroutines.flow.FlowCollector<Any?>): ValueEmitter = object : ValueEmitter {
    override suspend fun emit(value: Any?) {
        target.emit(value)
    }
}
