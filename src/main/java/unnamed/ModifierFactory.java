package unnamed;

import androidx.compose.ui.Modifier;

public abstract class ModifierFactory {
    public static final ShapeAppearance modifierCache = new ShapeAppearance(0, new LazyValueSupplier(22));

    /**
     * Pads by window insets (Compose's windowInsetsPadding behind imePadding and the like): the
     * modifier followed by a composed modifier that, in each composition, gives the holder of the
     * composition's view to insetsCalculation and pads by the insets it returns (ContentLambda2's
     * sheet box by the keyboard's, ValueConverter2 kind 13).
     */
    public static final Modifier withElement(Modifier modifier, ScopeInitializer insetsCalculation) {
        kotlin.jvm.functions.Function3<Modifier, androidx.compose.runtime.Composer, Integer, Modifier> factory =
                (composed, composer, changed) -> AnimatableOps.padding(composed,
                        (LayoutMeasurer) insetsCalculation.invoke(ViewInsetsHolders.current(composer)));
        return modifier.then(ComposedModifiers.composed(factory));
    }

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
