package unnamed;

/**
 * The suspend call flow.produceValues(collector) that a ProducerFlow runs in its own context
 * (kotlinx's ChannelFlowOperator collectWithContextUndispatched block).
 */
public final class ProduceValuesBlock implements kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<Object>, Object> {
    private final ProducerFlow flow;

    public ProduceValuesBlock(ProducerFlow flow) {
        this.flow = flow;
    }

    @Override
    public final Object invoke(Object collector, kotlin.coroutines.Continuation<Object> continuation) {
        Object result = this.flow.produceValues((ValueEmitter) collector, BaseContinuation.of(continuation));
        return result == CoroutineMarker.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }
}
