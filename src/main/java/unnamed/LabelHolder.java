/*
 * A TimelineHolder that carries a mutable text label.
 */
package unnamed;

public final class LabelHolder extends TimelineHolder {
    public String label;
}
