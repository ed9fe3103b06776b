/*
 * Acts as a single modifier element that holds a long value in a state flow, starting at
 * SharedDefaults2.ZERO_COLOR. size hands that flow to JsonUtils.collectFirstOrNull with the
 * caller's continuation.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ModifierStateHolder implements SizeProvider, ExtendedModifier {
    public final MutableStateFlowImpl valueHolder = AppUtilsKt.wrapValue(Long.valueOf(SharedDefaults2.ZERO_COLOR));

    public ModifierStateHolder() {
    }

    @Override
    public final Modifier then(Modifier modifier) {
        return CommonUtils.combineModifiers(this, modifier);
    }

    @Override
    public final boolean any(ScopeInitializer predicate) {
        // There is only this one element, so the predicate is applied exactly once.
        return ((Boolean) predicate.invoke(this)).booleanValue();
    }

    @Override
    public final Object foldIn(BinaryFunction operation, Object initial) {
        // Folding a single element is one application of the operation.
        return operation.invoke(initial, this);
    }

    @Override
    public final Object size(Continuation2 j) {
        return JsonUtils.collectFirstOrNull(new FlowCollectorWrapper(new StateFlowAdapter(valueHolder, null), 1), j);
    }
}
