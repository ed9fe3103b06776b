package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

/**
 * The measure policies of the tree's Compose layouts, chosen by variant. Variant 5 (the only one
 * built, by ViewUtils2.AlertDialogContent) is the snackbar's one-row layout: the children tagged
 * "action" and "dismissAction" sit at the end of the row, the dismiss action last, and the "text"
 * child takes the width left before them; the row is as wide as the constraints allow, as high as
 * its highest child, and each child is centred vertically in it.
 */
class IndexedMeasurePolicy(val variant: Int) : LayoutPolicy(oneRowPolicy) {
    private companion object {
        val oneRowPolicy = MeasurePolicy { measurables, constraints -> measureRow(this, measurables, constraints) }

        fun measureRow(scope: MeasureScope, measurables: List<Measurable>, constraints: Constraints): MeasureResult {
            val loose = constraints.copy(minWidth = 0, minHeight = 0)
            val action = measurables.firstOrNull { it.layoutId == "action" }?.measure(loose)
            val dismiss = measurables.firstOrNull { it.layoutId == "dismissAction" }?.measure(loose)
            val width = if (constraints.hasBoundedWidth) constraints.maxWidth else
                (action?.width ?: 0) + (dismiss?.width ?: 0)
            val textWidth = (width - (action?.width ?: 0) - (dismiss?.width ?: 0)).coerceAtLeast(0)
            val text = measurables.firstOrNull { it.layoutId == "text" }?.measure(loose.copy(maxWidth = textWidth))
            val height = maxOf(text?.height ?: 0, action?.height ?: 0, dismiss?.height ?: 0, constraints.minHeight)
            return scope.layout(width, height) {
                fun Placeable.placeCentred(x: Int) = placeRelative(x, (height - this.height) / 2)
                text?.placeCentred(0)
                dismiss?.placeCentred(width - dismiss.width)
                action?.placeCentred(width - (dismiss?.width ?: 0) - action.width)
            }
        }
    }
}
