package unnamed;

public final class StateProperty extends DisplayEvent {
    public final int index;

    public StateProperty(PropertyOwner frame, int index) {

        // Registers the property under the name "state" on the given frame.
        super("state", frame);

        this.index = index;
    }
}
