package unnamed;

/**
 * Base component with a name, an enabled state and an event signal.
 */
public abstract class Component {
    public final String name;
    public boolean enabled;
    public final Signal events;

    /**
     * A new component starts enabled.
     */
    public Component(String name) {
        this.name = name;
        this.events = new Signal(false);
        this.enabled = true;
    }

    public void reset() {
    }
}
