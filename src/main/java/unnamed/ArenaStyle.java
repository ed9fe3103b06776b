package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

/**
 * The setters of a composed layout node, as the served Compose UI defines them
 * (ComposeUiNode.SetModifier, SetResolvedCompositionLocals, SetMeasurePolicy,
 * SetCompositeKeyHash): NORMAL sets the modifier, ACTIVE the composition locals, IDLE the measure
 * policy and DISABLED the composite key hash.
 */
public enum ArenaStyle implements NodeSetter, KeyHashSetter, CompositionKey, StyleKey {
    NORMAL(ComposeUiNode.Companion.getSetModifier()),
    ACTIVE(ComposeUiNode.Companion.getSetResolvedCompositionLocals()),
    IDLE(ComposeUiNode.Companion.getSetMeasurePolicy()),
    DISABLED(ComposeUiNode.Companion.getSetCompositeKeyHash());

    private final Function2 setter;

    ArenaStyle(Function2 setter) {
        this.setter = setter;
    }

    @Override
    public final kotlin.Unit invoke(Object node, Object value) {
        this.setter.invoke(node, value);
        return kotlin.Unit.INSTANCE;
    }
}
