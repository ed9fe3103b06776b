/*
 * Bundles many unrelated callbacks into one no-argument action: the constructor stores a kind code
 * with a target and an argument, and invoke switches on kind, casts both to the types that branch
 * needs, and runs it. Kinds 0 to 14 pick fixed branches, and any other value takes the default
 * branch. Most branches run for their side effects and return UnitValue.INSTANCE. Kinds 1, 2, 4,
 * 9, 11 and 12 return a computed value instead. The only state outside the two stored objects is
 * the static CoordinatorNode.sharedLayerScope, which kind 10 fills and reads on every call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;

public final class ActionLambda extends FunctionBase2 implements NoArgAction {
    /**
     * Second operand of the chosen branch; like target, its expected type depends entirely on
     * kind.
     */
    public final Object argument;
    /**
     * Branch selector read by invoke; it is final, so an instance always runs the same branch.
     */
    public final int kind;
    /**
     * Receiver of the chosen branch; a value of the wrong type for this kind only fails with
     * ClassCastException when invoke runs.
     */
    public final Object target;

    /**
     * No type checks happen here, so a mismatched kind, target and argument is only detected
     * later, in invoke.
     */
    public ActionLambda(int kind, Object target, Object argument) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Stays null and is returned by kind 4 when neither the provider nor an attached node
        // supplies a rectangle.
        Rect2 suppliedRect = null;
        // Result of every branch that acts only for its side effects.
        UnitValue unitValue = UnitValue.INSTANCE;
        Object arg = this.argument;
        Object target = this.target;

        switch (kind) {
            case 0: {
                LandscapeItemRepository repo = (LandscapeItemRepository) this.target;
                DragScopeImpl holder = (DragScopeImpl) repo.getMyLandscapeOrganizerParams();
                // positionOf yields NaN for an item it cannot place, so the category position,
                // change signal and repository state are reset only for a known item, while
                // setCurrentItem below runs in both cases.
                float index = repo.getState().positionOf(arg);
                if (!Float.isNaN(index)) {
                    LandscapeItemRepository sourceRepo = holder.repository;
                    FloatValue currentValue = (FloatValue) sourceRepo.getCurrentCategoryItem();
                    currentValue.setFloatValue(index);
                    FloatValue changeValue = (FloatValue) sourceRepo.getItemChangeSignal();
                    changeValue.setFloatValue(0.0F);
                    ((androidx.compose.runtime.MutableState) repo.getItemRepositories()).setValue(null);
                }
                repo.setCurrentItem(arg);
                return unitValue;
            }
            case 1:
                // Passes on whatever the host's key handler returns, so callers see its result
                // unchanged.
                return HostView.handleKeyEvent((HostView) target, (KeyEvent) arg);
            case 2:
                return HostView.handleMotionEvent((HostView) target, (MotionEvent) arg);
            case 3: {
                SemanticsAccessibilityHelper container = (SemanticsAccessibilityHelper) arg;
                ItemHolder holder = (ItemHolder) target;
                ScrollAxisRange startAxis = holder.firstRange;
                ScrollAxisRange endAxis = holder.secondRange;
                Float startValue = holder.firstValue;
                Float endValue = holder.secondValue;

                // Change since the last recorded value, e.g. the axis now reports 120 and 100 was
                // stored, giving 20; with no stored value yet the delta is 0, so the first run
                // notifies nothing and only records values.
                float deltaStart = startAxis != null && startValue != null
                        ? ((Number) startAxis.a.invoke()).floatValue() - startValue
                        : 0.0F;
                float deltaEnd = endAxis != null && endValue != null
                        ? ((Number) endAxis.a.invoke()).floatValue() - endValue
                        : 0.0F;

                // Accessibility updates run only when at least one axis actually moved.
                if (deltaStart != 0.0F || deltaEnd != 0.0F) {
                    // The virtual id is looked up before the bounds refresh and later selects
                    // which node gets the axis ranges and the subtree notification.
                    int idx = container.toVirtualViewId(holder.id);
                    NodeEntry entry = (NodeEntry) container.getCurrentNodes().get(container.primaryViewId);
                    if (entry != null) {
                        // A bounds update that throws IllegalStateException is skipped, so the
                        // secondary refresh, the invalidate and the notification still run.
                        try {
                            NodeInfoWrapper virtualView = container.primaryNodeInfo;
                            if (virtualView != null) {
                                Rect rect = container.boundsOf(entry);
                                virtualView.info.setBoundsInScreen(rect);
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    entry = (NodeEntry) container.getCurrentNodes().get(container.secondaryViewId);
                    if (entry != null) {
                        try {
                            NodeInfoWrapper virtualView = container.secondaryNodeInfo;
                            if (virtualView != null) {
                                Rect rect = container.boundsOf(entry);
                                virtualView.info.setBoundsInScreen(rect);
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    // Redraw once, after both cached node infos have new screen bounds.
                    container.view.invalidate();
                    NodeEntry targetEntry = (NodeEntry) container.getCurrentNodes().get(idx);
                    if (targetEntry != null) {
                        NodeData snapshot = targetEntry.data;
                        if (snapshot != null) {
                            UiNode node = snapshot.node;
                            if (node != null) {
                                // The ranges are stored under the node's virtual id only when that
                                // node still has data and a UI node, right before its subtree is
                                // reported as changed.
                                if (startAxis != null) {
                                    container.startAxisMap.put(idx, startAxis);
                                }
                                if (endAxis != null) {
                                    container.endAxisMap.put(idx, endAxis);
                                }
                                container.notifySubtreeChanged(node);
                            }
                        }
                    }
                }

                // The current values are always saved, even without a notification, so the next
                // call measures its delta from here.
                if (startAxis != null) {
                    holder.firstValue = (Float) startAxis.a.invoke();
                }
                if (endAxis != null) {
                    holder.secondValue = (Float) endAxis.a.invoke();
                }
                return unitValue;
            }
            case 4: {
                // A rectangle from the provider wins; the node's own size is used only when there
                // is no provider or it returns null.
                NoArgAction provider = (NoArgAction) target;
                if (provider != null) {
                    Rect2 result = (Rect2) provider.invoke();
                    if (result != null) {
                        return result;
                    }
                }
                CoordinatorNode node = (CoordinatorNode) arg;
                // A node whose tail is no longer attached gives no rectangle, so null is returned.
                if (!node.getTail().attached) {
                    node = null;
                }
                if (node != null) {
                    // The rectangle starts at packed offset 0L and spans the node's size.
                    suppliedRect = ResultUtils.rectOf(0L, AnalyticsHolder.toSize(node.getSize()));
                }
                return suppliedRect;
            }
            case 5: {
                DrawingModifierNode modifier = (DrawingModifierNode) target;
                // Hands the stored density delegate to the modifier's owner callback.
                modifier.owner.invoke((DensityDelegate) this.argument);
                return unitValue;
            }
            case 6:
                ValueHolder3 valueRef = (ValueHolder3) target;
                StateValue stateValue = (StateValue) arg;
                // Copies the state's current value into the holder at the moment of the call.
                valueRef.value = stateValue.getCurrentValue();
                return unitValue;
            case 7:
                SubscriptionManager manager = (SubscriptionManager) target;
                ItemKey handler = (ItemKey) arg;
                // Unregisters the key held in argument from the manager.
                manager.removeTarget(handler);
                return unitValue;
            case 8: {
                UiNode uiNode = (UiNode) target;
                ModifierChain head = uiNode.nodeChain;
                ValueHolder3 holder = (ValueHolder3) arg;
                // Flag 8 marks nodes of interest; the chain's aggregate kind set lets the whole
                // walk be skipped when none exists.
                if (head.has(8)) {
                    // Each chain node with flag 8 starts its own depth-first search through its
                    // delegates.
                    for (ItemKey current = head.head; current != null; current = current.child) {
                        if ((current.kindSet & 8) != 0) {
                            ItemKey searchNode = current;
                            ObjectArrayList2 buffer = null;
                            while (searchNode != null) {
                                // PlayerControl nodes receive the callback currently in
                                // holder.value.
                                if (searchNode instanceof PlayerControl) {
                                    PlayerControl control = (PlayerControl) searchNode;
                                    // A closed control starts a fresh properties holder with
                                    // mergingDescendants set, and that holder becomes the callback
                                    // for this control and later ones.
                                    if (control.isClosed()) {
                                        SemanticsPropsHolder wrapper = new SemanticsPropsHolder();
                                        holder.value = wrapper;
                                        wrapper.mergingDescendants = true;
                                    }
                                    // A merging control marks the current holder as clearing
                                    // before it is passed on.
                                    if (control.isMergingSemantics()) {
                                        SemanticsPropsHolder wrapper = (SemanticsPropsHolder) holder.value;
                                        wrapper.clearing = true;
                                    }
                                    control.setCallback((EventListener3) holder.value);
                                } else if ((searchNode.kindSet & 8) != 0 && searchNode instanceof LayoutNode2) {
                                    LayoutNode2 wrapper = (LayoutNode2) searchNode;
                                    ItemKey delegateNode = wrapper.delegateHead;
                                    int branchCount = 0;
                                    while (delegateNode != null) {
                                        if ((delegateNode.kindSet & 8) != 0) {
                                            branchCount++;
                                            // The first flagged delegate becomes the next node
                                            // directly. From the second on, the buffer is created
                                            // with room for 16, the pending first delegate moves
                                            // into it, and every later one is appended. With
                                            // delegates A, B and C flagged, the buffer ends up
                                            // holding A, B and C.
                                            if (branchCount == 1) {
                                                searchNode = delegateNode;
                                            } else {
                                                if (buffer == null) {
                                                    buffer = new ObjectArrayList2(new ItemKey[16]);
                                                }
                                                if (searchNode != null) {
                                                    buffer.add(searchNode);
                                                    searchNode = null;
                                                }
                                                buffer.add(delegateNode);
                                            }
                                        }
                                        delegateNode = delegateNode.child;
                                    }
                                    // With exactly one flagged delegate, the search continues into
                                    // it without touching the buffer.
                                    if (branchCount == 1) {
                                        continue;
                                    }
                                }
                                // In every other case, the next node comes from the buffer through
                                // IndexChecker.popNode.
                                searchNode = IndexChecker.popNode(buffer);
                            }
                        }
                    }
                }
                return unitValue;
            }
            case 9: {
                SheetController sheet = (SheetController) target;
                // The coroutine is launched in the supplied scope only when the drag state's
                // callback accepts PartiallyExpanded.
                if ((Boolean) sheet.dragState.getOnCategoryStateChanged().invoke(SheetState.PartiallyExpanded)) {
                    CoroutineUtils.launchCoroutine((NpSource) arg, null, new PhaseCoroutine(sheet, null, 5), 3);
                }
                // Returns true whether or not the coroutine was launched.
                return true;
            }
            case 10: {
                ScopeInitializer initializer = (ScopeInitializer) target;
                // One shared scope is reused for every call; the initializer overwrites its shape,
                // clip, size and other fields before they are read.
                LayerScope props = CoordinatorNode.sharedLayerScope;
                initializer.invoke(props);
                CoordinatorNode layoutNode = (CoordinatorNode) arg;
                // The node's cached shape and clip are compared with the values the initializer
                // just wrote.
                boolean equal = AppUtilsKt.equalsNullSafe(layoutNode.layerShape, props.shape);
                boolean fixShadowChanged = layoutNode.layerClip != props.clip;
                if (!equal || fixShadowChanged) {
                    layoutNode.layerShape = props.shape;
                    layoutNode.layerClip = props.clip;
                    // The owner is told only if the layer was set up on an earlier call and either
                    // the clip flag flipped or clipping is on and the shape changed; on the first
                    // call only the cache is updated.
                    if (layoutNode.layerInitialized && (fixShadowChanged || (props.clip && !equal))) {
                        NodeOwner owner = layoutNode.owner;
                        owner.onLayerChanged();
                    }
                }
                // Set after the comparison, so only the very first call skips the owner
                // notification.
                layoutNode.layerInitialized = true;
                // Rebuilds the outline from the new shape, size, layout direction and density on
                // every call, changed or not.
                props.outline = props.shape.createOutline(props.size, props.layoutDirection, props.density);
                return unitValue;
            }
            case 11:
                String baseFileName = ((LazyProvider) arg).fileName;
                // A name of "settings" becomes "settings.preferences_pb".
                String dataStoreFileName = baseFileName.concat(".preferences_pb");
                Context context = (Context) target;
                // DataStoreFile resolves that name to a file within the context's app storage.
                return androidx.datastore.DataStoreFile.dataStoreFile(context, dataStoreFileName);
            case 12: {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences prefs = ((Context) target).getSharedPreferences((String) arg, 0);
                // getClass throws NullPointerException if no preferences object comes back.
                prefs.getClass();
                return prefs;
            }
            case 13: {
                Payload payload = (Payload) target;
                LoadState state = (LoadState) arg;
                Object compareTo = state.payload;
                // Nothing is removed when the payload equals the one the state already holds.
                if (!AppUtilsKt.equalsNullSafe(payload, compareTo)) {
                    ArrayList tasks = state.items;
                    // Drops every queued item that matches the payload.
                    CollectionUtils3.removeAllMatching(new DescriptorInit(payload, 1), tasks);
                    // The listener is detached from its scope only when both the listener and its
                    // scope exist.
                    ScopedListener existingTask = (ScopedListener) state.listener;
                    if (existingTask != null) {
                        TaskScope task = existingTask.scope;
                        if (task != null) {
                            task.detach(existingTask, null);
                        }
                    }
                }
                return unitValue;
            }
            case 14:
                android.view.View host = (android.view.View) target;
                // Unregisters the attach-state listener from the view.
                host.removeOnAttachStateChangeListener((android.view.View.OnAttachStateChangeListener) arg);
                return unitValue;
            // Every kind outside 0 to 14 detaches the callbacks in argument from the schedule in
            // target.
            default:
                ((AbstractSchedule) target).detach((StateCallbacks) arg);
                return unitValue;
        }
    }
}
