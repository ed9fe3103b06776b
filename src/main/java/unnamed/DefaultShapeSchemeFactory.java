package unnamed;

/**
 * Makes the default shapes of the theme's shapes local.
 */
public final class DefaultShapeSchemeFactory implements NoArgAction {
    public static final DefaultShapeSchemeFactory INSTANCE = new DefaultShapeSchemeFactory();

    @Override
    public final Object invoke() {
        return new Shapes();
    }
}
