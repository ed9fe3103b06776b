/*
 * A single modifier element wrapping a ModifierState. any tests the predicate against this element
 * alone, foldIn applies the operation once to the accumulator and this element, and then chains it
 * onto a following modifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class StateModifierElement implements ExtendedModifier {
    public final ModifierState state;

    public StateModifierElement(ModifierState modifierState) {
        this.state = modifierState;
    }

    @Override
    public final Modifier then(Modifier modifier) {
        return CommonUtils.combineModifiers(this, modifier);
    }

    @Override
    public final boolean any(ScopeInitializer scopeInitializer) {
        // The predicate's Boolean is unboxed, so a null result throws a NullPointerException.
        return ((Boolean) scopeInitializer.invoke(this)).booleanValue();
    }

    @Override
    public final Object foldIn(BinaryFunction binaryFunction, Object obj) {
        return binaryFunction.invoke(obj, this);
    }

}
