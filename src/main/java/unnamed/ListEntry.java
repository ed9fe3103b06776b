package unnamed;

/**
 * Base for list rows; subclasses supply only the label.
 */
public abstract class ListEntry {
    public boolean isEnabled;
    public boolean isActive;
    public boolean isVisible;
    public boolean isLocked;

    public abstract String getLabel();
}
