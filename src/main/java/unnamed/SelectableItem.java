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
     * The form with defaults: bit 2 leaves id unset, bit 4 leaves label unset. Its callers pass
     * the text the binders show as label (ErrorEvent's message, the "Add your weather station"
     * link); a header sets its title itself.
     */
    public SelectableItem(ItemTypes type, String id, String label, int defaults) {
        this(type, (defaults & 2) != 0 ? null : id, null);
        this.label = (defaults & 4) != 0 ? null : label;
    }

    @Override
    public String toString() {
        return "type=" + type + ", id=" + id + ", selected=" + selected;
    }
}
