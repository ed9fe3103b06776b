/*
 * Sized control with a visibility Signal, an abstract visible-state check and an empty start hook.
 */
package unnamed;

public abstract class SwitchablePart extends SizedControl {
    public final Signal visible = new Signal(false);

    public abstract boolean isVisibleState();
    public void start() {
    }
}
