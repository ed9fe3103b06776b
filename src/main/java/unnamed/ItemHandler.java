package unnamed;

/**
 * The receiver of a list item's events: onItemClick for a click on the item's holder (the
 * ListenerForwarder2 forwards OnItemListener clicks to it) and handle for an item chosen by its
 * index with its payload (ComposeLambda2, case 1).
 */
public interface ItemHandler {
    void onItemClick(ItemHolder holder, int value);

    void handle(int index, ItemPayload payload);
}
