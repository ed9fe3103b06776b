package unnamed;

/**
 * A marker object that stands for a value where null cannot be stored (kotlinx Symbol).
 */
public final class NullMarker {
    public final String symbol;

    public NullMarker(String symbol) {
        this.symbol = symbol;
    }
}
