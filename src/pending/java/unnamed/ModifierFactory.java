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
        if (spec instanceof ElementModifierSpec) {
            return new SpecElementModifier(state, (ElementModifierSpec) spec);
        }
        SpecModifierLambda lambda = new SpecModifierLambda(0, spec, state);
        return new LambdaModifier(lambda);
    }
}
