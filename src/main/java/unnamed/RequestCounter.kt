/*
 * Keeps a counter as an AtomicInteger in counter.payload, plus a CallbackResetter lock, behind the
 * AnimationSource interface. resolveWith runs its block while holding the lock, whereas process
 * tries the lock once and runs the block either way, passing whether it was taken.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class RequestCounter(s: String) : AnimationSource {

    val counter: TaggedDispatcher =
        TaggedDispatcher(15)

    val mutex: CallbackResetter = Locks.newMutex()

    /**
     * Reads the count without changing it; evaluate increments it and returns the new value.
     */
    // The coordinator interface is the tree's Java form (continuation-passing); each member starts
    // the suspending body below with the caller's continuation.
    override fun resolve(continuationImpl2: ContinuationImpl2): Any? =
        (suspend { resolve() }).startCoroutineUninterceptedOrReturn(continuationImpl2)

    override fun resolveWith(scopeInitializer: ScopeInitializer, continuationImpl2: ContinuationImpl2): Any? =
        (suspend {
            // The caller's ScopeInitializer gets a continuation wrapping this coroutine's, so
            // whatever it returns or resumes with becomes the block's value.
            resolveWith { suspendCoroutineUninterceptedOrReturn<Any?> { c -> scopeInitializer.invoke(BaseContinuation.of(c)) } }
        }).startCoroutineUninterceptedOrReturn(continuationImpl2)

    override fun process(binaryFunction: BinaryFunction, continuationImpl2: ContinuationImpl2): Any? =
        (suspend {
            process { locked -> suspendCoroutineUninterceptedOrReturn<Any?> { c -> binaryFunction.invoke(locked, BaseContinuation.of(c)) } }
        }).startCoroutineUninterceptedOrReturn(continuationImpl2)

    override fun evaluate(continuation: ContinuationImpl2): Any? =
        (suspend { evaluate() }).startCoroutineUninterceptedOrReturn(continuation)

    suspend fun resolve(): Any {
        return ((counter.payload as AtomicInteger).get())

    }

    suspend fun resolveWith(cp: suspend () -> Any?): Any? {
        mutex.lock()
        return try {
            cp()
        } finally {
            mutex.unlock(null)
        }

    }

    suspend fun process(qp: suspend (Boolean) -> Any?): Any? {
        // tryLock never waits; unlock runs only when it returned true, so a failed try never
        // releases a lock held elsewhere.
        val locked = mutex.tryLock()
        return try {
            qp(locked)
        } finally {
            if (locked) mutex.unlock(null)
        }
    }

    override fun getNode(): DataFlow {
        return flow
    }

    suspend fun evaluate(): Any {
        return ((counter.payload as AtomicInteger).incrementAndGet())
    }

    val flow = FlowCollectorWrapper2(ChoreographerFrameCoroutine(2, null, 1), 1)

}
