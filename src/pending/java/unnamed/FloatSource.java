package unnamed;

public interface FloatSource extends Element {
    /**
     * Supplies the current float value on each call.
     */
    float getValue();
}
