/*
 * Header item with an optional action link; the id becomes the title and the action text starts
 * empty.
 */
package unnamed;

public final class ClickableHeaderItem extends SelectableItem {

    public boolean clickable;
    public String actionText;

    public ClickableHeaderItem(String id, String stableId) {
        super(ItemTypes.TYPE_HEADER, stableId, null, 4);
        this.title = id;
        this.actionText = "";
    }
}
