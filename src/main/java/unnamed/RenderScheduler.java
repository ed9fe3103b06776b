/*
 * Keeps a flat cache of each node's bounds, accumulated across its ancestors, and notifies
 * RectCallbacks when those bounds change. layoutNode writes an entry incrementally when no
 * transform intervenes. Otherwise it falls back to updateNodeBounds, which walks every ancestor
 * and recurses into children. removeNode tombstones entries. Each of these only sets dirty flags;
 * scheduleFlush posts a delayed task on the host view, and flushPending consumes the flags in a
 * fixed order: registered actions, changed-entry dispatch, full callback refresh, handler-chain
 * refresh, compaction, then the decision whether to post again.
 */
package unnamed;

import android.view.View;

public final class RenderScheduler {
    public final ComposeHostView host;
    // Entries are stored as three longs each: top-left, bottom-right and metadata.
    public final ActivityResultController rectCache;

    /**
     * Holds the callbacks. owner maps a node id to a RectCallback chain, handler heads a chain
     * whose bounds are looked up per flush, lastTimeMs, lastValue and pendingValues go to each
     * dispatch, and minIntervalMs decides rescheduling.
     */
    public final ThrottledUpdater animationState;
    /**
     * NoArgActions, each run once at the start of every flush that finds treeDirty set.
     */
    public final ObjectVector callbacks;

    public final Listener3 frameRunnable;
    /**
     * The task last posted to the host view. It is removed from the view before a new one is
     * posted and cleared when a flush starts.
     */
    public PostedTask scheduledCallback;
    /**
     * Time in milliseconds the posted flush is due, -1 before the first post. scheduleFlush
     * compares it with minIntervalMs to avoid reposting.
     */
    public long nextFrameTime;
    /**
     * When set, the next flush runs updateIfDue for every callback in the owner map and also
     * refreshes the handler chain.
     */
    public boolean hasPendingUpdates;

    /**
     * Reused by every updateNodeBounds call. Its edges are read into ints before that method
     * recurses into children, which overwrite it.
     */
    public final MutableRect scratchRect;

    /**
     * Set by every bounds write and removal. It makes the next flush run the actions, dispatch
     * entries whose meta bit 60 is set, and refresh the handler chain.
     */
    public boolean treeDirty;
    /**
     * Set by removeNode so that the next flush copies out tombstoned entries.
     */
    public boolean needsReorder;

    public RenderScheduler(ComposeHostView keyboard) {
        this.host = keyboard;
        ActivityResultController call = new ActivityResultController();
        // Each array starts at 192 longs, room for 64 entries. store holds the live entries and
        // code counts the longs in use. extra is the spare buffer that the compaction step in
        // flushPending fills before swapping the two.
        call.store = new long[192];
        call.extra = new long[192];
        this.rectCache = call;

        this.animationState = new ThrottledUpdater();
        this.callbacks = new ObjectVector();

        this.nextFrameTime = -1L;
        this.frameRunnable = new Listener3(this, 16);
        this.scratchRect = new MutableRect();
    }

