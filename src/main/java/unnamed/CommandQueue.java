/*
 * Growable buffer of processing steps that execute replays in insertion order and then empties.
 * add2 appends a step and grows three parallel stores: the step array, an int array sized by the
 * running sum of step lengths, and an object array sized by the running sum of value counts.
 * During execute an ObjectRingBuffer serves as cursor. Its head indexes the current step, while
 * tail and mask hold the int and value offsets where that step's data begins, each advanced by the
 * finished step's length and valueCount.
 */
package unnamed;

import java.util.Arrays;

public final class CommandQueue {
    public IndexedProcessingStep[] entries = new IndexedProcessingStep[16];
    public int[] offsets = new int[16];
    public Object[] values = new Object[16];
    public int size;
    public int totalLength;
    public int totalValues;

    /**
     * Only the first totalValues object slots are nulled, which covers every slot add2 reserved,
     * so finished values are not kept reachable; the step and int arrays keep their contents but
     * are unreachable through size and totalLength.
     */
    public final void clear() {
        this.size = 0;
        this.totalLength = 0;
        Arrays.fill(this.values, 0, this.totalValues, (Object) null);
        this.totalValues = 0;
    }

    public final void execute(ActionTags actionTags, ActionSink actionSink, LayoutParamsHolder layoutParamsHolder, ActionEvent actionEvent) {
        ActionSubject actionSubject;
        // An empty queue skips straight to clear.
        if (this.size != 0) {
            ObjectRingBuffer objectRingBuffer = new ObjectRingBuffer(0);
            objectRingBuffer.elements = this;
            CommandQueue commandQueue = (CommandQueue) objectRingBuffer.elements;
            IndexedProcessingStep indexedProcessingStep = commandQueue.entries[objectRingBuffer.head];
            while (true) {
                actionSubject = indexedProcessingStep.peekReference(objectRingBuffer);
                try {
                    indexedProcessingStep.execute(objectRingBuffer, actionTags, actionSink, layoutParamsHolder, actionEvent);
                    int i = objectRingBuffer.head;
                    int i2 = commandQueue.size;
                    // After each step the cursor moves past that step's ints and values; the loop
                    // stops once head reaches size.
                    if (i < i2) {
                        IndexedProcessingStep indexedProcessingStep2 = commandQueue.entries[i];
                        objectRingBuffer.tail += indexedProcessingStep2.length;
                        objectRingBuffer.mask += indexedProcessingStep2.valueCount;
                        int i3 = i + 1;
                        objectRingBuffer.head = i3;
                        if (i3 < i2) {
                            indexedProcessingStep = commandQueue.entries[i3];
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                } catch (Throwable th) {
                    // A failing step gets the composition trace of the error context attached
                    // before the error is rethrown; the queue is then not cleared.
                    if (actionEvent != null) {
                        CollectionUtils2.attachContext(th, () -> actionEvent.getItems(null));
                    }
                    throw th;
                }
            }
        }
        clear();
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final void add2(IndexedProcessingStep indexedProcessingStep) {
        int length;
        IndexedProcessingStep[] indexedProcessingStepArr = this.entries;
        int length2 = indexedProcessingStepArr.length;
        int i = this.size;
        // A full step array grows by its own length, capped at 1024 extra slots: 16 becomes 32,
        // while 2048 becomes 3072.
        if (i == length2) {
            if (i > 1024) {
                length2 = 1024;
            } else {
                length2 = i;
            }
            IndexedProcessingStep[] indexedProcessingStepArr2 = new IndexedProcessingStep[i + length2];
            System.arraycopy(indexedProcessingStepArr, 0, indexedProcessingStepArr2, 0, i);
            this.entries = indexedProcessingStepArr2;
        }
        int i2 = this.totalLength;
        int i3 = indexedProcessingStep.length;
        int i4 = indexedProcessingStep.valueCount;
        int i5 = i2 + i3;
        int[] iArr2 = this.offsets;
        int length3 = iArr2.length;
        // The int store grows by the same rule but never below what this step needs: with capacity
        // 16, 14 used and a step of length 40, doubling gives 32, so 54 is allocated instead.
        if (i5 > length3) {
            if (length3 > 1024) {
                length = 1024;
            } else {
                length = length3;
            }
            int i6 = length3 + length;
            if (i6 >= i5) {
                i5 = i6;
            }
            int[] iArr3 = new int[i5];
            ArrayUtil.copyInts(0, 0, iArr2, iArr3, length3);
            this.offsets = iArr3;
        }
        int i7 = this.totalValues + i4;
        Object[] objArr2 = this.values;
        int length4 = objArr2.length;
        // Value slots follow the same rule, sized from totalValues plus the step's valueCount.
        if (i7 > length4) {
            if (length4 > 1024) {
                length = 1024;
            } else {
                length = length4;
            }
            int i8 = length4 + length;
            if (i8 >= i7) {
                i7 = i8;
            }
            Object[] objArr3 = new Object[i7];
            System.arraycopy(objArr2, 0, objArr3, 0, length4);
            this.values = objArr3;
        }
        this.entries[this.size] = indexedProcessingStep;
        this.size++;
        this.totalLength += indexedProcessingStep.length;
        this.totalValues += i4;
    }
}
