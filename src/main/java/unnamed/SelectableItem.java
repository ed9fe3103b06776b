package unnamed;

/**
 * A row of a weather settings list (MixedListAdapter): its type picks the view holder; id, title
 * and label are shown by the binders, and selected marks the single chosen row.
 */
public class SelectableItem {
    public final ItemTypes type;
    public String id;
    public String title;
    public String label;
    public boolean selected;

    public SelectableItem(ItemTypes type) {
        this(type, null, null);
    }

    public SelectableItem(ItemTypes type, String id, String title) {
        this.type = type;
        this.id = id;
        this.title = title;
    }

    /**
     * The form with defaults: bit 2 leaves id unset, bit 4 leaves title unset.
     */
    public SelectableItem(ItemTypes type, String id, String title, int defaults) {
        this(type, (defaults & 2) != 0 ? null : id, (defaults & 4) != 0 ? null : title);
    }

    @Override
    public String toString() {
        return "type=" + type + ", id=" + id + ", selected=" + selected;
    }
}
