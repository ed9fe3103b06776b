package unnamed

import androidx.compose.runtime.MutableState

/**
 * The body of LandscapeItemRepository.selectItem's drag: makes the target the drag target, then
 * runs the block over the current anchors and that target.
 */
class SelectAction(
    private val repository: LandscapeItemRepository,
    private val target: Any,
    private val block: AnchorAction,
    private val continuation: Any?
) {
    suspend fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (repository.itemRepositories as MutableState<Any?>).value = target
        block.invoke(repository.getState(), target)
    }
}
