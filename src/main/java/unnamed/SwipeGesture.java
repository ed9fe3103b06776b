/*
 * An event named "swipe" with an enabled flag that starts true.
 */
package unnamed;

public final class SwipeGesture extends EventWrapper {
    public boolean enabled = true;

    public SwipeGesture() {
        super("swipe");
    }
}
