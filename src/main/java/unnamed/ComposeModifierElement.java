/*
 * A single Modifier element that holds a three-argument function. It folds and tests itself as one
 * element, and chains onto other modifiers through a shared helper.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class ComposeModifierElement implements ExtendedModifier {

    public final Function3 action;

    public ComposeModifierElement(Function3 action) {
        this.action = action;
    }

    @Override
    public final Modifier then(Modifier modifier) {
        // This element comes first in the combined chain, and the given modifier follows it.
        return CommonUtils.combineModifiers(this, modifier);
    }

    @Override
    public final Object foldIn(BinaryFunction operation, Object initial) {
        // Being a single element, folding applies the operation once, with the accumulator first
        // and this element second.
        return operation.invoke(initial, this);
    }

    @Override
    public final boolean all(ScopeInitializer predicate) {
        // The predicate must return a Boolean. Its answer for this element alone is the answer for
        // the whole element.
        return (Boolean) predicate.invoke(this);
    }
}
