/*
 * Runs one of three steps of a node's layout pass, chosen by kind. Kind 0 saves each child's place
 * index, resets it to Integer.MAX_VALUE and runs the lookahead pass. It then invalidates the root
 * for any child whose index changed and marks unplaced children dirty. Last, it copies each
 * child's size-dirty flag into its position-dirty flag. Kind 1 sets the node's measure-policy
 * delegate, and any other kind draws the measured layout at the stored offset and alpha.
 */
package unnamed;

import java.util.Collection;

public final class LayoutPassLambda extends FunctionBase2 implements NoArgAction {
	public final int kind;
	public final NodeLayoutDelegate owner;

	public LayoutPassLambda(NodeLayoutDelegate owner, int kind) {
		super(0);
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		UnitValue unit = UnitValue.INSTANCE;
		NodeLayoutDelegate owner = this.owner;
		switch (kind) {
			case 0:
				{
					LayoutPassState layoutState = owner.layoutState;
					int placedCount = 0;
					// placedCount also serves as the index of the last loop, so it starts at 0
					// here.
					layoutState.placedChildren = 0;
					ObjectArrayList2 childList = layoutState.layoutNode.getChildList();
					Object[] children = childList.elements;
					int childCount = childList.size;
					for (int i1 = 0; i1 < childCount; i1++) {
						NodeLayoutDelegate delegate = ((LayoutNode) children[i1]).layoutState.placementScope;
						delegate.previousPlaceIndex = delegate.placeIndex;
						// Integer.MAX_VALUE stands for not placed; a child still holding it after
						// the lookahead pass is treated as unplaced below.
						delegate.placeIndex = Integer.MAX_VALUE;
						delegate.dirtyFlag = false;
						// A usage left as InLayoutBlock from the previous pass is reset to NotUsed
						// before the new one.
						if (delegate.placementState == PlacementUsage.InLayoutBlock) {
							delegate.placementState = PlacementUsage.NotUsed;
						}
					}
					LayoutHostNode node = layoutState.layoutNode;
					LayoutHostNode root = layoutState.layoutNode;
					ObjectArrayList2 cacheList = node.getChildList();
					Object[] childArray = cacheList.elements;
					int childSize = cacheList.size;
					for (int i1 = 0; i1 < childSize; i1++) {
						((LayoutNode) childArray[i1]).layoutState.placementScope.measureCache.dirtySize = false;
					}
					// The root's forceLookahead is copied onto every child only while runLookahead
					// runs and is cleared right after, so it does not outlive this pass.
					if (owner.getLookaheadRoot().forceLookahead) {
						Collection collection = root.getChildrenView();
						int size = collection.size();
						for (int i1 = 0; i1 < size; i1++) {
							((LayoutNode) ((ObjectListView) collection).get(i1)).lookaheadState.lookahead.forceLookahead = true;
						}
					}
					owner.getLookaheadRoot().getLookaheadPass().runLookahead();
					if (owner.getLookaheadRoot().forceLookahead) {
						Collection collection = root.getChildrenView();
						int size = collection.size();
						for (int i1 = 0; i1 < size; i1++) {
							((LayoutNode) ((ObjectListView) collection).get(i1)).lookaheadState.lookahead.forceLookahead = false;
						}
					}
					ObjectArrayList2 placeList = root.getChildList();
					Object[] childArray2 = placeList.elements;
					int childCount2 = placeList.size;
					for (int i1 = 0; i1 < childCount2; i1++) {
						LayoutNode child = (LayoutNode) childArray2[i1];
						LayoutPassState childState = child.layoutState;
						// Compared with the index saved before the pass: a child that moved from 2
						// to 0, or stayed at Integer.MAX_VALUE, invalidates the root's
						// measurements and layout.
						if (childState.placementScope.previousPlaceIndex != child.getPlaceIndex()) {
							root.invalidateMeasurements();
							root.invalidateLayout();
							if (child.getPlaceIndex() == Integer.MAX_VALUE) {
								// An unplaced child drops its pending lookahead when a measure
								// pass is active or a lookahead is pending, and is then marked
								// dirty.
								if (childState.measurePassActive || Logger2.isLookaheadPending(child)) {
									LookaheadDelegate lookahead = childState.lookaheadDelegate;
									lookahead.getClass();
									lookahead.setPending(false);
								}
								childState.placementScope.markDirty();
							}
						}
					}
					ObjectArrayList2 resetList = root.getChildList();
					Object[] childArray4 = resetList.elements;
					int childCount4 = resetList.size;
					for (; placedCount < childCount4; placedCount++) {
						MeasureCache cache = ((LayoutNode) childArray4[placedCount]).layoutState.placementScope.measureCache;
						// dirtySize was cleared before the lookahead, so dirtyPosition ends true
						// only for children whose size was marked dirty during this pass.
						cache.dirtyPosition = cache.dirtySize;
					}
					return unit;
				}
			case 1:
				{
					owner.layoutState.getNodeMeasurePolicy().setDelegate(owner.delegate);
					return unit;
				}
			default:
				{
					LayoutPassState layoutState = owner.layoutState;
					MeasuredLayout wrapper = layoutState.getNodeMeasurePolicy().wrapper;
					LayoutAlignment placementScope;
					// The placement scope comes from the measured wrapper when there is one,
					// otherwise from the owner the node must be attached to.
					if (wrapper != null) {
						placementScope = wrapper.placementScope;
					} else {
						placementScope = ((Owner) LayoutNodeKt.requireOwner(layoutState.layoutNode)).getPlacementScope();
					}
					ScopeInitializer drawCallback = owner.drawCallback;
					if (drawCallback == null) {
						SizedLayout layout = layoutState.getNodeMeasurePolicy();
						long offset = owner.placeOffset;
						float alpha = owner.placeAlpha;
						placementScope.updateTarget(layout);
						// Drawn at placeOffset plus the layout's center offset, added as packed
						// pairs, with placeAlpha; the two branches differ only in passing null or
						// the draw callback.
						layout.drawAt(PackedIntPair.addPacked(offset, layout.centerOffset), alpha, null);
					} else {
						SizedLayout layout = layoutState.getNodeMeasurePolicy();
						long offset = owner.placeOffset;
						float alpha = owner.placeAlpha;
						placementScope.updateTarget(layout);
						layout.drawAt(PackedIntPair.addPacked(offset, layout.centerOffset), alpha, drawCallback);
					}
					return unit;
				}
		}
	}
}
