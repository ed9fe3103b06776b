/*
 * A base type with one method to run for a sized control's state.
 */
package unnamed;

public abstract class StateHandler {
    public abstract void handleState(SizedControl sizedControl);
}
