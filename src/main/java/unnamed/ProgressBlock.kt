package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate

/**
 * Animates the repository's offset from where it is (0 when unset) to the target's anchor with the
 * repository's animation spec, starting at the given velocity; each frame sets the offset and the
 * last velocity. A target without an anchor leaves the offset as it is.
 */
class ProgressBlock(private val repository: LandscapeItemRepository, private val velocity: Float) : AnchorAction {
    override suspend fun invoke(anchors: MapDraggableAnchors<Any>, target: Any) {
        val targetOffset = anchors.positionOf(target)
        if (!targetOffset.isNaN()) {
            val offset = repository.currentCategoryItem as FloatValue
            val lastVelocity = repository.itemChangeSignal as FloatValue
            val start = if (offset.getFloat().isNaN()) 0.0f else offset.getFloat()
            @Suppress("UNCHECKED_CAST")
            animate(start, targetOffset, velocity, repository.authorRepoListener as AnimationSpec<Float>) { value, v ->
                offset.setFloat(value)
                lastVelocity.setFloat(v)
            }
        }
    }
}
