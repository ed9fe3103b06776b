/*
 * Collector that keeps the first value a flow emits in a shared ValueHolder3, then throws to stop
 * collection.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.AbortFlowException;

public final class AbortCollector implements ValueEmitter {
    public final int classId;
    public final ValueHolder3 holder;

    public AbortCollector(ValueHolder3 valueHolder3, int i) {
        this.classId = i;
        this.holder = valueHolder3;
    }

    // Stores the first emitted value and aborts the flow.
    @Override
    public final Object emit(Object obj, Continuation2 continuation2) {
        switch (this.classId) {
            case 0:
                this.holder.value = obj;
                // Naming this collector as the owner lets the abort be told apart from one raised
                // by another collector.
                throw new AbortFlowException(this);
            default:
                this.holder.value = obj;
                throw new AbortFlowException(this);
        }
    }
}
