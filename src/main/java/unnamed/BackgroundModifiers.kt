package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The background modifier for the tree's shapes (EventSource): SurfaceUtils paints a surface's
 * colour in its shape with it.
 */
object BackgroundModifiers {
    /** Draws the packed colour in shape behind the content (Compose's Modifier.background). */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: EventSource): Modifier =
        modifier.background(Color(color.toULong()), EventSourceShape(shape))
}
