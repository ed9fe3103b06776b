package unnamed

/**
 * What LandscapeItemRepository.selectItem runs once its target item is set (the anchored drag's
 * block): it moves the offset toward the target's anchor.
 */
fun interface AnchorAction {
    suspend fun invoke(anchors: MapDraggableAnchors<Any>, target: Any)
}
