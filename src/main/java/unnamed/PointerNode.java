/*
 * Forms a tree of pointer-input targets; each node wraps a modifier chain, the pointer ids it
 * tracks and per-event hover state. For each event, dispatchAll walks the chain to find the layout
 * coordinator, converts the tracked pointers' positions and history into that coordinator's local
 * space, prunes ids the event no longer carries and builds a classified event with hover enter and
 * exit folded in. The initial/main and final passes then deliver that classified event to each
 * pointer-input modifier in the chain and recurse into child nodes. The final pass clears the
 * per-event state through removeFinished. Both passes read previousHitResult and
 * layoutCoordinator, so dispatchAll has to run before them.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;

import java.util.ArrayList;
import java.util.List;

public final class PointerNode extends TaskGroup {
    /**
     * Holds the repackaged changes for the current event, keyed by pointer id, and is emptied at
     * the end of the final pass.
     */
    public final androidx.collection.LongSparseArray<PointerChange> hitNodes;
    /**
     * Set during the chain walk in dispatchAll. While it stays null, dispatchAll stops before
     * converting any positions.
     */
    public NodeCoordinates layoutCoordinator;
    public final ItemKey modifier;
    /**
     * Holds the tracked pointer ids in a long array, with count giving the number of live slots.
     */
    public final PooledBuffer pointerIds;
    /**
     * Stores the last classified event. dispatchAll compares against it to skip unchanged events,
     * and both dispatch passes deliver it.
     */
    public TouchEventClassifier previousHitResult;
    public boolean isHovering;
    /**
     * A snapshot of isHovering, taken in removeFinished, that dispatchAll compares against to
     * detect hover enter and exit.
     */
    public boolean wasHovering;
    public boolean isFinalState;

    public PointerNode(ItemKey modifier) {
        this.modifier = modifier;
        PooledBuffer buffer = new PooledBuffer(5, false);
        // The backing array starts with room for two ids.
        buffer.storage = new long[2];
        this.pointerIds = buffer;
        this.hitNodes = new androidx.collection.LongSparseArray<>(2);
        // Both flags start true, so the first event is treated as already hovering and as
        // following a final state.
        this.isHovering = true;
        this.isFinalState = true;
    }

    @Override
    public boolean dispatchAll(LongSparseArray2 pointers, Coordinates coordinates, MultiRoleAdapter adapter, boolean pass) {
        // The superclass result is kept, because an unchanged event can be suppressed later only
        // when the superclass reported no change.
        boolean changed = super.dispatchAll(pointers, coordinates, adapter, pass);
        ItemKey validMod = this.modifier;
        // A detached modifier returns true without converting or classifying anything.
        if (!validMod.attached) {
            return true;
        }

        ObjectArrayList2 deferredNodes = null;

        // Walks the modifier chain. Every TrackPlayer reached overwrites layoutCoordinator, so the
        // last one reached wins.
        while (validMod != null) {
            if (validMod instanceof TrackPlayer) {
                this.layoutCoordinator = IndexChecker.requireCoordinator((TrackPlayer)validMod, 16);
            } else if ((validMod.kindSet & (long)16) != 0 && validMod instanceof LayoutNode2) {
                // Scans the delegates of a delegating node whose kind bit 16 is set. With exactly
                // one match, the walk moves straight into it. With more, the first match and each
                // later one are pushed onto deferredNodes and popped afterwards.
                ItemKey child = ((LayoutNode2)validMod).delegateHead;
                int found = 0;

                // Delegierte Knoten durchlaufen; weitere Treffer werden vorgemerkt
                while (child != null) {
                    if ((child.kindSet & (long)16) != 0) {
                        found++;
                        if (found == 1) {
                            validMod = child;
                        } else {
                            if (deferredNodes == null) {
                                deferredNodes = new ObjectArrayList2(new ItemKey[16]);
                            }
                            if (validMod != null) {
                                deferredNodes.add(validMod);
                                validMod = null;
                            }
                            deferredNodes.add(child);
                        }
                    }
                    child = child.child;
                }
                // Continue skips the pop so the single matching delegate is visited next. With
                // zero matches or several, the next node is popped from the deferred list.
                if (found == 1) continue;
            }
            validMod = IndexChecker.popNode(deferredNodes);
        }

        // Ohne Layout-Koordinator gibt es nichts zu übertragen
        if (this.layoutCoordinator == null) {
            return true;
        }

        // Only pointers whose ids this node already tracks are converted and recorded in hitNodes.
        int pCount = pointers.size3();
        for (int i = 0; i < pCount; i++) {
            long pKey = pointers.keyAt(i);
            PointerChange pRecord = (PointerChange) pointers.valueAt(i);

            if (this.pointerIds.containsLong(pKey)) {
                long pDown = pRecord.previousPosition;
                List hist = pRecord.historical;
                long pratio = pRecord.position;

                // The same bit test is applied to the previous position, the current position and
                // each history position. A pointer whose current or previous position fails it is
                // left out of hitNodes entirely.
                if (((pDown & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L) {
                    if (((pratio & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L) {
                        // A null history is treated as empty.
                        List activeIds = hist != null ? hist : EmptyList.INSTANCE;
                        // Historie in lokale Koordinaten umrechnen
                        List transHist = new ArrayList(activeIds.size());
                        int hCount = activeIds.size();
                        for (int j = 0; j < hCount; j++) {
                            PointerHistoryEntry histPoint = (PointerHistoryEntry) activeIds.get(j);
                            long verP = histPoint.position;
                            if (((verP & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L) {
                                // History entries that fail the bit test are dropped rather than
                                // converted. Uptime, factor, delta and raw position are copied
                                // unchanged.
                                transHist.add(new PointerHistoryEntry(histPoint.uptime,
                                        this.layoutCoordinator.localPositionOf(coordinates, verP),
                                        histPoint.factor, histPoint.delta, histPoint.rawPosition));
                            }
                        }

                        // Positionen des Eintrags in lokale Koordinaten umrechnen
                        long u = this.layoutCoordinator.localPositionOf(coordinates, pDown);
                        // t is the converted current position and u the converted previous
                        // position. They fill the current and previous slots of the new change.
                        long t = this.layoutCoordinator.localPositionOf(coordinates, pratio);

                        PointerChange repackaged = new PointerChange(
                                pRecord.id, pRecord.uptimeMillis, t, pRecord.pressed, pRecord.pressure, pRecord.previousUptimeMillis,
                                u, pRecord.previousPressed, pRecord.type, transHist, pRecord.scrollDelta, pRecord.scaleGestureFactor, pRecord.panGestureOffset, pRecord.originalEventPosition
                        );

                        // Ursprünglichen Eintrag als Vorgänger merken
                        repackaged.consumedDelegate = pRecord.consumedDelegate != null ? pRecord.consumedDelegate : pRecord;
                        // The repackaged change points back to the incoming record's own delegate
                        // when it has one, and otherwise to the incoming record. It therefore
                        // always refers to the first record in the chain, not to an intermediate
                        // copy.
                        PointerChange lastGeneration = pRecord.consumedDelegate;
                        repackaged.consumedDelegate = lastGeneration != null ? lastGeneration : pRecord;
                        this.hitNodes.put(pKey, repackaged);
                    }
                }
            }
        }

        // Keine Treffer: Zeiger und Kinder zurücksetzen
        if (this.hitNodes.size() == 0) {
            // With no hits, the tracked ids and child nodes are dropped, and true is returned.
            this.pointerIds.count = 0;
            this.children.clear();
            return true;
        }

        // Removes tracked ids that are absent from this event by shifting later slots left.
        // Iterating backward keeps the slots not yet visited at their indexes. Example: ids
        // [3,7,9] with 7 absent gives k=1, then 9 moves into slot 1 and count becomes 2, leaving
        // [3,9].
        for (int k = this.pointerIds.count - 1; -1 < k; k--) {
            if (pointers.indexOfKey(((long[])this.pointerIds.storage)[k]) >= 0) continue;
            int save = this.pointerIds.count;
            if (k < save) {
                int g = save - 1;
                for (int m = k; m < g; m++) {
                    long[] s = (long[]) this.pointerIds.storage;
                    s[m] = s[m + 1];
                }
                this.pointerIds.count--;
            }
        }

        int n = this.hitNodes.size();
        List latestActive = new ArrayList(n);
        // The classifier receives the hit changes in hitNodes index order.
        for (int x = 0; x < this.hitNodes.size(); x++) {
            latestActive.add(this.hitNodes.valueAt(x));
        }

        TouchEventClassifier classification = new TouchEventClassifier(latestActive, adapter);
        PointerChange activePointerNode = null;
        for (Object entry : latestActive) {
            PointerChange curPointer = (PointerChange) entry;
            // The first change whose id the adapter reports as down becomes the active pointer.
            // Hover logic runs only when such a pointer exists.
            if (adapter.isPointerDown(curPointer.id)) {
                activePointerNode = curPointer;
                break;
            }
        }

        // Hover-Zustand des aktiven Zeigers bestimmen und Ereignistyp anpassen
        if (activePointerNode != null) {
            boolean pressed = activePointerNode.pressed;
            boolean checkFinalStandstill = false;

            boolean isInside;
            // When pass is false, hovering is forced off. While already hovering, or when the
            // pointer is neither pressed now nor was before, the stored flag is reused without a
            // bounds test.
            if (!pass) {
                this.isHovering = false;
                isInside = false;
            } else if (this.isHovering || (!pressed && !activePointerNode.previousPressed)) {
                isInside = this.isHovering;
            } else {
                Coordinates dim = this.layoutCoordinator;
                long sized = dim.getSize();
                long position = activePointerNode.position;
                float xVec = Float.intBitsToFloat((int)(position >> 32));
                float yVec = Float.intBitsToFloat((int)(position & 4294967295L));
                // The position packs x in its high 32 bits and y in its low 32 bits as floats. The
                // size packs width high and height low as ints. Example: size 100x50 and position
                // (120,10) gives x greater than 100, so the pointer is outside.
                isInside = !(yVec > (float)((int)(sized & 4294967295L)) | (xVec > (float)((int)(sized >> 32)) | xVec < 0.0f | yVec < 0.0f));
                this.isHovering = isInside;
            }
            if (isInside != this.wasHovering) {
                int currentGestureType = classification.gestureType;
                // When the hover state changes, gesture types 3, 4 and 5 are rewritten to 4 when
                // inside and to 5 when outside.
                if (currentGestureType == 3 || currentGestureType == 4 || currentGestureType == 5) {
                    classification.gestureType = isInside ? 4 : 5;
                    checkFinalStandstill = true;
                }
            }

            if (!checkFinalStandstill) {
                int currentGestureType = classification.gestureType;
                // Otherwise, type 4 reverts to 3 if the node was hovering and the previous event
                // was not in the final state, and type 5 reverts to 3 if the pointer is inside and
                // pressed.
                if (currentGestureType == 4 && this.wasHovering && !this.isFinalState) {
                    classification.gestureType = 3;
                } else if (currentGestureType == 5 && isInside && pressed) {
                    classification.gestureType = 3;
                }
            }
        }

        boolean passChallenger = !changed;
        // An event is suppressed only when the superclass reported no change, the type is 3, and
        // the previous classification has the same pointer count with equal positions at every
        // index.
        if (passChallenger && classification.gestureType == 3) {
            TouchEventClassifier solidState = this.previousHitResult;
            if (solidState != null) {
                List oldPosList = solidState.pointers;
                if (oldPosList.size() == classification.pointers.size()) {
                    int vSize = classification.pointers.size();
                    for (int r = 0; r < vSize; r++) {
                        long prevVal = ((PointerChange)oldPosList.get(r)).position;
                        long nextVal = ((PointerChange)classification.pointers.get(r)).position;
                        if (PackedOffset.valueEquals(prevVal, nextVal)) continue;
                        passChallenger = false;
                        break;
                    }
                    // The classification is still recorded on this path, so the next comparison is
                    // made against it.
                    if (passChallenger) {
                        // Unveränderte Positionen: kein erneuter Versand nötig
                        this.previousHitResult = classification;
                        return false;
                    }
                }
            }
        }

        this.previousHitResult = classification;
        return true;
    }

    @Override
    public void removeFinished(MultiRoleAdapter adapter) {
        super.removeFinished(adapter);
        TouchEventClassifier frozenData = this.previousHitResult;
        if (frozenData == null) return;

        // The hover state is snapshotted before it is cleared, so the next dispatchAll can detect
        // enter or exit.
        this.wasHovering = this.isHovering;
        List copyItems = frozenData.pointers;
        int itemBlocks = copyItems.size();

        for (int i = 0; i < itemBlocks; i++) {
            PointerChange loopRec = (PointerChange) copyItems.get(i);
            boolean mustBeRemoved = loopRec.pressed;
            long obj = loopRec.id;
            boolean stillActive = adapter.isPointerDown(obj);

            boolean isHovered = this.isHovering;
            // Pressed ids are always kept. An unpressed id is dropped when the adapter no longer
            // reports it down or when the node was not hovering.
            if (!mustBeRemoved && !stillActive || !mustBeRemoved && !isHovered) {
                this.pointerIds.removeLong(obj);
            }
        }

        this.isHovering = false;
        // isFinalState is true only when the finished event had gesture type 5.
        this.isFinalState = !(frozenData.gestureType != 5);
    }

    public void resetNodes() {
        ObjectArrayList2 buffer = this.children;
        Object[] list = buffer.elements;
        int len = buffer.size;
        // Children are cancelled before this node's own chain.
        for (int c = 0; c < len; c++) {
            ((PointerNode)list[c]).resetNodes();
        }

        ItemKey startNode = this.modifier;
        ObjectArrayList2 deferredNodes = null;
        ItemKey validMod = startNode;

        // Every TrackPlayer reached by the same chain walk as dispatchAll receives
        // onCancelPointerInput.
        while (validMod != null) {
            if (validMod instanceof TrackPlayer) {
                ((TrackPlayer)validMod).onCancelPointerInput();
            } else if ((validMod.kindSet & (long)16) != 0 && validMod instanceof LayoutNode2) {
                ItemKey child = ((LayoutNode2)validMod).delegateHead;
                int found = 0;

                while (child != null) {
                    if ((child.kindSet & (long)16) != 0) {
                        found++;
                        if (found == 1) {
                            validMod = child;
                        } else {
                            if (deferredNodes == null) {
                                deferredNodes = new ObjectArrayList2(new ItemKey[16]);
                            }
                            if (validMod != null) {
                                deferredNodes.add(validMod);
                                validMod = null;
                            }
                            deferredNodes.add(child);
                        }
                    }
                    child = child.child;
                }
                if (found == 1) continue;
            }
            validMod = IndexChecker.popNode(deferredNodes);
        }
    }

    public boolean dispatchFinalPass(MultiRoleAdapter adapter) {
        boolean hasActiveTarget = false;

        int activeTargetsCount = this.hitNodes.size();
        // With no hits there is nothing to deliver, but the per-event cleanup still runs and false
        // is returned.
        if (activeTargetsCount == 0) {
            this.removeFinished(adapter);
            this.hitNodes.clear();
            this.layoutCoordinator = null;
            return hasActiveTarget;
        }

        ItemKey validMod = this.modifier;
        NodeCoordinates layoutCoord = validMod.coordinator;
        boolean layoutPerceivesActive = false;
        // Delivery needs both the modifier and its coordinator's layout node to be attached. If
        // either is not, the node cleans up and returns false.
        if (validMod.attached && layoutCoord != null && layoutCoord.layoutNode != null) {
            layoutPerceivesActive = layoutCoord.layoutNode.isAttached();
        }

        if (!layoutPerceivesActive) {
            this.removeFinished(adapter);
            this.hitNodes.clear();
            this.layoutCoordinator = null;
            return hasActiveTarget;
        }

        TouchEventClassifier windowArea = this.previousHitResult;
        // previousHitResult must already be set by dispatchAll; getClass fails fast with a
        // NullPointerException if it is null.
        windowArea.getClass();

        Coordinates hasLayoutSize = this.layoutCoordinator;
        long rSize = hasLayoutSize.getSize();

        ItemKey deferredNodes = validMod;
        ObjectArrayList2 deferredCollection = null;
        ItemKey activeNode = deferredNodes;

        // The Final pass reaches this node's handlers before any child's handlers, with the
        // coordinator size passed to each.
        while (activeNode != null) {
            if (activeNode instanceof TrackPlayer) {
                ((TrackPlayer)activeNode).onPointerEvent(windowArea, PointerEventPass.Final, rSize);
            } else if ((activeNode.kindSet & (long)16) != 0 && activeNode instanceof LayoutNode2) {
                ItemKey keyList = ((LayoutNode2)activeNode).delegateHead;
                int i = 0;

                while (keyList != null) {
                    if ((keyList.kindSet & (long)16) != 0) {
                        i++;
                        if (i == 1) {
                            activeNode = keyList;
                        } else {
                            if (deferredCollection == null) {
                                deferredCollection = new ObjectArrayList2(new ItemKey[16]);
                            }
                            if (activeNode != null) {
                                deferredCollection.add(activeNode);
                                activeNode = null;
                            }
                            deferredCollection.add(keyList);
                        }
                    }
                    keyList = keyList.child;
                }
                if (i == 1) continue;
            }
            activeNode = IndexChecker.popNode(deferredCollection);
        }

        // Children are visited only if the modifier is still attached after this node's handlers
        // have run.
        if (validMod.attached) {
            ObjectArrayList2 listBuffer = this.children;
            Object[] nodesList = listBuffer.elements;
            int children = listBuffer.size;
            for (int d = 0; d < children; d++) {
                ((PointerNode)nodesList[d]).dispatchFinalPass(adapter);
            }
        }

        hasActiveTarget = true;
        // Every exit path ends with removeFinished, an empty hitNodes and a null coordinator, so
        // the next dispatchAll starts from fresh state.
        this.removeFinished(adapter);
        this.hitNodes.clear();
        this.layoutCoordinator = null;
        return hasActiveTarget;
    }

    public boolean dispatchInitialAndMainPass(MultiRoleAdapter adapter, boolean targetChanged) {
        // Returns false without delivering anything when there are no hits, the modifier is
        // detached or the layout node is detached. targetChanged is only forwarded to children.
        if (this.hitNodes.size() == 0) return false;

        ItemKey validMod = this.modifier;
        if (!validMod.attached) {
            return false;
        }
        NodeCoordinates layoutCoord = validMod.coordinator;
        boolean layoutPerceivesActive = false;

        if (layoutCoord != null && layoutCoord.layoutNode != null) {
            layoutPerceivesActive = layoutCoord.layoutNode.isAttached();
        }

        if (!layoutPerceivesActive) {
            return false;
        }

        TouchEventClassifier eventJury = this.previousHitResult;
        eventJury.getClass();

        Coordinates hasLayoutSize = this.layoutCoordinator;
        long rSize = hasLayoutSize.getSize();

        ItemKey deferredNodes = validMod;
        ObjectArrayList2 deferredCollection = null;
        ItemKey activeNode = deferredNodes;

        // The Initial pass reaches this node before its children. Each child then runs both of its
        // passes before this node's Main pass, so Main reaches descendants before ancestors.
        while (activeNode != null) {
            if (activeNode instanceof TrackPlayer) {
                ((TrackPlayer)activeNode).onPointerEvent(eventJury, PointerEventPass.Initial, rSize);
            } else if ((activeNode.kindSet & (long)16) != 0 && activeNode instanceof LayoutNode2) {
                ItemKey keyList = ((LayoutNode2)activeNode).delegateHead;
                int i = 0;

                while (keyList != null) {
                    if ((keyList.kindSet & (long)16) != 0) {
                        i++;
                        if (i == 1) {
                            activeNode = keyList;
                        } else {
                            if (deferredCollection == null) {
                                deferredCollection = new ObjectArrayList2(new ItemKey[16]);
                            }
                            if (activeNode != null) {
                                deferredCollection.add(activeNode);
                                activeNode = null;
                            }
                            deferredCollection.add(keyList);
                        }
                    }
                    keyList = keyList.child;
                }
                if (i == 1) continue;
            }
            activeNode = IndexChecker.popNode(deferredCollection);
        }

        if (validMod.attached) {
            ObjectArrayList2 listBuffer = this.children;
            Object[] nodesList = listBuffer.elements;
            int children = listBuffer.size;
            for (int c = 0; c < children; c++) {
                PointerNode childNode = (PointerNode)nodesList[c];
                // layoutCoordinator must be non-null; getClass throws a NullPointerException if it
                // is null.
                this.layoutCoordinator.getClass();
                childNode.dispatchInitialAndMainPass(adapter, targetChanged);
            }
        }

        // Attachment is checked again before the Main pass, after the Initial handlers and the
        // children have run.
        if (validMod.attached) {
            ObjectArrayList2 deferredNodesBuffer = null;
            activeNode = validMod;
            while (activeNode != null) {
                if (activeNode instanceof TrackPlayer) {
                    ((TrackPlayer)activeNode).onPointerEvent(eventJury, PointerEventPass.Main, rSize);
                } else if ((activeNode.kindSet & (long)16) != 0 && activeNode instanceof LayoutNode2) {
                    ItemKey keyList = ((LayoutNode2)activeNode).delegateHead;
                    int i = 0;

                    while (keyList != null) {
                        if ((keyList.kindSet & (long)16) != 0) {
                            i++;
                            if (i == 1) {
                                activeNode = keyList;
                            } else {
                                if (deferredNodesBuffer == null) {
                                    deferredNodesBuffer = new ObjectArrayList2(new ItemKey[16]);
                                }
                                if (activeNode != null) {
                                    deferredNodesBuffer.add(activeNode);
                                    activeNode = null;
                                }
                                deferredNodesBuffer.add(keyList);
                            }
                        }
                        keyList = keyList.child;
                    }
                    if (i == 1) continue;
                }
                activeNode = IndexChecker.popNode(deferredNodesBuffer);
            }
        }

        // True means the event reached this node's handlers.
        return true;
    }

    /**
     * Drops the id from this node only when fallback.indexOf(this) is negative, keeping pointerIds
     * and hitNodes in step. Children are visited whatever the outcome.
     */
    public void removePointerId(long target, androidx.collection.MutableObjectList fallback) {
        if (this.pointerIds.containsLong(target)) {
            int lineSpaces = fallback.indexOf(this);
            boolean globalSteroid = lineSpaces < 0;
            if (globalSteroid) {
                this.pointerIds.removeLong(target);
                this.hitNodes.remove(target);
            }
        }

        ObjectArrayList2 childHead = this.children;
        Object[] buffData = childHead.elements;
        int blockCount = childHead.size;
        for (int n = 0; n < blockCount; n++) {
            ((PointerNode)buffData[n]).removePointerId(target, fallback);
        }
    }

    @Override
    public String toString() {
        return "Node(modifierNode=" + this.modifier + ", children=" + this.children + ", pointerIds=" + this.pointerIds + ')';
    }
}
