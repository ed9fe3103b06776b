package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity

/**
 * Compose ScrollingLogic's doFlingAnimation: the fling runs as a scroll of the scrollable (default
 * priority) through the logic's nested scroll scope (ScrollCoroutine); answers the velocity left
 * over. Velocities are packed like the offsets (x float bits high, y low).
 */
suspend fun ScrollingLogic.applyOffset(available: Long): PackedVector2 {
    val result = PreloadConfig()
    result.value = available
    scrollableState.scroll(MutatePriority.Default) {
        scrollScope = this
        ScrollCoroutine(this@applyOffset, result, available).run(EdgeStretchHandler(this@applyOffset))
    }
    return PackedVector2(result.value)
}

/** The parents' pre-fling (NestedScrollDispatcher.dispatchPreFling): the velocity they consumed. */
suspend fun NestedScrollDispatcher.findNearestAncestor(available: Long): PackedVector2 {
    val consumed = dispatchPreFling(Velocity(PackedVector2.getX(available), PackedVector2.getY(available)))
    return PackedVector2(ScrollingLogic.pack(consumed.x, consumed.y))
}

/** The parents' post-fling (NestedScrollDispatcher.dispatchPostFling): the velocity they consumed. */
suspend fun NestedScrollDispatcher.findAncestorNode(consumed: Long, available: Long): PackedVector2 {
    val parentConsumed = dispatchPostFling(
        Velocity(PackedVector2.getX(consumed), PackedVector2.getY(consumed)),
        Velocity(PackedVector2.getX(available), PackedVector2.getY(available))
    )
    return PackedVector2(ScrollingLogic.pack(parentConsumed.x, parentConsumed.y))
}
