package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState

/**
 * LandscapeItemRepository as a DraggableState: a drag step moves the offset by the delta, kept
 * within the anchors, and a drag runs as the repository's settle.
 */
class AnchoredScope(private val repository: LandscapeItemRepository) : DraggableState {
    private val dragScope = object : DragScope {
        override fun dragBy(pixels: Float) {
            (repository.myLandscapeOrganizerParams as AnchoredDragScope).dragTo(repository.computeOffset(pixels), 0.0f)
        }
    }

    override suspend fun drag(dragPriority: MutatePriority, block: suspend DragScope.() -> kotlin.Unit) {
        repository.settleOffset(StateMachine.valueOf(dragPriority.name)) { dragScope.block() }
    }

    override fun dispatchRawDelta(delta: Float) {
        dragScope.dragBy(delta)
    }
}
