package unnamed;

/**
 * The node of RowScope/ColumnScope.weight (Compose's LayoutWeightNode): the share of the
 * remaining main-axis space its child takes (weight) and whether the child must fill that share
 * (fill). WeightElement creates and updates it. The tree's Row/Column measure policies do not
 * read parent data back yet, so only the two values are kept.
 */
public final class LayoutWeightNode extends ItemKey {
    public float weight;
    public boolean fill;
}
