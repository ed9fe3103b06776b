package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.compose.runtime.MonotonicFrameClock

/**
 * kind comes from the constructor: 0 waits on a Choreographer through a shared dispatcher, 1
 * subscribes to a frame broadcaster (the action runs when the first waiter arrives), and 2 waits on
 * a gate and then forwards to another delegate. It is the context's frame clock (Compose's
 * MonotonicFrameClock, under that key).
 */
class CoroutineDelegate : MonotonicFrameClock {

    val kind: Int
    val choreographer: Any
    val holder: Any

    constructor(b: Choreographer, c: ChoreographerDispatcher) {
        kind = 0
        choreographer = b
        holder = c
    }

    constructor(b: NoArgAction) {
        kind = 1
        choreographer = b
        holder = WeatherPrecipitationController()
    }

    constructor(b: CoroutineDelegate) {
        kind = 2
        choreographer = b
        holder = EditorSession(6, false)
    }

    private suspend fun getPlayerId(onFrame: (Long) -> Any?): Any? =
        suspendCancellableCoroutine<Any?> { cont ->
            val dispatcher = (holder as ChoreographerDispatcher)
            val resumer = FrameResumer(cont, this, onFrame)

            // On the dispatcher's own choreographer, resumers are batched so that one posted frame
            // callback serves all of them. Any other choreographer gets a callback per call.
            if (dispatcher.choreographer == this.choreographer as Choreographer) {
                // The add and the check-and-set of frameCallbackScheduled share one lock, so only
                // the first waiter of a frame posts the callback.
                synchronized(dispatcher.lock) {
                    dispatcher.currentTasks.add(resumer)
                    if (!dispatcher.frameCallbackScheduled) {
                        dispatcher.frameCallbackScheduled = true
                        dispatcher.choreographer.postFrameCallback(dispatcher.dispatchTask)
                    }
                }
                cont.invokeOnCancellation { MultiCaseCallback(0, dispatcher, resumer).invoke(it) }
            } else {
                choreographer.postFrameCallback(resumer)
                cont.invokeOnCancellation { MultiCaseCallback(1, this, resumer).invoke(it) }
            }

        }

    /** The frame clock's entry point (minusKey, plus, get, fold and the key come from the element). */
    @Suppress("UNCHECKED_CAST")
    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
        return dispatchFrame(onFrame) as R
    }

    suspend fun dispatchFrame(cp: (Long) -> Any?): Any? {
        when (kind) {
            0 -> return getPlayerId(cp)
            1 -> {
                return suspendCancellableCoroutine<Any?> { cont ->
                    val c = (holder as WeatherPrecipitationController)
                    // The subscriber is the frame awaiter (ContinuationResumer2): a frame send
                    // (ContinuationInvoker) runs handle with the frame time and resumes continuation
                    // with its result; fail resumes it with the error, and the cancel handle clears both.
                    val cd = ContinuationResumer2()
                    cd.handle = ScopeInitializer { cp(it as Long) }
                    cd.continuation = object : Continuation2 {
                        override val context: CoroutineContext
                            get() = cont.context

                        override fun resumeWith(result: kotlin.Result<Any>) {
                            cont.resumeWith(result)
                        }
                    }

                    val i = c.subscribe(cd, choreographer as NoArgAction)

                    // The handle returned by subscribe is given to the cancellation handler.
                    cont.invokeOnCancellation { CallbackAdapter(i, 1).invoke(it) }
                }
            }
            else -> {
                val c = holder as EditorSession
                // kind 2 suspends until the gate opens, parking the continuation in waiters under
                // its lock, then defers to the wrapped delegate. (EditorSession mode 6 is the gate:
                // counts is its lock, flags its waiters, and `closed` is true while it is open.)
                if (!c.isClosed()) {
                    suspendCancellableCoroutine<kotlin.Unit> { cont ->
                        synchronized(c.counts) { (c.flags as ArrayList<Any?>).add(cont) }
                        cont.invokeOnCancellation { HttpContinuationCallback(2, c, cont).invoke(it) }
                    }
                }
                val b2 = choreographer as CoroutineDelegate
                return b2.dispatchFrame(cp)
            }
        }
    }


}
