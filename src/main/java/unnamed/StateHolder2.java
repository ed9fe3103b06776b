/*
 * Holds a fixed reference to the StateNode given at construction.
 */
package unnamed;

public final class StateHolder2 {
    public final StateNode owner;

    public StateHolder2(StateNode owner) {
        this.owner = owner;
    }
}
