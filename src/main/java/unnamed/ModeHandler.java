/*
 * Holds one int mode that is set once, when the handler is constructed.
 */
package unnamed;

public final class ModeHandler {
    public final int mode;

    public ModeHandler(int mode) {
        this.mode = mode;
    }
}
