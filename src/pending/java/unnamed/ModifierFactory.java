package unnamed;

import androidx.compose.ui.Modifier;

public abstract class ModifierFactory {
    public static final ShapeAppearance modifierCache = new ShapeAppearance(0, new LazyValueSupplier(22));

    /**
     * A null spec maps to the empty modifier; element specs get a dedicated element, all others a
     * lambda wrapper.
     */
    public static final Modifier toModifier(EventChannel state, ControllerFactory spec) {
        if (spec == null) {
            return EmptyModifier.INSTANCE;
        }
        if (spec instanceof ValueLookup) {
            return new WeatherLocationElement(state, (ValueLookup) spec);
        }
        TypefaceLambda lambda = new TypefaceLambda(0, spec, state);
        return ComposedModifiers.composed(lambda);
    }
}
