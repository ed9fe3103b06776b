package unnamed;

/**
 * A skin that shows a pressed state. Its users set that state under several names; they all mean
 * setPressed.
 */
public interface ToggleDisplay {
    void setPressed(boolean pressed);

    default void setChecked(boolean pressed) {
        setPressed(pressed);
    }

    default void setHit(boolean pressed) {
        setPressed(pressed);
    }

    default void b(boolean pressed) {
        setPressed(pressed);
    }
}
