/*
 * Display event named "state" for a physics body, carrying an int value.
 */
package unnamed;

public final class StateProperty extends DisplayEvent {
    public final int value;

    public StateProperty(PhysicsBodyActor frame, int value) {

        super("state", frame);

        this.value = value;
    }
}
