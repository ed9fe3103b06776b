package unnamed;

/**
 * A boolean box that a lambda and its caller share (Kotlin's Ref.BooleanRef).
 */
public final class BooleanFlag {
    public boolean value;

    public BooleanFlag() {
    }

    public BooleanFlag(boolean value) {
        this.value = value;
    }
}