    /**
     * A chain node counts as transformed only if it has a layer whose matrix is not the identity.
     * A missing layer or an identity matrix lets offsets be added as plain translations.
     */
    public static boolean hasContent(ChainNode layoutNode) {
        DrawLayer graphSlot = layoutNode.layer;
        if (graphSlot != null) {
            LayerDrawNode renderNode = (LayerDrawNode) graphSlot;
            float[] matrix = renderNode.getMatrix();
            if (!Debug.isIdentity(matrix)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Accumulates packed positions from innermost up to, but not including, outermost. When
     * innermost is outermost the loop never runs and the result is 0. Any transformed node in that
     * range turns the whole result into the unknown-offset sentinel, because a matrix cannot be
     * folded into an offset sum.
     */
    public static long computeExtent(UiNode node) {
        NodeChain nodePhase = node.nodes;

        ChainNode start = nodePhase.innermost;
        ChainNode end = nodePhase.outermost;
        long extent = 0L;

        for (ChainNode cur = start; cur != null && cur != end; cur = cur.wrappedBy) {
            if (hasContent(cur)) {
                // packed sentinel meaning "offset unknown"
                return 9223372034707292159L;
            }

            extent = PackedIntPair.addPacked(extent, cur.position);
        }

        return extent;
    }

    /**
     * Clears needsFullUpdate down the subtree, refreshing each dirty cached offset along the way.
     * Recursion stops at a node that is unflagged or whose outermost chain node is transformed;
     * such a node keeps its flag. It also stops below a node whose offset is the sentinel, though
     * that node's own flag was already cleared.
     */
    public static void propagateVisibility(UiNode node) {
        if (node.needsFullUpdate) {
            if (!hasContent(node.nodes.outermost)) {
                node.needsFullUpdate = false;

                if (node.offsetDirty) {
                    node.cachedOffset = computeExtent(node);
                    node.offsetDirty = false;
                }

                if (PackedIntPair.equalPacked(node.cachedOffset, 9223372034707292159L)) {
                    return;
                }

                ObjectArrayList2 children = node.getChildren();
                Object[] element = children.elements;
                int size = children.size;

                for (int i = 0; i < size; ++i) {
                    propagateVisibility((UiNode) element[i]);
                }
            }
        }
    }

    public final void flushPending() {
        PostedTask pending = this.scheduledCallback;
        if (pending != null) {
            // The pending task is removed from the view only when Log2.isPending reports it. The
            // field is cleared either way, so the next scheduleFlush posts a fresh task.
            if (!Log2.isPending(pending)) {
                pending = null;
            }

            if (pending != null) {
                this.host.removeCallbacks(pending);
            }

            this.scheduledCallback = null;
        }

        long now = System.currentTimeMillis();
        boolean treeDirty = this.treeDirty;
        // Captured before treeDirty and hasPendingUpdates are cleared below, so the handler-chain
        // refresh still runs when either flag was set on entry.
        boolean structuralChanged = treeDirty || this.hasPendingUpdates;

        ActivityResultController rectCache = this.rectCache;
        ThrottledUpdater animationState = this.animationState;
        if (treeDirty) {
            this.treeDirty = false;
            ObjectVector callbacks = this.callbacks;
            Object[] items = callbacks.content;
            int callbackCount = callbacks.size;
            for (int i = 0; i < callbackCount; i++) {
                ((NoArgAction) items[i]).invoke();
            }

            long[] entries = (long[]) rectCache.store;
            int count = rectCache.code;
            // Only entries whose meta bit 60 is set are dispatched; those were rewritten by a
            // bounds update since the last flush. The low 25 bits of meta are the node id, used to
            // find that node's chain in the owner map.
            for (int i = 0; i < entries.length - 2 && i < count; i += 3) {
                long meta = entries[i + 2];
                if (((int) (meta >> 60) & 1) != 0) {
                    long topLeft = entries[i];
                    long bottomRight = entries[i + 1];
                    RectCallback next;
                    for (RectCallback callback = (RectCallback) ((androidx.collection.MutableIntObjectMap) animationState.owner).get((int) meta & 0x1ffffff);
                            callback != null;
                            callback = next) {
                        next = callback.next;
                        long last = callback.lastInvokedMs;
                        // A callback is due unless its last call lies after now. Long.MIN_VALUE is
                        // excluded because now minus it overflows to a negative value, so a
                        // never-called callback is always due. E.g. last 1500 with now 1000 skips
                        // the dispatch.
                        boolean due = !(now - last < 0L && last != Long.MIN_VALUE);
                        // The new rect is stored on each callback in the chain even when the
                        // dispatch is skipped.
                        callback.topLeft = topLeft;
                        callback.bottomRight = bottomRight;
                        if (due) {
                            callback.lastInvokedMs = now;
                            callback.dispatch(topLeft, bottomRight, animationState.lastTimeMs,
                                    animationState.lastValue, (float[]) animationState.pendingValues);
                        }
                    }
                }
            }

            long[] flagged = (long[]) rectCache.store;
            int flaggedCount = rectCache.code;
            // Clears bit 60 on every entry in use after dispatch, so only entries rewritten again
            // trigger callbacks at the next flush.
            for (int i = 0; i < flagged.length - 2 && i < flaggedCount; i += 3) {
                flagged[i + 2] &= 0xefffffffffffffffL;
            }
        }

        // Visits every callback in the owner map, whatever its entry's flags, and leaves the
        // dispatch decision to updateIfDue.
        if (this.hasPendingUpdates) {
            this.hasPendingUpdates = false;
            long lastTime = animationState.lastTimeMs;
            long lastValue = animationState.lastValue;
            float[] values = (float[]) animationState.pendingValues;
            androidx.collection.IntObjectMap map = (androidx.collection.MutableIntObjectMap) animationState.owner;
            Object[] slots = map.values;
            long[] metadata = map.metadata;
            int last = metadata.length - 2;
            if (last >= 0) {
                int group = 0;

                while (true) {
                    long word = metadata[group];
                    // Walks the androidx map's metadata at eight control bytes per long. A word
                    // with no occupied slot is skipped, and a byte below 128 marks an occupied
                    // slot whose value heads a callback chain.
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // Gives 8 slots for every word before the last and 7 for the last, after
                        // which the scan ends.
                        int slotCount = 8 - (~(group - last) >>> 31);

                        for (int slot = 0; slot < slotCount; ++slot) {
                            if ((word & 0xffL) < 128L) {
                                for (RectCallback callback = (RectCallback) slots[(group << 3) + slot];
                                        callback != null;
                                        callback = callback.next) {
                                    animationState.updateIfDue(callback, lastTime, lastValue, values, now);
                                }
                            }

                            word >>= 8;
                        }

                        if (slotCount != 8) {
                            break;
                        }
                    }

                    if (group == last) {
                        break;
                    }

                    ++group;
                }
            }
        }

        // The handler chain does not read this cache. Each target's top-left comes from its owner
        // view's rect manager, and bottom-right adds the measured size: top-left (10, 20) with
        // size 100x50 gives bottom-right (110, 70).
        if (structuralChanged) {
            long lastTime = animationState.lastTimeMs;
            long lastValue = animationState.lastValue;
            float[] values = (float[]) animationState.pendingValues;
            RectCallback callback = (RectCallback) animationState.handler;
            if (callback != null) {
                for (; callback != null; callback = callback.next) {
                    UiNode target = JsonErrors.requireNode(callback.target);
                    long bounds = ((ComposeHostView) OwnerLookup.requireOwner(target)).getRectManager().getCachedBounds(target);
                    callback.topLeft = bounds;
                    SizedLayout size = target.layout.measured;
                    callback.bottomRight = (long) (size.width + (int) (bounds >> 32)) << 32
                            | size.height + (int) (bounds & 0xffffffffL) & 0xffffffffL;
                    animationState.updateIfDue(callback, lastTime, lastValue, values, now);
                }
            }
        }

        // Copies each entry whose meta is not the tombstone mask from store into extra, then swaps
        // the arrays so the old store becomes the next spare buffer. code becomes the number of
        // longs copied.
        if (this.needsReorder) {
            this.needsReorder = false;
            long[] source = (long[]) rectCache.store;
            int count = rectCache.code;
            long[] target = (long[]) rectCache.extra;
            int written = 0;

            for (int i = 0; i < source.length - 2 && written < target.length - 2 && i < count; i += 3) {
                int metaIndex = i + 2;
                if (source[metaIndex] != MapFlags.packedMask) {
                    target[written] = source[i];
                    target[written + 1] = source[i + 1];
                    target[written + 2] = source[metaIndex];
                    written += 3;
                }
            }

            rectCache.code = written;
            rectCache.store = target;
            rectCache.extra = source;
        }

        // A minIntervalMs at or before now, including -1, is reset to -1 and ends the cycle. Only
        // a time still ahead of now causes another flush to be scheduled.
        long minInterval = animationState.minIntervalMs;
        if (minInterval <= now) {
            androidx.collection.IntObjectMap map = (androidx.collection.MutableIntObjectMap) animationState.owner;
            Object[] slots = map.values;
            long[] metadata = map.metadata;
            int last = metadata.length - 2;
            if (last >= 0) {
                int group = 0;

                while (true) {
                    long word = metadata[group];
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - last) >>> 31);

                        for (int slot = 0; slot < slotCount; ++slot) {
                            if ((word & 0xffL) < 128L) {
                                for (RectCallback callback = (RectCallback) slots[(group << 3) + slot];
                                        callback != null;
                                        callback = callback.next) {
                                }
                            }

                            word >>= 8;
                        }

                        if (slotCount != 8) {
                            break;
                        }
                    }

                    if (group == last) {
                        break;
                    }

                    ++group;
                }
            }

            RectCallback handler = (RectCallback) animationState.handler;
            if (handler != null) {
                for (; handler != null; handler = handler.next) {
                }
            }

            minInterval = -1L;
            animationState.minIntervalMs = -1L;
        }

