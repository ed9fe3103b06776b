package unnamed;

/**
 * Lazy initializer of shared static values, picked by kind. Kind 9 hands out the default random
 * source (StretchController draws its fixed value from it).
 */
public final class StaticInitializer implements NoArgAction {
    public final int kind;

    public StaticInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 9:
                return RandomGenerator.DEFAULT;
            default:
                throw new IllegalArgumentException("unknown initializer kind " + this.kind);
        }
    }
}
