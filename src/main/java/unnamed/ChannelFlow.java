/*
 * Holds a flow's coroutine context, buffer capacity and overflow strategy, and merges new requests
 * for these settings. create combines incoming settings with the stored ones. It returns the same
 * instance when nothing changes; otherwise the subclass's withContext builds the new flow. collect
 * runs a CoroutineTask for the emitter and reports either suspension or completion.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.CoroutineContext;

public abstract class ChannelFlow implements ItemFactory {
    public final CoroutineContext context;
    public final int capacity;
    public final OverflowStrategy onBufferOverflow;

    public ChannelFlow(CoroutineContext context, int capacity, OverflowStrategy onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    public abstract ChannelFlow withContext(CoroutineContext context, int capacity, OverflowStrategy onBufferOverflow);

    @Override
    public final DataFlow create(CoroutineContext context, int capacity, OverflowStrategy onBufferOverflow) {
        // In Kotlin's context plus, elements on the right win, so this flow's own context entries
        // override incoming ones with the same key.
        CoroutineContext newContext = context.plus(this.context);
        int newCapacity;
        OverflowStrategy newOnBufferOverflow;
        // Any strategy other than SUSPEND replaces both the stored capacity and the stored
        // strategy outright.
        if (onBufferOverflow == OverflowStrategy.SUSPEND) {
            // -3 and -2 are special capacity markers; other values are summed
            newCapacity = this.capacity;
            // A stored -3 yields to any incoming value, and a stored -2 yields to anything but -3.
            // Otherwise an incoming marker keeps the stored value. For example, 10 and 20 give 30,
            // and a sum that wraps negative past Integer.MAX_VALUE is clamped to it.
            if (newCapacity == -3) {
                newCapacity = capacity;
            } else if (capacity != -3) {
                if (newCapacity == -2) {
                    newCapacity = capacity;
                } else if (capacity != -2) {
                    newCapacity = newCapacity + capacity;
                    if (newCapacity < 0) {
                        newCapacity = Integer.MAX_VALUE;
                    }
                }
            }

            newOnBufferOverflow = this.onBufferOverflow;
        } else {
            newCapacity = capacity;
            newOnBufferOverflow = onBufferOverflow;
        }

        return AppUtilsKt.equalsNullSafe(newContext, this.context) && newCapacity == this.capacity && newOnBufferOverflow == this.onBufferOverflow
                ? this
                : this.withContext(newContext, newCapacity, newOnBufferOverflow);
    }

    @Override
    public Object collect(ValueEmitter emitter, Continuation2 continuation) {
        Object result = AndroidUtils.executeInContext(new CoroutineTask(emitter, this, null, 8), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    public DataFlow createEmpty() {
        return null;
    }

    public abstract Object produce(kotlinx.coroutines.channels.ProducerScope emitter, Continuation2 continuation);

    @Override
    public String toString() {
        List<String> arr = new ArrayList(4);
        // Only settings that differ from EmptyContext, -3 and SUSPEND are listed, so a flow with
        // capacity 64 and nothing else changed prints its class name followed by [capacity=64].
        if (this.context != EmptyContext.INSTANCE) {
            arr.add("context=" + this.context);
        }

        if (this.capacity != -3) {
            arr.add("capacity=" + this.capacity);
        }

        if (this.onBufferOverflow != OverflowStrategy.SUSPEND) {
            arr.add("onBufferOverflow=" + this.onBufferOverflow);
        }

        return StringConcat.appendAndClose(new StringBuilder(this.getClass().getSimpleName()).append('['), CollectionUtils.joinToString(arr, ", ", null, null, null, 62), ']');
    }
}
