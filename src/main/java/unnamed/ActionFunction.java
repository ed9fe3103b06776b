/*
 * Packs several unrelated callbacks into one class, and the kind chooses which one runs. The
 * one-argument invoke handles a drag-and-drop target search, the placement of an anchored node,
 * graphics-layer setup, a focus search step and a sheet drag. The no-argument invoke clears a
 * location reader. The three Object fields hold whatever each kind casts them to, so a caller must
 * pass values of the types its kind expects.
 */
package unnamed;

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;

public final class ActionFunction extends FunctionBase2 implements Callback2, NoArgAction {
    /**
     * Selects the branch. The no-argument invoke acts only for 27, and the one-argument invoke
     * treats every value other than 0 to 3 as the sheet drag.
     */
    public final int kind;

    public final Object captured;
    public final Object scope;
    public final Object callback;

    public ActionFunction(Object captured, int kind, Object scope, Object callback) {
        super(1);
        this.kind = kind;
        this.captured = captured;
        this.scope = scope;
        this.callback = callback;
    }

    /**
     * A no-argument action of one captured value. Kind 27 is the rollback action of a location
     * read from the database (SwitchLambda kind 3, captured is the LocationInfoReader): a rolled
     * back read leaves the reader with no location.
     */
    public ActionFunction(Object captured, int kind) {
        this(captured, kind, null, null);
    }

    @Override
    public final Object invoke() {
        // Every other kind does nothing here and still returns the unit value.
        if (this.kind == 27) {
            LocationInfoReader reader = (LocationInfoReader) this.captured;
            reader.location = null;
            reader.resolved = null;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            // Kind 0 is a per-node traversal visitor: captured is a holder for the hit node, scope
            // is the node whose owner supplies the drag manager, and callback is the source of the
            // pointer position.
            case 0: {
                ValueProvider node = (ValueProvider) value;
                ItemValue target = (ItemValue) node;
                TraverseDescendantsAction action;
                // A node matches only when it is a registered drag target and the position lies
                // inside its bounds. The first match is stored and traversal is cancelled, so
                // later nodes are never checked.
                if (((DragEventHandler) ((ComposeOwnerView) IndexChecker.requireOwner((ItemValue) this.scope)).getDragAndDropManager()).dragTargets.contains(target)
                        && ViewBridge.isPointInBounds(target, ViewBridge.getPosition((Cache) this.callback))) {
                    ((ValueHolder3) this.captured).value = node;
                    action = TraverseDescendantsAction.CancelTraversal;
                } else {
                    action = TraverseDescendantsAction.ContinueTraversal;
                }

                return action;
            }
            // Kind 1 places the measured layout (callback) at the anchored offset along the node's
            // orientation, and the other axis stays at 0.
            case 1: {
                LayoutAlignment place = (LayoutAlignment) value;
                boolean lookingAhead = ((MeasureContext) this.captured).isLookingAhead();
                StateFlowMapper anchorsNode = (StateFlowMapper) this.scope;
                LandscapeItemRepository state = anchorsNode.stateStore;
                // During lookahead the node goes to the position of the target anchor value, so
                // that pass already sees where it will settle. Otherwise it uses the current
                // offset: an offset of 12.6 on a vertical node places it at (0, 13) after
                // rounding.
                float finalPosition = lookingAhead
                        ? state.getState().positionOf(((androidx.compose.runtime.State) state.getCreateCategoryItem()).getValue())
                        : state.getOffset();
                Orientation orientation = anchorsNode.source;
                float x = orientation == Orientation.Horizontal ? finalPosition : 0.0F;
                float y = orientation == Orientation.Vertical ? finalPosition : 0.0F;
                LayoutAlignment.placeAt(place, (SizedLayout) this.callback, CollectionUtils2.roundToInt(x), CollectionUtils2.roundToInt(y));
                return UnitValue.INSTANCE;
            }
            case 2: {
                // Kind 2 fills a graphics layer, and each of the three optional states has a
                // fallback when null: alpha and scale fall back to 1, and the transform origin
                // falls back to the center.
                LayerScope layerScope = (LayerScope) value;
                ValueState scale = (ValueState) this.scope;
                ValueState alpha = (ValueState) this.captured;
                float alphaValue = alpha != null ? ((Number) alpha.getValue()).floatValue() : 1.0F;
                LayerScope layer = layerScope;
                layer.setAlpha(alphaValue);
                layer.setScaleX(scale != null ? ((Number) scale.getValue()).floatValue() : 1.0F);
                layer.setScaleY(scale != null ? ((Number) scale.getValue()).floatValue() : 1.0F);
                ValueState transformOrigin = (ValueState) this.callback;
                layer.setTransformOrigin(transformOrigin != null ? ((TransformOrigin) transformOrigin.getValue()).packedValue : TransformOrigin.CENTER);
                return UnitValue.INSTANCE;
            }
            // Kind 3 is the predicate for a focus search. Reaching the captured start node yields
            // false, reaching the root is an error, and any other node is judged by the callback.
            case 3: {
                StateValue next = (StateValue) value;
                Boolean result = null;
                boolean found;
                if (AppUtilsKt.equalsNullSafe(next, (StateValue) this.captured)) {
                    found = false;
                } else {
                    if (AppUtilsKt.equalsNullSafe(next, ((FocusOwner2) this.scope).rootNode)) {
                        ThrowHelpers.throwIllegalState("Focus search landed at the root.");
                        return result;
                    }
                    found = (Boolean) ((ScopeInitializer) this.callback).invoke(next);
                }

                result = found;
                return result;
            }
            // Default kind: the drag delta is applied by a coroutine launched in the captured
            // scope. When that coroutine ends, the sheet completion handler runs with the
            // callback.
            default: {
                float delta = ((Number) value).floatValue();
                SheetController state = (SheetController) this.scope;
                CoroutineUtils.launchCoroutine((kotlinx.coroutines.CoroutineScope) this.captured, null, new DragScrollBlock(state, delta, null), 3)
                        .invokeOnCompletion(new SheetCompletion(state, (NoArgAction) this.callback, 1));
                return UnitValue.INSTANCE;
            }
        }
    }
}
