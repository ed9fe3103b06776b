package unnamed;

/**
 * Plain holder for two ValueHolder values.
 */
public final class Pair4 {
    public final ValueHolder first;
    public final ValueHolder second;

    public Pair4(ValueHolder first, ValueHolder second) {
        this.first = first;
        this.second = second;
    }
}
