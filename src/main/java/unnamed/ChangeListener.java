/*
 * Listener that sets changed to true once set receives the target object as its value; nothing
 * here resets it.
 */
package unnamed;

public final class ChangeListener implements EventListener3 {
    public boolean changed;
    public final EventSource target;

    @Override
    public final void set(AccessibilityKey key, Object object) {
        if (object == this.target) {
            this.changed = true;
        }
    }

    public ChangeListener(EventSource eventSource) {
        this.target = eventSource;
    }
}
