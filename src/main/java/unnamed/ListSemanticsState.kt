/*
 * Lets accessibility semantics read a LazyGridState through the lazy layout semantic interface.
 * Every property reads the grid state when asked, so nothing is cached, and scrollToItem hands the
 * index straight to the state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_INTERFACE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.foundation.lazy.layout.estimatedLazyMaxScrollOffset
import androidx.compose.foundation.lazy.layout.estimatedLazyScrollOffset
import androidx.compose.ui.semantics.CollectionInfo

/**
 * What a lazy grid's accessibility semantics read from its state: the estimated scroll offsets,
 * scrolling to an item, the viewport and the content padding.
 */
class ListSemanticsState(val state: LazyGridState) : LazyLayoutSemanticState {
    /**
     * Estimated from the first visible item's index and offset, not from measured item sizes.
     */
    override val scrollOffset: Float
        get() = estimatedLazyScrollOffset(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)

    override val maxScrollOffset: Float
        get() = estimatedLazyMaxScrollOffset(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset, state.canScrollForward)

    override suspend fun scrollToItem(index: Int) {
        state.scrollToItem(index)
    }

    /**
     * Passing -1 for rows and columns leaves both counts unknown.
     */
    override fun collectionInfo(): CollectionInfo = CollectionInfo(-1, -1)

    /**
     * The main-axis size: height for a vertical grid, width otherwise.
     */
    override val viewport: Int
        get() = if (state.layoutInfo.orientation == Orientation.Vertical) state.layoutInfo.viewportSize.height
        else state.layoutInfo.viewportSize.width

    /**
     * The main-axis padding before the first item and after the last, added together.
     */
    override val contentPadding: Int
        get() = state.layoutInfo.beforeContentPadding + state.layoutInfo.afterContentPadding
}
