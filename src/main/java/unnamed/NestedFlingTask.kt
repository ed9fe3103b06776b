package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A fling launched in a nested-scroll node's scope (NestedScrollDispatchLambda): the velocity that
 * is left (available) is offered to the node after the content's fling (its post-fling, with
 * nothing consumed before). Run with the scope and the continuation.
 */
class NestedFlingTask(private val node: ScrollConnectionNode, private val available: Long) : BinaryFunction {
    // The Java caller's form: (node, velocity, completion, kind); the completion and kind are the
    // compiled lambda's.
    constructor(node: ScrollConnectionNode, available: Long, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(node, available)

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { node.onPostFling(0L, available) })
            .startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
}
