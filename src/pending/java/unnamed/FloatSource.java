package unnamed;

public interface FloatSource extends ContextElement3 {
    /**
     * Supplies the current float value on each call.
     */
    float getValue();
}
