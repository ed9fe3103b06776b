package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer

/**
 * The graphics-layer element that AppUtilsKt's createSizedModifier (shadow) and withDefaultStyle
 * (clip) build: the served graphicsLayer with scale, alpha, shadow elevation, transform origin,
 * shape, clip and the two shadow colours (packed) set, the other fields at their defaults.
 */
public fun LayerElement(
    scaleX: Float,
    scaleY: Float,
    alpha: Float,
    shadowElevation: Float,
    transformOrigin: TransformOrigin,
    shape: Shape,
    clip: Boolean,
    ambientShadowColor: Long,
    spotShadowColor: Long,
): Modifier =
    Modifier.graphicsLayer(
        scaleX = scaleX,
        scaleY = scaleY,
        alpha = alpha,
        shadowElevation = shadowElevation,
        transformOrigin = transformOrigin,
        shape = shape,
        clip = clip,
        ambientShadowColor = Color(ambientShadowColor.toULong()),
        spotShadowColor = Color(spotShadowColor.toULong()),
    )
