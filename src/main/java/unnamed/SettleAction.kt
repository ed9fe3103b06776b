package unnamed

import androidx.compose.foundation.gestures.AnchoredDragScope

/**
 * The body of LandscapeItemRepository.settleOffset's drag: runs the settle block in the
 * repository's drag scope over its current anchors.
 */
class SettleAction(
    private val repository: LandscapeItemRepository,
    private val block: suspend AnchoredDragScope.(MapDraggableAnchors<Any>) -> kotlin.Unit,
    private val continuation: Any?
) {
    suspend fun invoke() {
        block.invoke(repository.myLandscapeOrganizerParams as AnchoredDragScope, repository.getState())
    }
}
