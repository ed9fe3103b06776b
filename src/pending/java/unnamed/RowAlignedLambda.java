/*
 * Packs eight unrelated two-argument bodies into one function class, chosen by caseIndex:
 * animation offsets, filtered item events, a filled padded row layout, a reusable visibility
 * group, two label calls, a layer draw hook and a scoped content call. captured and receiver are
 * untyped and cast per case, so each caseIndex needs matching argument types or invoke fails with
 * a ClassCastException. Every case returns the shared unit value.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class RowAlignedLambda extends ComposableLambdaBase implements BinaryFunction {
    public final int caseIndex;
    public final Object captured;
    public final Object receiver;

    /**
     * changedFlags is not stored; this constructor always selects the default branch through
     * caseIndex 7.
     */
    public RowAlignedLambda(TextStyleSpec style, kotlin.jvm.functions.Function2 content, int changedFlags) {
        super(2);
        this.caseIndex = 7;
        this.captured = style;
        this.receiver = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int caseIndex = this.caseIndex;
        UnitValue unit = UnitValue.INSTANCE;
        Object receiver = this.receiver;
        Object captured = this.captured;
        switch (caseIndex) {
            // Writes the pair into the offset state and also keeps x in the holder.
            case 0: {
                float x = ((Number) p0).floatValue();
                float y = ((Number) p1).floatValue();
                OffsetState state = ((OffsetAnimation) captured).state;
                ((FloatValue) state.x).setValue(x);
                ((FloatValue) state.y).setValue(y);
                ((FloatHolder) receiver).value = x;
                return unit;
            }
            case 1: {
                int index = ((Number) p0).intValue();
                ItemEvent event = (ItemEvent) p1;
                EventImpl target = (EventImpl) receiver;
                // Events whose key is filtered are dropped; others are forwarded with their index
                // and followed by one notification.
                if (!((FilteredKeySet) captured).filteredKeys.contains(event.key)) {
                    target.onItemEvent(index, event);
                    target.notifier.dispatch(unit);
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) p0;
                // When the low two flag bits equal 2 and the composer is skipping, the whole group
                // is skipped and nothing is emitted.
                if ((((Number) p1).intValue() & 3) == 2) {
                    Composer impl = (Composer) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                // The row fills its available size and then applies the captured padding.
                Modifier modifier = ComposeUtils.withPadding(SizeModifiers.fill(Modifiers.BASE, Modifiers.FILL), (PaddingSpec) captured);
                HorizontalArrangement arrangement = Arrangements.horizontal;
                VerticalAlignment alignment = Constants2.centerVertically;
                ComposableContent content = (ComposableContent) receiver;
                RowMeasurePolicy policy = HorizontalArrangements.rememberHorizontalArrangement(arrangement, alignment, composer, 54);
                int keyHash = InputStreamSource.compositeKeyHash(composer);
                CompositionLocalMap locals = ((Composer) composer).getCurrentCompositionLocalMap();
                Modifier materialized = IdGenerator.materialize(composer, modifier);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                NodeConstructor factory = UiNodeSetters.CONSTRUCTOR;
                Composer impl = (Composer) composer;
                // The node must be started before its setters run and ended after the content, so
                // children attach to this row.
                impl.startNode();
                // A new node is created only while inserting; otherwise the existing node is
                // reused.
                if (impl.getInserting()) {
                    impl.createNode(factory::invoke);
                } else {
                    impl.useNode();
                }
                NodeUpdater.set(UiNodeSetters.SET_MEASURE_POLICY, composer, policy);
                NodeUpdater.set(UiNodeSetters.SET_LOCALS, composer, locals);
                KeyHashSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
                // The key hash is written on insert or when the remembered value differs from it.
                if (impl.getInserting() || !Checks.equalsNullSafe(impl.rememberedValue(), keyHash)) {
                    CompositionHelpers.applyKeyHash(keyHash, impl, keyHash, setKeyHash);
                }
                NodeUpdater.set(UiNodeSetters.SET_MODIFIER, composer, materialized);
                Integer flags = 6;
                // Content runs inside the row scope, after the node's policy, locals and modifier
                // are set.
                content.invoke(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE, composer, flags);
                impl.endNode();
                return unit;
            }
            case 3: {
                Composer composer = (Composer) p0;
                int flags = ((Number) p1).intValue();
                // Work is needed unless the low two bits equal 2; bit 0 forces execution.
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    Boolean value = (Boolean) ((VisibilityState) captured).visible.getValue();
                    boolean booleanValue = value;
                    BinaryFunction content = (BinaryFunction) receiver;
                    // The group is keyed by 207 and the current visibility, so showing and hiding
                    // use separate groups.
                    impl.startReusableGroup(207, value);
                    boolean groupChanged = impl.changed(booleanValue);
                    if (booleanValue) {
                        content.invoke(impl, 0);
                    } else {
                        // When hidden, the group's content is deactivated instead of composed.
                        impl.deactivateToEndGroup(groupChanged);
                    }
                    // leave reuse mode once the reused group has been closed
                    impl.endReusableGroup();
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2) {
                    Composer impl = (Composer) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Renders the label with the bodyLarge text style.
                TemperatureTextKt.TemperatureLabel(((Typography) captured).bodyLarge, (kotlin.jvm.functions.Function2) receiver, composer, 0);
                return unit;
            }
            case 5: {
                RenderCanvas canvas = (RenderCanvas) p0;
                LayerHandle layer = (LayerHandle) p1;
                LayoutNode node = (LayoutNode) captured;
                Owner owner = node.owner;
                // While the owner is attached, the draw block runs with read observation so later
                // state changes can trigger a redraw; otherwise the draw is flagged as skipped.
                if (owner.isAttached()) {
                    node.drawCanvas = canvas;
                    node.drawLayer = layer;
                    OwnerSnapshotObserver snapshotObserver = ((AndroidOwner) LayoutNodeKt.requireOwner(owner)).getSnapshotObserver();
                    LayoutNodeCompanion companion = LayoutNode.Companion;
                    FunctionDispatcher dispatcher = FunctionDispatcher.LAYER_DRAW;
                    DeferredAction3 drawBlock = (DeferredAction3) receiver;
                    snapshotObserver.observer.observeReads(node, dispatcher, drawBlock);
                    node.drawSkipped = false;
                } else {
                    node.drawSkipped = true;
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2) {
                    Composer impl = (Composer) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Runs the captured content in the receiver scope with flags 0.
                ComposableContent content = (ComposableContent) captured;
                ContentScope scope = (ContentScope) receiver;
                content.invoke(scope, composer, Integer.valueOf(0));
                return unit;
            }
            default: {
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                // Fallback for any caseIndex outside 0 to 6, including the style constructor's 7.
                TemperatureTextKt.TemperatureLabel((TextStyleSpec) captured, (kotlin.jvm.functions.Function2) receiver, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
        }
    }

    public RowAlignedLambda(int caseIndex, Object captured, Object receiver) {
        super(2);
        this.caseIndex = caseIndex;
        this.captured = captured;
        this.receiver = receiver;
    }
}
