/*
 * Two repeat modes, Restart and Reverse, with no extra state.
 */
package unnamed;

public enum LoopMode {
    Restart,
    Reverse;

    LoopMode() {
    }
}
