package unnamed

import kotlin.Unit

/**
 * Ignores its POINT argument and runs the stored block on the receiver, passing timing's keyframe
 * duration wrapped as a PackedOffset.
 */
class DelayedBlockCoroutine(
    val block: suspend (ActionScope, PackedOffset) -> Unit,
    val receiver: ActionScope,
    val timing: Queues
) : suspend (POINT) -> Unit {

     override suspend fun invoke(s: POINT) {
         val keyframeDurationMillis = PackedOffset(timing.keyframeDurationMillis)
         block(receiver, keyframeDurationMillis)
    }
}
