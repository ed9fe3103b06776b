/*
 * Holds the outcome of comparing an old and a new list: the matched runs (snakes), plus two status
 * arrays that give each old and new position its partner and a flag. The constructor fills those
 * arrays from the snakes and then pairs leftover items as moves. dispatchUpdatesTo walks
 * everything backward from the end and reports removals, insertions, moves and changes to a
 * RecyclerView adapter through a batching dispatcher. The callback is consulted both while
 * building and while dispatching.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class DiffResult {
    public final androidx.recyclerview.widget.DiffUtil.Callback callback;
    public final boolean detectMoves;
    public final int[] newItemStatuses;
    public final int newListSize;
    public final int[] oldItemStatuses;
    public final int oldListSize;
    public final ArrayList snakes;

    /**
     * The snakes list is changed in place by adding sentinels. Each status array must be at least
     * as long as its list, and both are zeroed first, so 0 means no partner.
     */
    public DiffResult(androidx.recyclerview.widget.DiffUtil.Callback callback, ArrayList snakes, int[] _oldItemStatuses, int[] _newItemStatuses) {
        this.snakes = snakes;
        this.oldItemStatuses = _oldItemStatuses;
        this.newItemStatuses = _newItemStatuses;
        Arrays.fill(_oldItemStatuses, 0);
        Arrays.fill(_newItemStatuses, 0);
        this.callback = callback;
        int oldListSize2 = callback.getOldListSize();
        this.oldListSize = oldListSize2;
        int newListSize2 = callback.getNewListSize();
        this.newListSize = newListSize2;
        this.detectMoves = true;
        ArrayList arrayList = this.snakes;
        Snake snake = arrayList.isEmpty() ? null : (Snake) arrayList.get(0);
        // Size-0 sentinels at the start and at (oldListSize, newListSize) let every gap between
        // runs, including the first and last, be handled the same way.
        if (snake == null || snake.startOld != 0 || snake.startNew != 0) {
            arrayList.add(0, new Snake(0, 0, 0));
        }
        arrayList.add(new Snake(oldListSize2, newListSize2, 0));
        // status layout: matching position in the upper bits, flag in the lowest four bits
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Snake snake2 = (Snake) it.next();
            int i = snake2.size;
            for (int i2 = 0; i2 < i; i2++) {
                int i3 = snake2.startOld + i2;
                int i4 = snake2.startNew + i2;
                // Flag 1 marks a matched item with equal contents and flag 2 one whose contents
                // changed. For example, old 3 paired with new 5 and changed stores 5 << 4 | 2 = 82
                // in oldItemStatuses[3].
                int i5 = this.callback.areContentsTheSame(i3, i4) ? 1 : 2;
                this.oldItemStatuses[i3] = (i4 << 4) | i5;
                this.newItemStatuses[i4] = (i3 << 4) | i5;
            }
        }
        if (this.detectMoves) {
            int size = arrayList.size();
            int i11 = 0;
            int i12 = 0;
            while (i11 < size) {
                Snake snake3 = (Snake) arrayList.get(i11);
                // Walks only old positions in the gap before this snake, starting after the
                // previous snake's end.
                while (i12 < snake3.startOld) {
                    if (this.oldItemStatuses[i12] == 0) {
                        int size2 = arrayList.size();
                        int i13 = 0;
                        int i14 = 0;
                        search:
                        while (i13 < size2) {
                            Snake snake4 = (Snake) arrayList.get(i13);
                            // Searches new positions in gaps for the first unpaired item that
                            // areItemsTheSame accepts. A found pair gets flag 8 if contents match
                            // and 4 otherwise, and the search stops. The cost grows with the
                            // product of the gap sizes.
                            while (i14 < snake4.startNew) {
                                if (this.newItemStatuses[i14] != 0 || !this.callback.areItemsTheSame(i12, i14)) {
                                    i14++;
                                } else {
                                    int i15 = this.callback.areContentsTheSame(i12, i14) ? 8 : 4;
                                    this.oldItemStatuses[i12] = (i14 << 4) | i15;
                                    this.newItemStatuses[i14] = (i12 << 4) | i15;
                                    break search;
                                }
                            }
                            i14 = snake4.size + snake4.startNew;
                            i13++;
                        }
                    }
                    i12++;
                }
                i12 = snake3.size + snake3.startOld;
                i11++;
            }
        }
    }

    /**
     * Removes the first entry with this position and flag, then shifts currentPos of later entries
     * by one: down when z is true, up otherwise. With no match it returns null and changes
     * nothing.
     */
    public static PostponedUpdate findAndRemoveMatchingItem(ArrayDeque arrayDeque, int i, boolean z) {
        PostponedUpdate next;
        Iterator it = arrayDeque.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = (PostponedUpdate) it.next();
            if (next.position == i && next.isAdd == z) {
                it.remove();
                break;
            }
        }
        // the entries after the match shift by one position
        while (it.hasNext()) {
            PostponedUpdate next2 = (PostponedUpdate) it.next();
            if (z) {
                next2.currentPos--;
            } else {
                next2.currentPos++;
            }
        }
        return next;
    }

    public final void dispatchUpdatesTo(androidx.recyclerview.widget.RecyclerView.Adapter updateCallback) {
        UpdateBatcher updateBatcher = new UpdateBatcher(new TaggedDispatcher(updateCallback, 4));
        ArrayDeque arrayDeque = new ArrayDeque();
        ArrayList arrayList = this.snakes;
        // current list size while the snakes are walked from the end
        int i = this.oldListSize;
        int i2 = this.newListSize;
        // i7 and i2 are backward cursors into the old and new lists, and i is the current list
        // size. Because the walk starts at the end, positions before the cursor still equal their
        // old indexes.
        int i7 = i;
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            Snake snake = (Snake) arrayList.get(size);
            int i3 = snake.startOld;
            int i4 = snake.size;
            int i5 = i3 + i4;
            int i6 = snake.startNew + i4;
            while (i7 > i5) {
                i7--;
                int i8 = this.oldItemStatuses[i7];
                // Mask 12 selects the move flags 4 and 8.
                if ((i8 & 12) != 0) {
                    int i9 = i8 >> 4;
                    PostponedUpdate findAndRemoveMatchingItem = findAndRemoveMatchingItem(arrayDeque, i9, false);
                    if (findAndRemoveMatchingItem != null) {
                        // currentPos counts from the end of the list, so subtracting from the
                        // current size keeps it valid after later edits at lower positions. For
                        // example, size 10 and currentPos 3 give target 6.
                        int i10 = (i - findAndRemoveMatchingItem.currentPos) - 1;
                        updateBatcher.onMoved(i7, i10);
                        if ((i8 & 4) != 0) {
                            this.callback.getChangePayload(i7, i9);
                            updateBatcher.onRangeChanged(i10, 1, (Object) null);
                        }
                    } else {
                        // The partner has not been reached yet, so the item is queued with its
                        // distance from the end and flag true until the new side matches it.
                        arrayDeque.add(new PostponedUpdate(i7, (i - i7) - 1, true));
                    }
                } else {
                    // Merges into a pending type 2 batch that starts at i7 or i7 + 1. For example,
                    // removals at 7, 6 and 5 become one batch with start 5 and count 3.
                    if (updateBatcher.type != 2 || updateBatcher.start < i7 || updateBatcher.start > i7 + 1) {
                        updateBatcher.dispatchPending();
                        updateBatcher.start = i7;
                        updateBatcher.count = 1;
                        updateBatcher.type = 2;
                    } else {
                        updateBatcher.count++;
                        updateBatcher.start = i7;
                    }
                    i--;
                }
            }
            while (i2 > i6) {
                i2--;
                int i12 = this.newItemStatuses[i2];
                if ((i12 & 12) != 0) {
                    int i13 = i12 >> 4;
                    PostponedUpdate findAndRemoveMatchingItem2 = findAndRemoveMatchingItem(arrayDeque, i13, true);
                    if (findAndRemoveMatchingItem2 == null) {
                        arrayDeque.add(new PostponedUpdate(i2, i - i7, false));
                    } else {
                        updateBatcher.onMoved((i - findAndRemoveMatchingItem2.currentPos) - 1, i7);
                        if ((i12 & 4) != 0) {
                            this.callback.getChangePayload(i13, i2);
                            updateBatcher.onRangeChanged(i7, 1, (Object) null);
                        }
                    }
                } else {
                    // Inserts taken backward all land at i7, so they merge into one type 1 batch
                    // when i7 lies within it. Three inserts at 4 give start 4 and count 3.
                    if (updateBatcher.type != 1 || i7 < updateBatcher.start || i7 > updateBatcher.start + updateBatcher.count) {
                        updateBatcher.dispatchPending();
                        updateBatcher.start = i7;
                        updateBatcher.count = 1;
                        updateBatcher.type = 1;
                    } else {
                        updateBatcher.count++;
                        updateBatcher.start = Math.min(i7, updateBatcher.start);
                    }
                    i++;
                }
            }
            int i14 = i3;
            int i16 = snake.startNew;
            for (int i15 = 0; i15 < i4; i15++) {
                // Inside a snake, only items with flag exactly 2 report a change, at their old
                // index, which is still their position in the current list.
                if ((this.oldItemStatuses[i14] & 15) == 2) {
                    this.callback.getChangePayload(i14, i16);
                    updateBatcher.onRangeChanged(i14, 1, (Object) null);
                }
                i14++;
                i16++;
            }
            // The next gap ends where this snake starts.
            i7 = snake.startOld;
            i2 = snake.startNew;
        }
        // Flushes the last pending batch.
        updateBatcher.dispatchPending();
    }
}
