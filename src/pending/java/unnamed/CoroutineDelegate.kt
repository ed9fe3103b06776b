package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * kind comes from the constructor: 0 waits on a Choreographer through a shared dispatcher, 1
 * registers with a ProjectorListener, and 2 waits on a gate and then forwards to another delegate.
 */
class CoroutineDelegate : ContextElement3 {

    val kind: Int
    val choreographer: Any
    val holder: Any

    constructor(b: Choreographer, c: ChoreographerDispatcher) {
        kind = 0
        choreographer = b
        holder = c
    }

    constructor(b: ProjectorListener) {
        kind = 1
        choreographer = b
        holder = WeatherPrecipitationController()
    }

    constructor(b: CoroutineDelegate) {
        kind = 2
        choreographer = b
        holder = CallbackResetter2(6, false)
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
                        dispatcher.choreographer.postFrameCallback(dispatcher.frameCallback)
                    }
                }
                cont.invokeOnCancellation(HandlerCancel(0, dispatcher, resumer))
            } else {
                (choreographer as Choreographer).postFrameCallback(resumer)
                cont.invokeOnCancellation(HandlerCancel(1, this, resumer))
            }

        }

    override fun then(mp: ContextKey): CoroutineContext {
        return withoutKey(this, mp)
    }

    override fun combineWith(np: CoroutineContext): CoroutineContext {
        return combineContext(this, np)
    }

    override operator fun lift(key: ContextKey): ContextElement3? {
        return getElementByKey(this, key)
    }

    override fun getKey(): ContextKey {
        return Constants2.frameClockKey
    }

    override fun evaluate(qp: (Any?, ContextElement3) -> Any?, o: Any?): Any? {
        return qp.invoke(o, this)
    }

    suspend fun dispatchFrame(cp: (Long) -> Any?): Any? {
        when (kind) {
            0 -> return getPlayerId(cp)
            1 -> {
                return suspendCancellableCoroutine<Any?> { cont ->
                    val c = (holder as WeatherPrecipitationController)
                    val cd = CallbackAdapter()
                    cd.continuation = cont
                    cd.callback = cp

                    val i = c.register(cd, choreographer as ProjectorListener)

                    // The handle returned by register is given to the cancellation handler.
                    cont.invokeOnCancellation(DisposeOnCancel(i, 1))
                }
            }
            else -> {
                val c = holder as CallbackResetter2
                // kind 2 suspends until the gate opens, parking the continuation in waiters under
                // its lock, then defers to the wrapped delegate.
                if (!c.isOpen()) {
                    suspendCancellableCoroutine<Unit> { cont ->
                        synchronized(c.lock) { (c.waiters as ArrayList<Any?>).add(cont) }
                        cont.invokeOnCancellation(HttpContinuationCallback(2, c, cont))
                    }
                }
                val b2 = choreographer as CoroutineDelegate
                return b2.dispatchFrame(cp)
            }
        }
    }


}
