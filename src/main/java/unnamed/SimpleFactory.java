package unnamed;

/**
 * The coach mark's plain (fade) animation factory, chosen when the default animation is off; the
 * kind is the variant it was built for. CoachMarkView only stores it: it runs its fade itself.
 */
public final class SimpleFactory {
    public final int kind;

    public SimpleFactory(int kind) {
        this.kind = kind;
    }
}
