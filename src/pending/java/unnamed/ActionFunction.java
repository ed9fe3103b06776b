package unnamed;

/**
 * One function type whose behavior and field meaning depend on kind.
 */
public final class ActionFunction extends FunctionBase2 implements ScopeInitializer {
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

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            // Drag-and-drop search: stops at the first interested target containing the event
            // position and records it in captured.
            case 0: {
                TraversableNode node = (TraversableNode) value;
                DragAndDropTargetNode target = (DragAndDropTargetNode) node;
                TraversalAction action;
                if (((DragEventHandler) ((ComposeOwnerView) ViewBridge.requireOwner((DragAndDropTargetNode) this.scope)).getDragAndDropManager()).dragTargets.contains(target)
                        && DragAndDropUtils.contains(target, ViewBridge.getPosition((DragAndDropEvent) this.callback))) {
                    ((ValueHolder3) this.captured).value = node;
                    action = TraversalAction.CancelTraversal;
                } else {
                    action = TraversalAction.ContinueTraversal;
                }

                return action;
            }
            case 1: {
                // Lookahead places at the target anchor's final position, otherwise at the current
                // offset; only the axis of orientation moves.
                LayoutAlignment place = (LayoutAlignment) value;
                boolean lookingAhead = ((MeasureScopeImpl) this.captured).isLookingAhead();
                DraggableAnchorsNode anchorsNode = (DraggableAnchorsNode) this.scope;
                AnchoredDragState state = anchorsNode.state;
                float finalPosition = lookingAhead
                        ? state.getAnchors().positionOf(((MutableStateImpl) anchorsNode.state.targetValue).getValue())
                        : state.requireOffset();
                Orientation orientation = anchorsNode.orientation;
                float x = orientation == Orientation.Horizontal ? finalPosition : 0.0F;
                float y = orientation == Orientation.Vertical ? finalPosition : 0.0F;
                LayoutAlignment.placeAt(place, (SizedLayout) this.callback, CollectionUtils2.roundToInt(x), CollectionUtils2.roundToInt(y));
                return UnitValue.INSTANCE;
            }
            case 2: {
                // Missing states fall back to identity: alpha 1, scale 1, centered origin.
                GraphicsLayerScope2 layerScope = (GraphicsLayerScope2) value;
                ValueState scale = (ValueState) this.scope;
                ValueState alpha = (ValueState) this.captured;
                float alphaValue = alpha != null ? ((Number) alpha.getValue()).floatValue() : 1.0F;
                LayerScopeImpl layer = (LayerScopeImpl) layerScope;
                layer.setAlpha(alphaValue);
                layer.setScaleX(scale != null ? ((Number) scale.getValue()).floatValue() : 1.0F);
                layer.setScaleY(scale != null ? ((Number) scale.getValue()).floatValue() : 1.0F);
                ValueState transformOrigin = (ValueState) this.callback;
                layer.setTransformOrigin(transformOrigin != null ? ((TransformOrigin) transformOrigin.getValue()).packedValue : TransformOrigin.CENTER);
                return UnitValue.INSTANCE;
            }
            case 3: {
                // Reaching the start node again gives false; reaching the root is an error;
                // otherwise the callback decides.
                StateValue next = (StateValue) value;
                Boolean result = null;
                boolean found;
                if (Checks.equalsNullSafe(next, (StateValue) this.captured)) {
                    found = false;
                } else {
                    if (Checks.equalsNullSafe(next, (StateValue) ((FocusOwner2) this.scope).rootNode)) {
                        ThrowHelpers.throwIllegalState("Focus search landed at the root.");
                        return result;
                    }
                    found = (Boolean) ((ScopeInitializer) this.callback).invoke(next);
                }

                result = found;
                return result;
            }
            default: {
                // Each drag delta launches a scroll coroutine; its completion runs the end handler
                // with the given callback.
                float delta = ((Number) value).floatValue();
                DragState state = (DragState) this.scope;
                CoroutineUtils.launchCoroutine((kotlinx.coroutines.CoroutineScope) this.captured, null, new DragScrollBlock(state, delta, null), 3)
                        .invokeOnCompletion(new DragEndHandler(state, (NoArgAction) this.callback, 1));
                return UnitValue.INSTANCE;
            }
        }
    }
}
