package unnamed;

/**
 * A modifier node that reads composition locals (Compose's CompositionLocalConsumerModifierNode):
 * a marker; the reads go through AnimatableOps.currentValueOf(node, key).
 */
public interface LocalConsumerNode extends LayoutTransform {
}
