/*
 * Holds one solver row's sparse coefficients as a singly linked list laid out in three parallel
 * arrays and kept in ascending variable id. addValue, setValue and removeVariable update each
 * variable's usageCount, and its client-equation link to the owner row, as entries are added or
 * removed. The getters walk the chain from head. Slots are handed out from tail and reused once
 * freed, and the arrays double in size when no slot is free. Variables are stored by id and
 * resolved through the pool's primary SolverVariable array.
 */
package unnamed;

import java.util.Arrays;

public final class SparseValueList {
    public final SolverRow owner;
    public final BitmapBackupManager pool;
    /**
     * Slot of the first entry, or -1 when the list is empty.
     */
    public int head = -1;
    /**
     * tail is the last slot handed out by appending. Once it reaches the array end, full is set
     * and tail names a slot freed by removeVariable instead.
     */
    public int tail = -1;
    public boolean full = false;
    /**
     * Matches the array length and doubles together with the three arrays.
     */
    public int capacity = 8;
    public int size = 0;
    /**
     * Parallel arrays indexed by slot: next link (-1 ends the chain), variable id and coefficient.
     * A freed slot has id -1, while fresh slots hold 0, so the -1 scan finds only freed slots.
     */
    public int[] nextIndices = new int[8];
    public int[] variableIds = new int[8];
    public float[] values = new float[8];

    public SparseValueList(SolverRow solverRow, BitmapBackupManager bitmapBackupManager) {
        this.owner = solverRow;
        this.pool = bitmapBackupManager;
    }

