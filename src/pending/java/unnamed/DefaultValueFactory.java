package unnamed;

/**
 * Makes the lazily created signals of a ValidatingBox: kinds 9 and 10 each make a new Signal.
 */
public final class DefaultValueFactory implements NoArgAction {
    public final int kind;

    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new Signal(false);
    }
}
