@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNUSED_PARAMETER")

package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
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
        animate(0.0f, handler.toFloat(Offset(amount))) { currentValue, _ ->
            val delta = currentValue - holder.value
            val consumed = handler.reverseIfNeeded(
                handler.toFloat(
                    scope.scrollBy(handler.toOffset(handler.reverseIfNeeded(delta)), NestedScrollSource.UserInput)
                )
            )
            holder.value += consumed
        }
    }
}
