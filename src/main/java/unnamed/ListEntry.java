package unnamed;

/**
 * Base for list rows; subclasses supply only the label.
 */
public abstract class ListEntry {
    public boolean isEnabled;
    public boolean isActive;
    public boolean isVisible;
    public boolean isLocked;
    /** The entry's sort key and its place among entries of equal key (the sorts break ties by them). */
    public Object key;
    public int order;

    public abstract String getLabel();
}
