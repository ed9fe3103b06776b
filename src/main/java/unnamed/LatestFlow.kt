package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

/**
 * kotlinx's transformLatest flow (ChannelFlowTransformLatest): each value of flow starts a new
 * run of transform, which emits into the collector; a new value cancels the run still going. The
 * runs are buffered by capacity and onBufferOverflow (-2 is Channel.BUFFERED, the default) and run
 * in context.
 */
class LatestFlow(
    val transform: CombineFlowLambda,
    val flow: Flow<Any?>,
    val context: CoroutineContext,
    val capacity: Int,
    val onBufferOverflow: OverflowStrategy,
) {
    suspend fun collect(collector: ValueEmitter) {
        flow.transformLatest<Any?, Any?> { value -> transform(emitterOf(this), value) }
            .buffer(capacity, BufferOverflow.valueOf(onBufferOverflow.name))
            .flowOn(context)
            .collect { collector.emit(it) }
    }
}
