package unnamed;

/**
 * How a child layout node was used by its parent in the last pass (Compose's
 * LayoutNode.UsageByParent): measured or placed inside the parent's layout block, or not used.
 * A parent clears it to NotUsed before measuring, so only children used in that pass count.
 */
public enum PlacementUsage {
    InLayoutBlock,
    NotUsed
}
