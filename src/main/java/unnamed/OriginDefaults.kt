package unnamed

import androidx.compose.ui.graphics.TransformOrigin

/** The transform origin the layer modifiers use: the centre of the layer. */
public object OriginDefaults {
    public val CENTER: TransformOrigin = TransformOrigin.Center
}
