package unnamed;

/**
 * A request to start the HUD swipe tutorial: the mode asked for, the listener told of the
 * tutorial's state changes, and the controller it was handed to once started.
 */
public final class TutorialStartRequest {
    public boolean cancelled;
    public int mode;
    public Object stateListener;
    public TutorialController controller;
}
