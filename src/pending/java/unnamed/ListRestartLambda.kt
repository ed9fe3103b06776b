@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.Unit

/**
 * Recomposes JsonUtils.VerticalList with the arguments it was called with, when its restart scope
 * is invalidated.
 */
class ListRestartLambda(
    val modifier: Modifier,
    val state: LazyGridState,
    val padding: LazyGridSlotsProvider,
    val spacing: PaddingValues,
    val fling: FlingBehavior,
    val userScrollEnabled: Boolean,
    val overscroll: OverscrollEffect,
    val verticalArrangement: Arrangement.Vertical,
    val horizontalArrangement: Arrangement.Horizontal,
    val content: ListContent,
    val changed: Int,
    val changed1: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        JsonUtils.VerticalList(
            modifier, state, padding, spacing, fling, userScrollEnabled, overscroll, verticalArrangement,
            horizontalArrangement, content, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1)
        )
    }
}
