package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbortFlowException;

/**
 * Collector of JsonUtils.firstValue (kind 0) and firstOrNullValue (kind 1): keeps the first
 * emitted value and aborts the flow.
 */
public final class FirstValueCollector implements FlowCollector<Object> {
    public final ValueRef result;
    public final int kind;

    public FirstValueCollector(ValueRef result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        this.result.element = value;
        throw new AbortFlowException(this);
    }
}
