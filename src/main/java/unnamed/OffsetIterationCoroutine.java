package unnamed;

import androidx.collection.OrderedScatterSet;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The block that yields the elements of an insertion-ordered set view (androidx.collection's
 * MutableOrderedSetWrapper iterator) for CombinedIterator mode 1: it walks the set's links from
 * its tail, the way the set orders them, and before each element tells the iterator the element's
 * index, so that the iterator's remove can take it out.
 */
public final class OffsetIterationCoroutine extends SuspendLambda implements BinaryFunction {
    public final StateHolder6 elements;
    public final CombinedIterator iterator;
    /** The receiver: the iterator the elements are yielded to. */
    public BlockCoroutine scope;
    public long[] nodes;
    /** The index of the element yielded next; Integer.MAX_VALUE ends the links. */
    public int candidate;
    public int label;

    public OffsetIterationCoroutine(StateHolder6 elements, CombinedIterator iterator, Continuation2 completion) {
        super(2, completion);
        this.elements = elements;
        this.iterator = iterator;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        OffsetIterationCoroutine coroutine = new OffsetIterationCoroutine(this.elements, this.iterator, completion);
        coroutine.scope = (BlockCoroutine) value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((OffsetIterationCoroutine) create(receiver, BaseContinuation.of((kotlin.coroutines.Continuation) completion))).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        OrderedScatterSet set = this.elements.storage;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                this.nodes = set.nodes;
                this.candidate = set.tail;
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (this.candidate != Integer.MAX_VALUE) {
            int index = this.candidate;
            // The link to the element before it is taken first, so removing this one keeps the walk.
            this.candidate = (int) ((this.nodes[index] >> 31) & 0x7fffffffL);
            this.iterator.state = index;
            this.label = 1;
            if (this.scope.yield(set.elements[index], this) == suspended) {
                return suspended;
            }
        }
        return UnitValue.INSTANCE;
    }
}
