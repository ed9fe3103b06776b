package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope

/**
 * Compose's FlingBehavior as the tree's scrolling logic calls it: performFling runs in the tree's
 * fling scroll scope (FlingAnimator, whose map scrolls by a delta and returns what it consumed) and
 * returns the velocity left over.
 */
class FlingHandler(@JvmField val behavior: FlingBehavior) {
    suspend fun fling(scope: FloatMapper, initialVelocity: Float): Float {
        val scrollScope = object : ScrollScope {
            override fun scrollBy(pixels: Float): Float = scope.map(pixels)
        }
        return with(behavior) { scrollScope.performFling(initialVelocity) }
    }
}
