package unnamed;

/**
 * The places that a weather alert covers, by name.
 */
public final class AlertArea {
    public final int kind;
    public final boolean sealed;
    public String[] names;

    public AlertArea(int kind, boolean sealed) {
        this.kind = kind;
        this.sealed = sealed;
    }
}
