package unnamed;

/**
 * What a ToggleEventListener switches on or off when its script event arrives.
 */
public interface ToggleTarget {
    public void setToggled(boolean toggled);
}