        if (minInterval > 0L) {
            this.scheduleFlush();
        }
    }

    /**
     * Linear scan for the node's low-25-bit id. It returns the entry's top-left packed with x in
     * the high 32 bits and y in the low 32 bits, or the unknown-offset sentinel when no entry
     * matches.
     */
    public final long getCachedBounds(UiNode node) {
        int nodeId = node.id & 0x1ffffff;
        ActivityResultController call = this.rectCache;
        long[] keys = (long[]) call.store;
        int count = call.code;
        int i = 0;
        long key;

        while (true) {
            if (i >= keys.length - 2 || i >= count) {
                key = Long.MAX_VALUE;
                break;
            }

            if (((int) keys[i + 2] & 0x1ffffff) == nodeId) {
                key = keys[i];
                break;
            }

            i += 3;
        }

        if (key == Long.MAX_VALUE) {
            return 9223372034707292159L;
        }

        return (int) key & 0xffffffffL | (long) (int) (key >> 32) << 32;
    }

    /**
     * Full recompute. The node's (0, 0, width, height) rect is mapped outward through its own
     * chain and its ancestors' chains and then stored. The method then recurses into attached
     * children, whose stored rects depend on this one.
     */
    public final void updateNodeBounds(UiNode node) {
        // Set first so the walk does not reuse this node's own stale entry at its first step.
        // While the flag is set, children's layoutNode treats this node's offset as unknown.
        node.needsFullUpdate = true;

        NodeChain nodePhase = node.nodes;
        ChainNode ancestor = nodePhase.outermost;
        SizedItem lookahead = node.layout.measured;

        int width = lookahead.getMeasuredWidth();
        int height = lookahead.getMeasuredHeight();

        MutableRect worldRect = this.scratchRect;
        worldRect.left = 0.0F;
        worldRect.top = 0.0F;
        worldRect.r = width;
        worldRect.bottom = height;

        for (; ancestor != null; ancestor = ancestor.wrappedBy) {
            UiNode ancestorModifierHost = ancestor.hostNode;
            // At the outermost chain node of a settled ancestor with a cached entry, that entry's
            // top-left already covers everything further out. It is added once and the walk ends.
            if (ancestor == ancestorModifierHost.nodes.outermost && !ancestorModifierHost.needsFullUpdate) {
                long offset = this.getCachedBounds(ancestorModifierHost);
                if (!PackedIntPair.equalPacked(offset, 9223372034707292159L)) {
                    // The cached offset holds ints; it is converted to float bits for the packed
                    // offset of MutableRect.translate.
                    worldRect.translate((long) Float.floatToRawIntBits((int) (offset >> 32)) << 32
                            | Float.floatToRawIntBits((int) (offset & 0xffffffffL)) & 0xffffffffL);
                    break;
                }
            }

            DrawLayer graphSlot = ancestor.layer;
            if (graphSlot != null) {
                float[] matrix = ((LayerDrawNode) graphSlot).getMatrix();
                // The layer matrix maps the rect before this chain node's position is added.
                if (!Debug.isIdentity(matrix)) {
                    JsonErrors.mapRect(matrix, worldRect);
                }
            }

            long position = ancestor.position;
            long x = Float.floatToRawIntBits((int) (position >> 32));
            worldRect.translate(0xffffffffL & Float.floatToRawIntBits((int) (position & 0xffffffffL)) | x << 32);
        }

        // Float edges are truncated toward zero when stored, e.g. a left edge of 10.7 becomes 10.
        int left = (int) worldRect.left;
        int top = (int) worldRect.top;
        int right = (int) worldRect.r;
        int bottom = (int) worldRect.bottom;
        int nodeId = node.id;
        boolean alreadyCached = node.inRectList;
        node.inRectList = true;
        ActivityResultController rectCache = this.rectCache;
        stored: {
            // An existing entry is rewritten in place, and bit 63 of its meta is copied into bit
            // 60 so the next flush dispatches its callbacks. A node not yet cached, or cached but
            // not found, is appended with its parent id (-1 at the root), whether its chain has
            // kinds 1024 and 16, and whether the owner map holds callbacks for it.
            if (alreadyCached) {
                int needle = nodeId & 0x1ffffff;
                long[] keys = (long[]) rectCache.store;
                int count = rectCache.code;

                for (int i = 0; i < keys.length - 2 && i < count; i += 3) {
                    int index = i + 2;
                    long existingMeta = keys[index];
                    if (((int) existingMeta & 0x1ffffff) == needle) {
                        keys[i] = (long) left << 32 | top & 0xffffffffL;
                        keys[i + 1] = (long) right << 32 | bottom & 0xffffffffL;
                        keys[index] = (existingMeta >> 63 & 1L) << 60 | existingMeta;
                        break stored;
                    }
                }
            }

            UiNode parent = node.getParent();
            ActivityResultController.insertWithDefaults(rectCache, nodeId, left, top, right, bottom,
                    parent != null ? parent.id : -1, nodePhase.has(1024), nodePhase.has(16),
                    ((androidx.collection.MutableIntObjectMap) this.animationState.owner).containsKey(nodeId), 512);
        }

        node.boundsDirty = false;
        this.treeDirty = true;
        ObjectArrayList2 children = node.getChildren();
        Object[] elements = children.elements;
        int count = children.size;

        // Only attached children are recomputed; detached ones keep their old entries.
        for (int i = 0; i < count; ++i) {
            UiNode child = (UiNode) elements[i];
            if (child.isAttached()) {
                this.updateNodeBounds(child);
            }
        }
    }

    /**
     * Does nothing unless the node is attached and boundsDirty is set.
     */
    public final void layoutNode(UiNode node) {
        boolean attached = node.isAttached();
        NodeChain nodePhase = node.nodes;
        if (attached && node.boundsDirty) {
            UiNode parent = node.getParent();
            long parentOffset;
            // The parent's offset is usable only when the parent is settled. A root uses 0, and an
            // unsettled parent yields the sentinel, which forces the full walk below.
            if (parent != null && !parent.needsFullUpdate) {
                if (parent.offsetDirty) {
                    parent.offsetDirty = false;
                    parent.cachedOffset = computeExtent(parent);
                }

                parentOffset = parent.cachedOffset;
            } else if (parent == null) {
                parentOffset = 0L;
            } else {
                parentOffset = 9223372034707292159L;
            }

            ChainNode ancestor = nodePhase.outermost;
            // The fast path needs a known parent offset and an untransformed outermost chain node,
            // so the new position is simply that offset plus the node's position.
            if (!PackedIntPair.equalPacked(parentOffset, 9223372034707292159L) && !hasContent(ancestor)) {
                if (!node.needsFullUpdate) {
                    long offset = PackedIntPair.addPacked(parentOffset, ancestor.position);
                    SizedItem lookahead = node.layout.measured;
                    int width = lookahead.getMeasuredWidth();
                    int height = lookahead.getMeasuredHeight();
                    int nodeId = node.id;
                    boolean alreadyCached = node.inRectList;
                    ActivityResultController rectCache = this.rectCache;
                    if (alreadyCached) {
                        // At the root the summed offset is the top-left itself. On a move,
                        // offsetDescendants receives the delta and the meta with bits 25 to 49
                        // replaced by the index just past the entry. E.g. an entry at i = 6 moving
                        // from (5, 5) to (8, 5) passes dx 3, dy 0 and index 9.
                        if (parent == null) {
                            int ox = (int) (offset >> 32);
                            int oy = (int) (offset & 0xffffffffL);
                            int right = ox + width;
                            int bottom = oy + height;
                            int needle = nodeId & 0x1ffffff;
                            long[] keys = (long[]) rectCache.store;
                            int count = rectCache.code;

                            for (int i = 0; i < keys.length - 2 && i < count; i += 3) {
                                int index = i + 2;
                                long existingMeta = keys[index];
                                if (((int) existingMeta & 0x1ffffff) == needle) {
                                    long oldPacked = keys[i];
                                    keys[i] = (long) ox << 32 | oy & 0xffffffffL;
                                    keys[i + 1] = (long) right << 32 | bottom & 0xffffffffL;
                                    keys[index] = (existingMeta >> 63 & 1L) << 60 | existingMeta;
                                    int dx = ox - (int) (oldPacked >> 32);
                                    int dy = oy - (int) oldPacked;
                                    if (((dx != 0 ? 1 : 0) | (dy != 0 ? 1 : 0)) != 0) {
                                        rectCache.offsetDescendants(dx, dy,
                                                existingMeta & ~0x3fffffe000000L | (long) (i + 3 & 0x1ffffff) << 25);
                                    }
                                    break;
                                }
                            }
                        } else {
                            // The new top-left is the parent entry's top-left plus the offset, and
                            // the node is searched for only after the parent's entry. If the
                            // parent has no entry, or the node is not found after it, nothing is
                            // written.
                            int parentId = parent.id;
                            int ox = (int) (offset >> 32);
                            int oy = (int) (offset & 0xffffffffL);
                            int needle = nodeId & 0x1ffffff;
                            long[] keys = (long[]) rectCache.store;
                            int count = rectCache.code;

                            search:
                            for (int anchor = 0; anchor < keys.length - 2 && anchor < count; anchor += 3) {
                                if (((int) keys[anchor + 2] & 0x1ffffff) == parentId) {
                                    long anchorPacked = keys[anchor];
                                    int nx = (int) (anchorPacked >> 32) + ox;
                                    int ny = (int) anchorPacked + oy;
                                    int right = nx + width;
                                    int bottom = ny + height;
                                    anchor += 3;

                                    for (; anchor < keys.length - 2 && anchor < count; anchor += 3) {
                                        int index = anchor + 2;
                                        long existingMeta = keys[index];
                                        if (((int) existingMeta & 0x1ffffff) == needle) {
                                            long oldPacked = keys[anchor];
                                            int dx = nx - (int) (oldPacked >> 32);
                                            int dy = ny - (int) oldPacked;
                                            keys[anchor] = ny & 0xffffffffL | (long) nx << 32;
                                            keys[anchor + 1] = (long) right << 32 | bottom & 0xffffffffL;
                                            keys[index] = existingMeta | (existingMeta >> 63 & 1L) << 60;
                                            // An unmoved rect still gets the new size and bit 60;
                                            // only a nonzero delta shifts the descendants.
                                            if (dx == 0 && dy == 0) {
                                                break search;
                                            }

                                            anchor += 3;
                                            rectCache.offsetDescendants(dx, dy,
                                                    existingMeta & ~0x3fffffe000000L | (long) (anchor & 0x1ffffff) << 25);
                                            break search;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        node.inRectList = true;
                        boolean hasKind1024 = nodePhase.has(1024);
                        boolean hasKind16 = nodePhase.has(16);
                        boolean hasCallbacks = ((androidx.collection.MutableIntObjectMap) this.animationState.owner).containsKey(nodeId);
                        if (parent != null) {
                            int parentId = parent.id;
                            int ox = (int) (offset >> 32);
                            int oy = (int) (offset & 0xffffffffL);
                            int needle = nodeId & 0x1ffffff;
                            long[] keys = (long[]) rectCache.store;

                            // Scans backward from the last entry for the parent's entry and
                            // inserts the child at that index, relative to the parent's top-left.
                            // If no parent entry exists, nothing is inserted.
                            for (int i = rectCache.code - 3; i >= 0; i -= 3) {
                                if (((int) keys[i + 2] & 0x1ffffff) == parentId) {
                                    long oldPacked = keys[i];
                                    int nx = (int) (oldPacked >> 32) + ox;
                                    int ny = (int) oldPacked + oy;
                                    rectCache.insertChild(needle, nx, ny, nx + width, ny + height,
                                            parentId, hasKind1024, hasKind16, hasCallbacks, i);
                                    break;
                                }
                            }
                        } else {
                            int ox = (int) (offset >> 32);
                            int oy = (int) (offset & 0xffffffffL);
                            ActivityResultController.insertWithDefaults(rectCache, nodeId, ox, oy,
                                    ox + width, oy + height, 0, hasKind1024, hasKind16, hasCallbacks, 544);
                        }
                    }
                } else {
                    // A node that is itself unsettled takes the full walk and then clears
                    // needsFullUpdate down its subtree.
                    this.updateNodeBounds(node);
                    propagateVisibility(node);
                }
            } else {
                // With an unknown parent offset or a transformed outermost node, only the full
                // walk can place the rect.
                this.updateNodeBounds(node);
            }

            // Every path that reaches here marks the tree dirty and posts a flush.
            node.boundsDirty = false;
            this.treeDirty = true;
            this.scheduleFlush();
        }
    }

    /**
     * Tombstones the node's entry instead of shifting the arrays: both corners become -1 and meta
     * becomes the mask. needsReorder makes the next flush compact it, and boundsDirty lets a later
     * layoutNode insert it again. No flush is scheduled here.
     */
    public final void removeNode(UiNode node) {
        if (node.inRectList) {
            int needle = node.id & 0x1ffffff;
            ActivityResultController rectCache = this.rectCache;
            long[] keys = (long[]) rectCache.store;
            int count = rectCache.code;

            for (int i = 0; i < keys.length - 2 && i < count; i += 3) {
                int index = i + 2;
                if (((int) keys[index] & 0x1ffffff) == needle) {
                    keys[i] = -1L;
                    keys[i + 1] = -1L;
                    keys[index] = MapFlags.packedMask;
                    break;
                }
            }

            node.inRectList = false;
            node.boundsDirty = true;
            this.treeDirty = true;
            this.needsReorder = true;
        }
    }

    /**
     * Posts the frame task at max(minIntervalMs, now + 16), so always at least 16 ms ahead. E.g.
     * now 1000 with minIntervalMs -1 gives due time 1016 and delay 16, while minIntervalMs 1100
     * gives delay 100.
     */
    public final void scheduleFlush() {
        PostedTask pending = this.scheduledCallback;
        boolean hasPending = pending != null;

        long minInterval = this.animationState.minIntervalMs;
        // An already posted task is kept when no interval is set or when it is already due at
        // minIntervalMs.
        if ((minInterval < 0L && hasPending) || (this.nextFrameTime == minInterval && hasPending)) {
            return;
        }

        View view = this.host;
        if (pending != null) {
            if (!Log2.isPending(pending)) {
                pending = null;
            }

            if (pending != null) {
                view.removeCallbacks(pending);
            }
        }

        long now = System.currentTimeMillis();
        long delay = (this.nextFrameTime = Math.max(minInterval, 16L + now)) - now;
        PostedTask task = new PostedTask(0, this.frameRunnable);
        view.postDelayed(task, delay);
        this.scheduledCallback = task;
    }
}
