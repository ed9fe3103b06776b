package unnamed;

/**
 * One of the layer slots that ViewportLayerState holds (slotB to slotI): a type only, since no
 * file reads or writes a member of a slot.
 */
public final class LayerSlot {
}
