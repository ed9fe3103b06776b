package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * An iterator whose elements a suspending block yields one at a time (the tree's copy of Kotlin's
 * sequence builder iterator, SequenceBuilderIterator): WeatherUtils.newProducerScope makes it the
 * block's receiver and completion and keeps the block's first step in startContinuation. hasNext
 * runs the block until it yields the next element or ends; yield keeps the element and suspends
 * the block until the element has been taken.
 */
public final class BlockCoroutine implements Iterator, Continuation2 {
    /** No element ready; the next step of the block runs on hasNext. */
    public static final int STATE_NOT_READY = 0;
    /** The element in nextValue is ready. */
    public static final int STATE_READY = 3;
    /** The block has ended. */
    public static final int STATE_DONE = 4;
    /** A step of the block is running, or it failed. */
    public static final int STATE_FAILED = 5;

    public int state;
    public Object nextValue;
    /** The step of the block that runs next (its start first, then the step after each yield). */
    public Continuation2 startContinuation;

    @Override
    public final boolean hasNext() {
        while (true) {
            switch (this.state) {
                case STATE_NOT_READY:
                    break;
                case STATE_DONE:
                    return false;
                case STATE_READY:
                    return true;
                default:
                    throw exceptionalState();
            }
            this.state = STATE_FAILED;
            Continuation2 step = this.startContinuation;
            step.getClass();
            this.startContinuation = null;
            step.resumeWith(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object next() {
        switch (this.state) {
            case STATE_NOT_READY:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return next();
            case STATE_READY: {
                this.state = STATE_NOT_READY;
                Object result = this.nextValue;
                this.nextValue = null;
                return result;
            }
            default:
                throw exceptionalState();
        }
    }

    private RuntimeException exceptionalState() {
        switch (this.state) {
            case STATE_DONE:
                return new NoSuchElementException();
            case STATE_FAILED:
                return new IllegalStateException("Iterator has failed.");
            default:
                return new IllegalStateException("Unexpected state of the iterator: " + this.state);
        }
    }

    /**
     * Hands value to the iterator and suspends the block (continuation is its step after the
     * yield) until the value has been taken.
     */
    public final Object yield(Object value, Continuation2 continuation) {
        this.nextValue = value;
        this.state = STATE_READY;
        this.startContinuation = continuation;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** The block has ended: a failure is thrown to the caller of hasNext. */
    @Override
    public final void resumeWith(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        this.state = STATE_DONE;
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
