package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.ui.layout.Remeasurement

/**
 * The state of a lazy grid (Compose's LazyGridState; its nearest range is the grid's 90-item
 * window), as the tree's callers use it: the scroll position (SpriteTree in its scroll-position
 * role: index, offset, nearest range and last known first key), the item animator
 * (ItemLayoutPlanner) and the remeasurement the layout attaches. A scroll runs its block
 * under the state's mutator mutex (served) at the given priority, so a change of higher or equal
 * priority cancels the one running.
 */
class ModifierState(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) {

    @JvmField
    val scrollPosition = SpriteTree(firstVisibleItemIndex, firstVisibleItemScrollOffset)

    @JvmField
    val itemAnimator = ItemLayoutPlanner()

    /**
     * Null until the layout attaches one; without it a new position applies on the next layout
     * pass.
     */
    @JvmField
    var remeasurement: Remeasurement? = null

    /** The items kept composed while out of view (LazyGridState's pinned items); each pinnable item adds and removes itself. */
    @JvmField
    val pinnedItems = LazyLayoutPinnedItemList()

    /**
     * The grid's prefetch strategy (LazyGridState's prefetchStrategy: the line to prefetch and its
     * handles), which the nested prefetch reads (SwitchFunction1 kind 3).
     */
    @JvmField
    val navigator = SelectionNavigator()

    private val scrollMutex = MutatorMutex()

    /**
     * Compose's LazyGridState.scroll: the block gets this state as its scroll scope.
     */
    suspend fun runTask(priority: StateMachine, block: suspend (Any?) -> Any?) {
        scrollMutex.mutateWith(this, MutatePriority.valueOf(priority.name)) { block(this) }
    }
}
