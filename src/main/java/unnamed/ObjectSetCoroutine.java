package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The block that yields the elements of a set view (androidx.collection's MutableSetWrapper
 * iterator, here over the tree's ObjectChunkArrays) for CombinedIterator mode 2: it walks the
 * slots in order and yields each full one, and before each element tells the iterator the slot's
 * index, so that the iterator's remove can take it out.
 */
public final class ObjectSetCoroutine extends SuspendLambda implements BinaryFunction {
    public final ObjectSetView set;
    public final CombinedIterator iterator;
    /** The receiver: the iterator the elements are yielded to. */
    public BlockCoroutine scope;
    public long[] metadata;
    /** The slot looked at next. */
    public int index;
    public int label;

    public ObjectSetCoroutine(ObjectSetView set, CombinedIterator iterator, Continuation2 completion) {
        super(2, completion);
        this.set = set;
        this.iterator = iterator;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        ObjectSetCoroutine coroutine = new ObjectSetCoroutine(this.set, this.iterator, completion);
        coroutine.scope = (BlockCoroutine) value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ObjectSetCoroutine) create(receiver, BaseContinuation.of((kotlin.coroutines.Continuation) completion))).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ObjectChunkArrays store = this.set.store;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                this.metadata = store.metadata;
                this.index = 0;
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        long[] m = this.metadata;
        // The slots are those of the metadata groups but the last one, and 7 of the last one (its
        // eighth byte is the end marker); an empty store has one group and no slots.
        int end = ((m.length - 2) << 3) + 7;
        while (this.index < end) {
            int slot = this.index++;
            long control = (m[slot >> 3] >> ((slot & 7) << 3)) & 0xFFL;
            // A control byte below 0x80 marks a full slot (empty, deleted and the end marker have
            // the high bit set).
            if (control < 0x80L) {
                this.iterator.state = slot;
                this.label = 1;
                if (this.scope.yield(store.elements[slot], this) == suspended) {
                    return suspended;
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
