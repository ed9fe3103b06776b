@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNUSED_PARAMETER")

package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlin.Unit
import kotlin.coroutines.Continuation

/**
 * The step that awaitSize runs inside the served ScrollingLogic.scroll: animates from 0 to the
 * amount's value on the scroll axis, scrolls by each frame's delta, and adds what was consumed to
 * the holder. The completion and arity are the lambda's, taken as its callers pass them.
 */
public class ScrollBlock(
    private val handler: ScrollingLogic,
    private val amount: Long,
    private val holder: FloatHolder,
    completion: Continuation<*>?,
    arity: Int,
) : suspend NestedScrollScope.() -> Unit {
    override suspend fun invoke(scope: NestedScrollScope) {
        with(handler) {
            animate(0.0f, Offset(amount).toFloat()) { currentValue, _ ->
                val delta = currentValue - holder.value
                val consumed = scope.scrollBy(delta.reverseIfNeeded().toOffset(), NestedScrollSource.UserInput)
                    .toFloat().reverseIfNeeded()
                holder.value += consumed
            }
        }
    }
}
