package unnamed;

/**
 * Makes the lazily created signals of a ValidatingBox: kinds 9 and 10 each make a new Signal.
 */
public final class DefaultValueFactory implements NoArgAction {
    /**
     * Kind 0: the default (false) of the boolean static local that ThemeWrapperKt makes.
     */
    public static final DefaultValueFactory INSTANCE = new DefaultValueFactory(0);

    public final int kind;

    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            return Boolean.FALSE;
        }
        return new Signal(false);
    }
}
