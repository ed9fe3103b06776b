/*
 * Keeps a tree of PointerNode subscriptions under a root TaskGroup, with one path for each
 * registered list of attached targets. Each node records the times that reached it. dispatchEvent
 * runs a root pass, then main and final passes over the root's children. Removals and refreshes
 * requested while it runs are queued through the pending flags and applied afterwards.
 */
package unnamed;

import java.util.List;

public final class SubscriptionManager {
	public final Coordinates host;
	public boolean dispatching;
	public boolean pendingClear;
	public boolean pendingReschedule;
	public final androidx.collection.MutableObjectList deferredRemovals;
	public boolean pendingRemoval;
	public final TaskGroup subscriptionSets;
	public final androidx.collection.MutableLongObjectMap subscriptionsByTime;
	
	public SubscriptionManager(Coordinates host) {
		this.host = host;
		this.deferredRemovals = new androidx.collection.MutableObjectList();
		this.subscriptionSets = new TaskGroup();
		this.subscriptionsByTime = new androidx.collection.MutableLongObjectMap(10);
	}
	
	public final void registerTargets(long time, List targets, boolean capture) {
		TaskGroup current = subscriptionSets;
		// first stays true until a new node is created. After that, each later target on this path
		// gets a fresh node without a search.
		boolean first = true;
		int length = targets.size();
		for (int i = 0; i < length; ++i) {
			ItemKey target = (ItemKey) targets.get(i);
			// Detached targets are skipped, so they neither join the path nor move the cursor.
			if (target.attached) {
				target.onChanged = new ActionLambda(7, this, target);
				
				PointerNode subscription = null;
				if (first) {
					ObjectArrayList2 children = current.children;
					Object[] elements = children.elements;
					int count = children.size;
					for (int k = 0; k < count; ++k) {
						PointerNode elem = (PointerNode) elements[k];
						if (elem.modifier.equals(target)) {
							subscription = elem;
							break;
						}
					}
					// A matching child is reused: it is marked hovering, gets the time added, and
					// becomes the parent for the next target.
					if (subscription != null) {
						subscription.isHovering = true;
						subscription.pointerIds.addLong(time);
						if (capture) {
							androidx.collection.MutableObjectList list;
							list = (androidx.collection.MutableObjectList) subscriptionsByTime.get(time);
							if (list == null) {
								list = new androidx.collection.MutableObjectList();
								subscriptionsByTime.put(time, list);
							}
							list.add(subscription);
						}
						current = subscription;
						continue;
					}
				}
				
				subscription = new PointerNode(target);
				subscription.pointerIds.addLong(time);
				if (capture) {
					androidx.collection.MutableObjectList list;
					list = (androidx.collection.MutableObjectList) subscriptionsByTime.get(time);
					if (list == null) {
						list = new androidx.collection.MutableObjectList();
						subscriptionsByTime.put(time, list);
					}
					list.add(subscription);
				}
				current.children.add(subscription);
				first = false;
				current = subscription;
			}
		}

		// For each time recorded in the map, removePointerId is called on every root child with
		// that time and the nodes reached for it.
		if (capture) {
			androidx.collection.MutableLongObjectMap map = subscriptionsByTime;
			long[] keys = map.keys;
			Object[] values = map.values;
			long[] control = map.metadata;
			int max = (control.length - 2);
			if (max >= 0) {
				for (int i = 0; i <= max; ++i) {
					long v = control[i];
					// Each metadata long holds eight control bytes. This test skips groups in
					// which no byte marks a full slot (a byte below 128).
					if (((~v << 7) & v & 0x8080808080808080L) != 0x8080808080808080L) {
						// n is 8 for every group before the last and 7 for the last. E.g. with max
						// 1, i=0 gives ~(-1)>>>31 = 0, so n = 8, and i=1 gives ~0>>>31 = 1, so n =
						// 7.
						int n = 8 - ((~(i - max) >>> 31));
						for (int j = 0; j < n; ++j) {
							if ((v & 0xFF) < 128) {
								int index = (i << 3) + j;
								long key = keys[index];
								androidx.collection.MutableObjectList targetList = (androidx.collection.MutableObjectList) values[index];

								TaskGroup targetGroup = subscriptionSets;
								ObjectArrayList2 children = targetGroup.children;
								Object[] elements = children.elements;
								length = children.size;
								for (int k = 0; k < length; ++k) {
									Object child = elements[k];
									((PointerNode) child).removePointerId(key, targetList);
								}
							}
							v >>= 8;
						}
						// Only the last group scans fewer than 8 bytes, so the scan stops there.
						if (n != 8) {
							break;
						}
					}
					if (i == max) break;
				}
			}
		}
		
		// The map is emptied on every call, so times never carry over between registrations.
		subscriptionsByTime.clear();
	}

