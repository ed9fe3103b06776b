/*
 * Mutable holder of a hint text and whether it has been shown.
 */
package unnamed;

public final class SwipeHintState {
    public String text;
    public boolean shown;

    public SwipeHintState() {
    }
}
