package unnamed

/**
 * A node of the semantics tree (Compose's SemanticsNode), as the tree's copy of Compose UI makes
 * it (LayoutInflaters.findSemanticsNode, AutofillNotifier.createRecord) and reads it (the
 * scroll-capture search, LayoutInflaters.traverseSemanticsNodes): the outermost semantics modifier
 * node of a layout node, whether descendants' semantics merge into it, the layout node, and the
 * node's own properties.
 */
class SemanticsNodeHolder(
    @JvmField val outerSemanticsNode: ItemKey,
    @JvmField val mergingEnabled: Boolean,
    @JvmField val layoutNode: LayoutHostNode,
    @JvmField val unmergedConfig: SemanticsPropsHolder,
) {

    /**
     * The node's properties. The tree's configurations never merge their descendants' semantics
     * (nothing in it sets that), so these are the node's own.
     */
    val config: SemanticsPropsHolder
        get() = unmergedConfig

    /**
     * The coordinator that gives the node's bounds (Compose's findCoordinatorToGetBounds): the one
     * of its semantics modifier node; null while that node is not placed.
     */
    fun coordinator(): NodeCoordinates? = outerSemanticsNode.coordinator

    /**
     * The semantics nodes one layer down (Compose's getChildren): for each attached, active child
     * layout node in drawing order, its semantics node when its chain has one, else the search
     * goes on in that child's children. The tree makes no fake nodes and clears no semantics, so
     * neither flag changes the result.
     */
    fun children(includeReplacedSemantics: Boolean, includeFakeNodes: Boolean): List<SemanticsNodeHolder> {
        val list = ArrayList<SemanticsNodeHolder>()
        fillOneLayer(layoutNode, list)
        return list
    }

    private fun fillOneLayer(node: LayoutHostNode, list: MutableList<SemanticsNodeHolder>) {
        val children = node.getChildren()
        for (i in 0 until children.size) {
            val child = children.content[i] as LayoutHostNode
            if (child.isAttached() && !child.deactivated) {
                // Bit 8 is the semantics kind of a modifier node.
                if (child.nodes.has(8)) {
                    list.add(LayoutInflaters.findSemanticsNode(child, mergingEnabled))
                } else {
                    fillOneLayer(child, list)
                }
            }
        }
    }
}
