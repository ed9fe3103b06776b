package unnamed;

/**
 * Marker type of the adapters in the tree; its only implementer, EmptyAdapter, has no members, so
 * it declares none.
 */
public interface ItemAdapter {
}
