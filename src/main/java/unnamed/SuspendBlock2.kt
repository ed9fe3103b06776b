package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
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
        if (kind == 10) {
            // Kind 10 is the cover fragment's cover load (CoverLoadAction case 1, with the cover's
            // url): the photo is read and decoded off the main thread, and the bitmap, null when it
            // cannot be read, goes to the fragment as its cover loader's result does (case 4).
            val fragment = captured as CoverFragment
            val url = captured2 as String
            return (suspend { CoverLoadAction(fragment, 4).invoke(readBitmap(url)) }).startCoroutineUninterceptedOrReturn(continuation)
        }
        return (suspend { load(captured as DownloadFlowHolder) }).startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun readBitmap(url: String): Bitmap? = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        try {
            java.net.URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        }
    }

    private suspend fun load(painter: DownloadFlowHolder): Any? {
        val loader = painter.loaderState.value as PainterImageLoader
        return loader.load(painter.requestState.value as ImageRequest)
    }
}
