package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Compose's MutableInteractionSource.emit for the tree's Kotlin callers: emits the interaction on
 * the channel's flow, suspending while the flow does.
 */
suspend fun EventChannel.emitValue(value: Marker2) {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        emitValue(value, BaseContinuation.of(continuation))
    }
}
