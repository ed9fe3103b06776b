package unnamed;

/**
 * Store details of one product that can be bought.
 */
public final class SkuDetails {
    public final int kind;

    public SkuDetails(int kind) {
        this.kind = kind;
    }
}
