package unnamed;

/**
 * The payload of a list item that ItemHandler.handle receives with the item's index (ComposeLambda2,
 * case 1, hands it on as it gets it); no caller reads a member of it.
 */
public interface ItemPayload {
}
