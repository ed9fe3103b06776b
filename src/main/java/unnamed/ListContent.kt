package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridScope
import kotlin.Unit

/**
 * The content block of the tree's lazy list: it declares the items on a lazy grid scope.
 */
typealias ListContent = LazyGridScope.() -> Unit
