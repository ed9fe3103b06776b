/*
 * Splits a fling between the enclosing nested-scroll node and this node's connection, and returns
 * the sum of what both consumed. Before a fling, the ancestor reached through the dispatcher
 * consumes first, and the connection is offered only the rest. After a fling, the connection goes
 * first, then the ancestor receives the total consumed so far and the remainder.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext as KCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A nested-scroll node (Compose's NestedScrollNode): a fling goes to the nearest ancestor node of
 * this kind (found through the dispatcher) and to this node's own connection.
 */
open class ScrollConnectionNode(@JvmField var connection: ScrollConnection) : ItemKey(), KeyedTraversable {
    @JvmField
    val dispatcher: MultiPanelController = MultiPanelController(this, 0)

    override fun traverseKey(): Any = TRAVERSE_KEY

    suspend fun onPreFling(available: Long): PackedVector2 {
        val parentConsumed = dispatcher.dispatchPreFling(available).packed
        // Per axis: with 100 available, if the ancestor takes 30 the connection is offered 70; if
        // it then takes 20, the result is 50.
        val selfConsumed = connectionFling(true, 0L, PackedVector2.subtract(available, parentConsumed))
        return PackedVector2(PackedVector2.add(parentConsumed, selfConsumed))
    }

    suspend fun onPostFling(consumed: Long, available: Long): PackedVector2 {
        val selfConsumed = connectionFling(false, consumed, available)
        val parentConsumed = dispatcher.dispatchPostFling(
            PackedVector2.add(consumed, selfConsumed),
            PackedVector2.subtract(available, selfConsumed)
        ).packed
        return PackedVector2(PackedVector2.add(selfConsumed, parentConsumed))
    }

    private suspend fun connectionFling(pre: Boolean, consumed: Long, available: Long): Long {
        // Adapts the connection's Continuation2 calls to this coroutine: an immediate return value
        // is used directly, and a suspended call resumes through the wrapper.
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { c ->
            val continuation = object : Continuation2 {
                override val context: KCoroutineContext
                    get() = c.context

                override fun resumeWith(result: kotlin.Result<Any>) {
                    c.resumeWith(result)
                }
            }
            if (pre) connection.onPreFling(available, continuation) else connection.onPostFling(consumed, available, continuation)
        }
        return (result as PackedVector2).packed
    }

    companion object {
        const val TRAVERSE_KEY = "androidx.compose.ui.input.nestedscroll.NestedScrollNode"
    }
}
