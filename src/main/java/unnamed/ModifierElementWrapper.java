/*
 * Presents its owner-bound object as a single Modifier element. Chaining goes through
 * CommonUtils.combineModifiers. all and foldIn treat the chain as one element, so the predicate or
 * operation runs exactly once, with this object.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ModifierElementWrapper implements ExtendedModifier {
    public final ModifierOwner owner;

    public ModifierElementWrapper(ModifierOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Modifier then(Modifier modifier) {
        return CommonUtils.combineModifiers(this, modifier);
    }

    @Override
    public final boolean all(ScopeInitializer predicate) {
        return ((Boolean) predicate.invoke(this)).booleanValue();
    }

    /**
     * Folding one element gives operation(initial, this).
     */
    @Override
    public final Object foldIn(BinaryFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }
}
