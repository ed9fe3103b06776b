package unnamed;

/**
 * The show state of a VisibilityOwner: whether it was started and whether it is shown; hide
 * clears shown.
 */
public class VisibilityState {
    public boolean started;
    public boolean shown;

    public void hide() {
        this.shown = false;
    }
}
