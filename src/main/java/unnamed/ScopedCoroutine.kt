@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import kotlinx.coroutines.recoverResult

/**
 * The coroutine of a scoped block (withContext) that runs in its caller's context: it hands its
 * result straight back to the caller's continuation (kotlinx's ScopeCoroutine).
 */
internal class ScopedCoroutine(uCont: Continuation<Any?>, context: CoroutineContext) :
    ScopeCoroutine<Any?>(context, uCont)

/**
 * The coroutine of a block that runs under another dispatcher (kotlinx's DispatchedCoroutine):
 * decision 0 = undecided, 1 = the caller suspended, 2 = the block finished before the caller
 * suspended, so its result is returned at once.
 */
internal class DispatchingCoroutine(uCont: Continuation<Any?>, context: CoroutineContext) :
    ScopeCoroutine<Any?>(context, uCont) {
    @Volatile
    @JvmField
    var decision = 0

    protected override fun afterCompletion(state: Any?) {
        afterResume(state)
    }

    protected override fun afterResume(state: Any?) {
        // Finished before the caller suspended: the caller reads the result itself.
        if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, DECISION_OFFSET, 0, 2)) return
        uCont.intercepted().resumeCancellableWith(recoverResult(state, uCont))
    }

    fun resultState(): Any? = state

    companion object {
        @JvmField
        val DECISION_OFFSET: Long =
            UnsafeAccess.UNSAFE.objectFieldOffset(DispatchingCoroutine::class.java.getDeclaredField("decision"))
    }
}

/**
 * The coroutine of a block that keeps its caller's dispatcher but has other context elements: it
 * runs undispatched with the thread context of jobContext set (kotlinx's UndispatchedCoroutine).
 */
internal class UndispatchedJob(uCont: Continuation<Any?>, context: CoroutineContext) :
    ScopeCoroutine<Any?>(context, uCont) {
    @JvmField
    val jobContext: CoroutineContext = context
}

/**
 * A continuation that reports the given context and passes its result on to the caller's
 * continuation.
 */
class ContextContinuation(private val uCont: Continuation<Any?>, override val context: CoroutineContext) :
    Continuation2 {
    override fun resumeWith(result: Result<Any?>) {
        uCont.resumeWith(result)
    }
}

/** Starts a scoped coroutine's block in the caller's frame (startUndispatchedOrReturn). */
internal object UndispatchedStarter {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun startOrReturn(coroutine: ScopeCoroutine<Any?>, alwaysRethrow: Boolean, receiver: Any?, block: BinaryFunction): Any? =
        coroutine.startUndispatchedOrReturn(receiver, block as suspend Any?.() -> Any?)
}

/** The context key of a coroutine's dispatcher. */
object InterceptorKey {
    @JvmField
    val INSTANCE: ContinuationInterceptor.Key = ContinuationInterceptor.Key
}

/** Resumes a continuation through its dispatcher, honouring cancellation. */
object DispatchUtils {
    @JvmStatic
    fun resumeCancellable(continuation: Continuation<Any?>, value: Any?) {
        continuation.resumeCancellableWith(Result.success(value))
    }
}