	public final boolean dispatchEvent(MultiRoleAdapter request, boolean deep) {
		boolean rootActive = subscriptionSets.dispatchAll((LongSparseArray2) request.first, host, request, deep);
		// If the root pass reports nothing, the child passes are skipped and dispatching is never
		// set.
		if (!rootActive) return false;

		// Set before the child passes, so removeTarget and refreshSubscriptions called from inside
		// them only queue their work.
		dispatching = true;

		boolean childrenActive = false;
		ObjectArrayList2 children = this.subscriptionSets.children;
		Object[] elements = children.elements;
		int length = children.size;
		for (int i = 0; i < length; ++i) {
			PointerNode subscription = (PointerNode) elements[i];
			if (subscription.dispatchInitialAndMainPass(request, deep)) {
				childrenActive = true;
			}
		}

		boolean rootDone = false;
		children = this.subscriptionSets.children;
		elements = children.elements;
		length = children.size;
		for (int i = 0; i < length; ++i) {
			PointerNode subscription = (PointerNode) elements[i];
			if (subscription.dispatchFinalPass(request)) {
				rootDone = true;
			}
		}
		subscriptionSets.removeFinished(request);

		boolean result = rootDone || childrenActive;
		// This is cleared before the queued work below, so removeTarget and refreshSubscriptions
		// act at once rather than queuing again. Removals run first, then a refresh, then a clear.
		dispatching = false;

		// Process pending removals
		if (pendingRemoval) {
			pendingRemoval = false;
			androidx.collection.MutableObjectList list = this.deferredRemovals;
			length = list.getSize();
			for (int i = 0; i < length; ++i) {
				removeTarget((ItemKey) list.get(i));
			}
			list.clear();
		}

		if (pendingReschedule) {
			pendingReschedule = false;
			refreshSubscriptions();
		}
		if (pendingClear) {
			pendingClear = false;
			subscriptionSets.children.clear();
		}
		return result;
	}
	
	public final void refreshSubscriptions() {
		// During a dispatch, the refresh is only flagged, and it runs after the passes.
		if (dispatching) {
			this.pendingReschedule = true;
			return;
		}

		ObjectArrayList2 children = subscriptionSets.children;
		Object[] elements = children.elements;
		int length = children.size;
		for (int i = 0; i < length; ++i) {
			PointerNode item = (PointerNode) elements[i];
			item.resetNodes();
		}

		if (pendingClear) {
			pendingClear = true;
		} else {
			children.clear();
		}
	}

	public final void removeTarget(ItemKey target) {
		// Called during a dispatch, the target is queued and removed once dispatchEvent finishes.
		if (dispatching) {
			pendingRemoval = true;
			deferredRemovals.add(target);
			return;
		}

		TaskGroup root = this.subscriptionSets;
		androidx.collection.MutableObjectList scratch = root.scratch;
		scratch.clear();
		scratch.add(root);

		// Depth-first walk using scratch as a stack. Matching nodes are removed and reset at any
		// depth, and their subtrees are not visited; all other nodes are pushed to be visited
		// later.
		while (scratch.isNotEmpty()) {
			TaskGroup group = (TaskGroup) scratch.removeAt(scratch.getSize() - 1);

			// Remove children that match target, queue the others for traversal
			int i = 0;
			while (i < group.children.size) {
				PointerNode subscription = (PointerNode) group.children.elements[i];
				if (subscription.modifier.equals(target)) {
					// i is not advanced after a removal, so the same slot is examined again.
					group.children.remove(subscription);
					subscription.resetNodes();
				} else {
					scratch.add(subscription);
					++i;
				}
			}
		}
	}
}
