package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A suspending block of one value in the tree's two-argument form (value, continuation), picked
 * by kind. Kind 2, the only kind built with this constructor, is the load step of the image
 * painter (SuspendBlock case 1, coil-compose's mapLatest { imageLoader.execute(request) }): the
 * painter's current request goes to its image loader, and the painter state that comes back is
 * the result.
 */
class SuspendBlock2(
    val captured: Any?,
    completion: Continuation2?,
    val kind: Int,
) : BinaryFunction {
    /** The second captured value; kind 3 keeps the rectangle provider handed to the parent. */
    var captured2: Any? = null

    /**
     * Kind 3 is the second launch of the bring-into-view responder (LaunchTasksContinuation,
     * Compose's BringIntoViewResponderNode.bringChildIntoView): the responder node (ShadowCaster)
     * passes the request on to its own bring-into-view parent, with the child's rectangle that
     * the rectangle provider gives.
     */
    constructor(captured: Any?, captured2: Any?, completion: Continuation2?, kind: Int) : this(captured, completion, kind) {
        this.captured2 = captured2
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val continuation = second as Continuation<Any?>
        if (kind == 3) {
            val node = captured as ItemKey
            val boundsProvider = captured2 as NoArgAction?
            return (suspend { FlowRunners.run(node, boundsProvider) }).startCoroutineUninterceptedOrReturn(continuation)
        }
        if (kind == 18) {
            // Kind 18 keeps the motion duration scale current (Compose's window recomposer:
            // durationScaleStateFlow.collect { durationScale.scaleFactor = it }): each value of the
            // animator-duration-scale flow is set on the context's scale state. A StateFlow never
            // completes, so the job runs until its scope is cancelled.
            @Suppress("UNCHECKED_CAST")
            val scaleFlow = captured as kotlinx.coroutines.flow.StateFlow<Float>
            val scaleContext = captured2 as MotionDurationScaleContext
            return (suspend { scaleFlow.collect { scaleContext.scaleState.set(it) } }).startCoroutineUninterceptedOrReturn(continuation)
        }
        return (suspend { load(captured as DownloadFlowHolder) }).startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun load(painter: DownloadFlowHolder): Any? {
        val loader = painter.loaderState.value as PainterImageLoader
        return loader.load(painter.requestState.value as ImageRequest)
    }
}
