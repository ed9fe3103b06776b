package unnamed;

public abstract class ShapesKt {
    /**
     * The shapes of the enclosing ProvideTheme; the default shapes where there is none.
     */
    public static final StaticLocal LocalShapes = new StaticLocal(DefaultShapeSchemeFactory.INSTANCE);
}
