package unnamed;

import androidx.compose.ui.Modifier;

/**
 * A single link of a modifier chain (Compose's Modifier.Element); the tree's elements also take
 * predicates and fold operations in the tree's own function types.
 */
public interface ExtendedModifier extends Modifier.Element {
    default boolean any(ScopeInitializer predicate) {
        return ((Boolean) predicate.invoke(this)).booleanValue();
    }

    default boolean all(ScopeInitializer predicate) {
        return ((Boolean) predicate.invoke(this)).booleanValue();
    }

    // The accumulator comes first and this element second.
    default Object foldIn(BinaryFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }
}
