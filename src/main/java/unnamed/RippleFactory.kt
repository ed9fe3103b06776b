/*
 * Turns presses into a drawn highlight: rememberRipple hands out one shared RippleIndication,
 * which creates a RippleNode for each interaction source it is given. Each node collects that
 * source's interactions in its own coroutine, keeps the latest press and clears it on release or
 * cancel, and asks for a redraw after every interaction. Drawing paints the content first, then
 * the highlight over it.
 */
package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import kotlinx.coroutines.launch

/**
 * The theme's ripple (the Indication that ProvideTheme puts in LocalIndication): a bounded ripple
 * in the default content colour (black) at the pressed alpha 0.1, drawn from the press position
 * over the pressed element while the press lasts.
 */
object RippleFactory {
    private val boundedRipple = RippleIndication()

    /**
     * The arguments are ignored; every call returns the same instance.
     */
    @JvmStatic
    fun rememberRipple(changed: Int, composer: Composer, defaults: Int): Indication = boundedRipple
}

class RippleIndication : IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatableNode = RippleNode(interactionSource)

    /**
     * Every instance equals every other and hashes the same, so replacing one with another counts
     * as no change.
     */
    override fun equals(other: Any?): Boolean = other is RippleIndication

    override fun hashCode(): Int = RippleIndication::class.hashCode()
}

class RippleNode(private val interactionSource: InteractionSource) : Modifier.Node(), DrawModifierNode {
    private var press: PressInteraction.Press? = null

    override fun onAttach() {
        // The node's coroutineScope ends with the node, which stops this collection.
        coroutineScope.launch {
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> press = interaction
                    is PressInteraction.Release, is PressInteraction.Cancel -> press = null
                }
                // Runs for every interaction, including ones that leave press unchanged.
                invalidateDraw()
            }
        }
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        val current = press ?: return
        clipRect {
            // The radius is the larger side, so a 200x50 element gets radius 200; clipRect cuts
            // the circle to the element's bounds.
            drawCircle(Color.Black.copy(alpha = 0.1f), radius = size.maxDimension, center = current.pressPosition)
        }
    }
}
