/*
 * Text event wrapper with a mutable float weight, which stays 0 until set.
 */
package unnamed;

public final class WeightedTextItem extends EventWrapper {
    public float weight;

    public WeightedTextItem(String text) {
        super(text);
    }
}
