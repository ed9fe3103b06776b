package unnamed;

/**
 * Marks a stored value changed (Analytics2.notifier, told of the clock's last reading):
 * invalidateOnChange sets dirty when the old and new values differ, so the value is saved again.
 */
public final class ValueChangeMarker {
    public boolean dirty;

    public final void invalidateOnChange(Object oldValue, Object newValue) {
        if (!java.util.Objects.equals(oldValue, newValue)) {
            this.dirty = true;
        }
    }
}
