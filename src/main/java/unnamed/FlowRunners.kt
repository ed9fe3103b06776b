package unnamed

import android.graphics.Rect
import android.view.View

/**
 * Compose's DelegatableNode.bringIntoView, as a focusable node runs it when it gains focus
 * (SuspendBlock case 4, launched by ReceiverHandler kind 0): asks the node's bring-into-view parent
 * to show the rectangle that boundsProvider gives, or with no provider the node's own bounds.
 */
object FlowRunners {

    /**
     * A detached node asks nothing. The tree's responder node (ShadowCaster) is built by nothing
     * and is no traversable ancestor, so the parent is always the default one: the view that hosts
     * the node, asked to show the rectangle moved into root coordinates (Compose's
     * AndroidBringIntoViewParent). Nothing is asked when the provider gives no rectangle.
     */
    suspend fun run(node: ItemKey, boundsProvider: NoArgAction?) {
        if (!node.node.isAttached) return
        // Compose's requireLayoutCoordinates: the coordinator for the layout kind (mask 2).
        val coordinates: Coordinates = IndexChecker.requireCoordinator(node, 2)
        if (!coordinates.isAttached) {
            throw IllegalStateException("LayoutCoordinate operations are only valid when isAttached is true")
        }
        val view = IndexChecker.requireOwner(node) as View
        // Where the node sits in the root (Compose's positionInRoot).
        val childOffset = AndroidUtils.findRootModifier(coordinates).localPositionOf(coordinates, 0L)
        val rect = if (boundsProvider != null) {
            boundsProvider.invoke() as Rect2? ?: return
        } else {
            // The node's whole size (width in the high 32 bits, height in the low), at 0,0.
            val size = coordinates.size
            Rect2(0.0f, 0.0f, (size shr 32).toInt().toFloat(), (size and 0xffffffffL).toInt().toFloat())
        }
        val rootRect = rect.offset(childOffset)
        view.requestRectangleOnScreen(
            Rect(rootRect.left.toInt(), rootRect.top.toInt(), rootRect.right.toInt(), rootRect.bottom.toInt()),
            false
        )
    }
}
