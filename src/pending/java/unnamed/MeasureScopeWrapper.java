/*
 * Exposes a LayoutNode's measure scope to layout code. The unit conversions, density, font scale,
 * layout direction and layout call all go straight to the node's MeasureScopeState. buildList
 * supplies the measurables for one slot during the approach pass. It reuses a slot already
 * composed in the main pass, moves a precomposed node into the approach set, or composes a new
 * slot, and it records slot ids in call order through approachIndex.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import java.util.List;
import java.util.Map;
import androidx.compose.ui.unit.LayoutDirection;

public final class MeasureScopeWrapper implements ComposableListFactory, LayoutRenderer {
    public final LayoutNode measureContext;
    public final MeasureScopeState density;

    public MeasureScopeWrapper(LayoutNode layoutNode) {
        this.measureContext = layoutNode;
        this.density = layoutNode.scope;
    }

    @Override
    public final boolean isLayoutReady() {
        return this.density.isLayoutReady();
    }

    @Override
    public final float toPixels(float f) {
        // Divides by the density, while fromDp multiplies by it; with density 2, 10 becomes 5 here
        // and 20 there.
        return f / this.density.getDensity();
    }

    @Override
    public final float fromDp(float f) {
        MeasureScopeState state = this.density;
        return state.getDensity() * f;
    }

    @Override
    public final int toRoundedInt(float f) {
        return CommonHelpers.toRoundedPx(this.density, f);
    }

    @Override
    public final long toLongUnits(long j) {
        return CommonHelpers.toPxPacked(j, this.density);
    }

    @Override
    public final float toFloatUnits(long j) {
        return CommonHelpers.spToPxFloat(j, this.density);
    }

    @Override
    public final MeasuredTarget measureLayout(int i, int i2, Map map, ScopeInitializer scopeInitializer) {
        return this.density.layout(i, i2, map, null, scopeInitializer);
    }

    @Override
    public final float getScale() {
        return this.density.density;
    }

    @Override
    public final float getUnitSize() {
        return this.density.fontScale;
    }

    @Override
    public final float toDp(long j) {
        MeasureScopeState state = this.density;
        return CommonHelpers.spToPx(j, state);
    }

    @Override
    public final long toLongValue(float f) {
        return this.density.toDpFromPx(f);
    }

    @Override
    public final float toFloatFromInt(int i) {
        return this.density.toDpFromIntPx(i);
    }

    @Override
    public final List buildList(BinaryFunction binaryFunction, Object obj) {
        LayoutNode layoutNode = this.measureContext;
        UiNode root = layoutNode.root;
        MutableScatterMap slotNodes = layoutNode.slotNodes;
        UiNode existingNode = (UiNode) slotNodes.get(obj);
        // A slot composed in the current main pass, whose node sits before currentIndex among
        // root's children, is returned as it is, with no approach bookkeeping.
        if (existingNode != null && ((ObjectListView) root.getChildList()).backingList.indexOf(existingNode) < layoutNode.currentIndex) {
            return existingNode.layoutState.measureState.getMeasurables();
        }
        MutableScatterMap approachHandles = layoutNode.approachHandles;
        MutableScatterMap approachNodes = layoutNode.approachNodes;
        MutableVector approachSlotIds = layoutNode.approachSlotIds;
        // approachIndex may equal the list size but not exceed it; Check.fail is called when it
        // does.
        if (approachSlotIds.size < layoutNode.approachIndex) {
            Check.fail("Error: currentApproachIndex cannot be greater than the size of theapproachComposedSlotIds list.");
        }
        UiNode precomposedNode = (UiNode) slotNodes.get(obj);
        int slotCount = approachSlotIds.size;
        int approachIndex = layoutNode.approachIndex;
        // The id at approachIndex is overwritten, or appended when the index is at the end; for
        // example, with ids [a, b, c] and index 1, a call for d gives [a, d, c] and index 2.
        if (slotCount == approachIndex) {
            approachSlotIds.add(obj);
        } else {
            Object[] elements = approachSlotIds.elements;
            Object previous = elements[approachIndex];
            elements[approachIndex] = obj;
        }
        layoutNode.approachIndex++;
        boolean hasApproachNode = approachNodes.containsKey(obj);
        int i = 0;
        // A brand-new slot is composed fresh, with the flag false, and given an approach handle.
        if (!hasApproachNode && precomposedNode == null) {
            layoutNode.composeNewSlot(obj, binaryFunction, false);
            approachHandles.put(obj, layoutNode.createApproachHandle(obj));
        } else {
            // A precomposed node is moved to the end of root's children, counted as reused, moved
            // from slotNodes to approachNodes and given a handle; a remeasure is requested only
            // while root is attached.
            if (!hasApproachNode && precomposedNode != null) {
                layoutNode.moveNode(((ObjectListView) root.getChildList()).backingList.indexOf(precomposedNode),
                        ((ObjectListView) root.getChildList()).backingList.size);
                layoutNode.reusedCount++;
                slotNodes.remove(obj);
                approachNodes.put(obj, precomposedNode);
                approachHandles.put(obj, layoutNode.createApproachHandle(obj));
                if (root.isAttached()) {
                    layoutNode.requestRemeasure();
                }
            }
            UiNode approachNode = (UiNode) approachNodes.get(obj);
            NodeState nodeState;
            if (approachNode != null) {
                nodeState = (NodeState) layoutNode.nodeStates.get(approachNode);
            } else {
                nodeState = null;
            }
            // An existing approach node is recomposed only when its state is flagged, and marked
            // active only once it has a composition.
            if (nodeState != null && nodeState.needsRecompose) {
                layoutNode.recompose(approachNode, obj, false, binaryFunction);
            }
            if (nodeState != null && nodeState.composition != null) {
                layoutNode.markActive(nodeState, true);
            }
        }
        UiNode composedNode = (UiNode) approachNodes.get(obj);
        if (composedNode != null) {
            List measurables = composedNode.layoutState.measureState.getMeasurables();
            int size = measurables.size();
            // Every measurable of the slot's node has marked set to true before the list is
            // returned.
            while (i < size) {
                ((ChildMeasurable) ((ObjectListView) measurables).get(i)).measureState.marked = true;
                i++;
            }
            return measurables;
        }
        // A slot that ends up with no approach node yields an empty list.
        return EmptyList.INSTANCE;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return density.layoutDirection;
    }
}