    /**
     * Adds value to the variable's coefficient, inserting the variable if it is absent. Magnitudes
     * under 0.001 are ignored. A sum that falls inside that band is snapped to 0 and its entry
     * unlinked; for example, 0.5 plus -0.4995 gives 0.0005, which removes the variable.
     * removeFromRow decides whether the owner is also detached from the variable.
     */
    public final void addValue(SolverVariable solverVariable, float value, boolean removeFromRow) {
        if (value > -0.001f && value < 0.001f) {
            return;
        }
        // The first entry goes into slot 0 and becomes the head.
        if (this.head == -1) {
            this.head = 0;
            this.values[0] = value;
            this.variableIds[0] = solverVariable.index;
            this.nextIndices[0] = -1;
            solverVariable.usageCount++;
            solverVariable.addClientEquation(this.owner);
            this.size++;
            if (!this.full) {
                int nextTail = this.tail + 1;
                this.tail = nextTail;
                if (nextTail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                    return;
                }
                return;
            }
            return;
        }
        int current = this.head;
        int previous = -1;
        // Walks at most size nodes. previous ends as the last node with a smaller id, which is
        // where a new entry is linked to keep ascending order.
        for (int counter = 0; current != -1 && counter < this.size; counter++) {
            int[] ids = this.variableIds;
            int currentId = ids[current];
            int targetId = solverVariable.index;
            if (currentId == targetId) {
                float[] vals = this.values;
                float sum = vals[current] + value;
                if (sum > -0.001f && sum < 0.001f) {
                    sum = 0.0f;
                }
                vals[current] = sum;
                if (sum == 0.0f) {
                    int first = this.head;
                    if (current == first) {
                        this.head = this.nextIndices[current];
                    } else {
                        this.nextIndices[previous] = this.nextIndices[current];
                    }
                    if (removeFromRow) {
                        solverVariable.removeClientEquation(this.owner);
                    }
                    if (this.full) {
                        this.tail = current;
                    }
                    solverVariable.usageCount--;
                    this.size--;
                    return;
                }
                return;
            }
            if (ids[current] < targetId) {
                previous = current;
            }
            current = this.nextIndices[current];
        }
        // Not full: take the slot after tail. Full: reuse tail only if it was freed, otherwise
        // point past the array so that a free-slot scan, or growth, follows.
        int slot = this.tail;
        int nextSlot = slot + 1;
        if (this.full) {
            int[] lastIds = this.variableIds;
            if (lastIds[slot] != -1) {
                slot = lastIds.length;
            }
        } else {
            slot = nextSlot;
        }
        int[] ids = this.variableIds;
        if (slot >= ids.length && this.size < ids.length) {
            int search = 0;
            while (true) {
                int[] currentIds = this.variableIds;
                if (search >= currentIds.length) {
                    break;
                }
                if (currentIds[search] == -1) {
                    slot = search;
                    break;
                }
                search++;
            }
        }
        // No free slot: for example, capacity 8 with all ids in use gives slot 8 and capacity 16.
        // tail is set to 7 so the increment below moves it to 8.
        if (slot >= ids.length) {
            slot = ids.length;
            int newCapacity = this.capacity * 2;
            this.capacity = newCapacity;
            this.full = false;
            this.tail = slot - 1;
            this.values = Arrays.copyOf(this.values, newCapacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }
        this.variableIds[slot] = solverVariable.index;
        this.values[slot] = value;
        // Links the new slot after previous, or at the head. For example, with ids 2 -> 5 -> 9,
        // inserting 7 links it between 5 and 9.
        if (previous != -1) {
            int[] next = this.nextIndices;
            next[slot] = next[previous];
            next[previous] = slot;
        } else {
            this.nextIndices[slot] = this.head;
            this.head = slot;
        }
        solverVariable.usageCount++;
        solverVariable.addClientEquation(this.owner);
        this.size++;
        if (!this.full) {
            this.tail++;
        }
        // When tail reaches the array end, the list switches to full mode, where later inserts
        // look for freed slots.
        if (this.tail >= this.variableIds.length) {
            this.full = true;
            this.tail = this.variableIds.length - 1;
        }
    }

    /**
     * Detaches the owner from every listed variable, looked up by id in the pool's array, then
     * empties the list by resetting head, tail, full and size. The arrays, capacity and usageCount
     * are left unchanged.
     */
    public final void clear() {
        int current = this.head;
        for (int counter = 0; current != -1 && counter < this.size; counter++) {
            SolverVariable solverVariable = ((SolverVariable[]) this.pool.primary)[this.variableIds[current]];
            if (solverVariable != null) {
                solverVariable.removeClientEquation(this.owner);
            }
            current = this.nextIndices[current];
        }
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    /**
     * Linear walk. Returns 0 when the variable is absent, the same as a zero coefficient.
     */
    public final float getValueOf(SolverVariable solverVariable) {
        int current = this.head;
        for (int counter = 0; current != -1 && counter < this.size; counter++) {
            if (this.variableIds[current] == solverVariable.index) {
                return this.values[current];
            }
            current = this.nextIndices[current];
        }
        return 0.0f;
    }

    public final int getSize() {
        return this.size;
    }

    /**
     * position counts entries in list order, which is ascending variable id. Returns null when
     * position is out of range.
     */
    public final SolverVariable getVariableAt(int position) {
        int current = this.head;
        for (int counter = 0; current != -1 && counter < this.size; counter++) {
            if (counter == position) {
                return ((SolverVariable[]) this.pool.primary)[this.variableIds[current]];
            }
            current = this.nextIndices[current];
        }
        return null;
    }

    /**
     * Same walk as getVariableAt. Returns 0 when position is out of range.
     */
    public final float getValueAt(int position) {
        int current = this.head;
        for (int counter = 0; current != -1 && counter < this.size; counter++) {
            if (counter == position) {
                return this.values[current];
            }
            current = this.nextIndices[current];
        }
        return 0.0f;
    }

    /**
     * Sets the coefficient outright. Exactly 0 removes the variable and detaches the owner. An
     * existing entry is overwritten without touching usageCount. An absent variable is inserted in
     * id order with the same slot choice as addValue. There is no 0.001 tolerance here.
     */
    public final void setValue(SolverVariable solverVariable, float value) {
        if (value == 0.0f) {
            removeVariable(solverVariable, true);
            return;
        }
        int current = this.head;
        if (current == -1) {
            this.head = 0;
            this.values[0] = value;
            this.variableIds[0] = solverVariable.index;
            this.nextIndices[0] = -1;
            solverVariable.usageCount++;
            solverVariable.addClientEquation(this.owner);
            this.size++;
            if (!this.full) {
                int nextTail = this.tail + 1;
                this.tail = nextTail;
                if (nextTail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                    return;
                }
                return;
            }
            return;
        }
        int previous = -1;
        for (int counter = 0; current != -1 && counter < this.size; counter++) {
            int[] ids = this.variableIds;
            int currentId = ids[current];
            int targetId = solverVariable.index;
            if (currentId == targetId) {
                this.values[current] = value;
                return;
            } else {
                if (ids[current] < targetId) {
                    previous = current;
                }
                current = this.nextIndices[current];
            }
        }
        int slot = this.tail;
        int nextSlot = slot + 1;
        if (this.full) {
            int[] lastIds = this.variableIds;
            if (lastIds[slot] != -1) {
                slot = lastIds.length;
            }
        } else {
            slot = nextSlot;
        }
        int[] ids = this.variableIds;
        if (slot >= ids.length && this.size < ids.length) {
            int search = 0;
            while (true) {
                int[] currentIds = this.variableIds;
                if (search >= currentIds.length) {
                    break;
                }
                if (currentIds[search] == -1) {
                    slot = search;
                    break;
                }
                search++;
            }
        }
        if (slot >= ids.length) {
            slot = ids.length;
            int newCapacity = this.capacity * 2;
            this.capacity = newCapacity;
            this.full = false;
            this.tail = slot - 1;
            this.values = Arrays.copyOf(this.values, newCapacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }
        this.variableIds[slot] = solverVariable.index;
        this.values[slot] = value;
        if (previous != -1) {
            int[] next = this.nextIndices;
            next[slot] = next[previous];
            next[previous] = slot;
        } else {
            this.nextIndices[slot] = this.head;
            this.head = slot;
        }
        solverVariable.usageCount++;
        solverVariable.addClientEquation(this.owner);
        int newSize = this.size + 1;
        this.size = newSize;
        if (!this.full) {
            this.tail++;
        }
        // Also sets full as soon as size reaches the array length, even if tail has not reached
        // the end.
        if (newSize >= this.variableIds.length) {
            this.full = true;
        }
        if (this.tail >= this.variableIds.length) {
            this.full = true;
            this.tail = this.variableIds.length - 1;
        }
    }

    /**
     * Unlinks the variable, frees its slot by setting the id to -1, and returns the old
     * coefficient. Returns 0 when the variable is absent or the list is empty. In full mode the
     * freed slot becomes tail, so the next insert reuses it.
     */
    public final float removeVariable(SolverVariable solverVariable, boolean removeFromRow) {
        int current = this.head;
        if (current == -1) {
            return 0.0f;
        }
        int counter = 0;
        int previous = -1;
        while (current != -1 && counter < this.size) {
            if (this.variableIds[current] == solverVariable.index) {
                if (current == this.head) {
                    this.head = this.nextIndices[current];
                } else {
                    this.nextIndices[previous] = this.nextIndices[current];
                }
                if (removeFromRow) {
                    solverVariable.removeClientEquation(this.owner);
                }
                solverVariable.usageCount--;
                this.size--;
                this.variableIds[current] = -1;
                if (this.full) {
                    this.tail = current;
                }
                return this.values[current];
            }
            int following = this.nextIndices[current];
            counter++;
            previous = current;
            current = following;
        }
        return 0.0f;
    }

    /**
     * Each entry appends " -> value : variable" in list order, so an empty list yields no text.
     */
    @Override
    public final String toString() {
        int current = this.head;
        String str = "";
        for (int counter = 0; current != -1 && counter < this.size; counter++) {
            String withArrow = str.concat(" -> ");
            StringBuilder sb = new StringBuilder();
            sb.append(withArrow);
            sb.append(this.values[current]);
            sb.append(" : ");
            str = sb.toString() + ((SolverVariable[]) this.pool.primary)[this.variableIds[current]];
            current = this.nextIndices[current];
        }
        return str;
    }
}
