/*
 * Base for Compose modifier elements, which subclasses extend by creating and updating a node. As
 * a single element, it joins other modifiers through combineModifiers. any tests the predicate
 * against this element alone, and foldIn applies the function once to the accumulator and this
 * element.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class ModifierNodeElement implements ExtendedModifier {
    public abstract ItemKey createNode();

    public abstract void updateNode(ItemKey itemKey);

    @Override // unnamed.ExtendedModifier
    public final Modifier then(Modifier modifier) {
        return CommonUtils.combineModifiers(this, modifier);
    }

    @Override // unnamed.ExtendedModifier
    public final boolean any(ScopeInitializer scopeInitializer) {
        // The predicate's Boolean result is unboxed, so the predicate must not return null.
        return ((Boolean) scopeInitializer.invoke(this)).booleanValue();
    }

    @Override // unnamed.ExtendedModifier
    public final Object foldIn(BinaryFunction binaryFunction, Object obj) {
        return binaryFunction.invoke(obj, this);
    }
}
