package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A shape of the tree's graphics copy (EventSource) as a served Compose Shape, for the served
 * modifiers that take one (background, shadow, clip): the source's outline is asked for the same
 * size, and a rectangle (KeyWrapper) or rounded rectangle (BoundsHolder) outline is handed on as
 * the served Outline of that form; any other outline counts as the full rectangle.
 */
class EventSourceShape(val source: EventSource) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val packed = (java.lang.Float.floatToRawIntBits(size.width).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(size.height).toLong() and 0xffffffffL)
        return when (val outline = source.createOutline(packed, layoutDirection, DensityImpl(density.density, density.fontScale))) {
            is KeyWrapper -> Outline.Rectangle(Rect(outline.key.left, outline.key.top, outline.key.right, outline.key.bottom))
            is BoundsHolder -> {
                val r = outline.rect
                Outline.Rounded(RoundRect(r.left, r.top, r.right, r.bottom, corner(r.topLeftRadius), corner(r.topRightRadius),
                    corner(r.bottomRightRadius), corner(r.bottomLeftRadius)))
            }
            else -> Outline.Rectangle(Rect(0f, 0f, size.width, size.height))
        }
    }

    override fun equals(other: Any?): Boolean = other is EventSourceShape && other.source == source

    override fun hashCode(): Int = source.hashCode()

    private fun corner(packed: Long): CornerRadius =
        CornerRadius(java.lang.Float.intBitsToFloat((packed shr 32).toInt()), java.lang.Float.intBitsToFloat(packed.toInt()))
}
