package unnamed;

public abstract class DefaultSpecFactory {
    /**
     * Shared default spec built with 0, while create returns a new no-argument Spec.
     */
    public static final Spec DEFAULT = new Spec(0);

    public static final Spec create() {
        return new Spec();
    }
}
