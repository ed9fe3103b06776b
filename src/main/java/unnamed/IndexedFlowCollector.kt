package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.yield

suspend fun collectIndexedFlow(
    flows: Array<DataFlow>,
    index: Int,
    remaining: AtomicInteger,
    completion: kotlinx.coroutines.channels.Channel<Any?>
) {
    try {
        // Each value goes to the channel with the index of its flow (kotlinx combine's collector),
        // and the yield lets the other flows' collectors take turns.
        val collector = object : ValueEmitter {
            override suspend fun emit(value: Any?) {
                completion.send(IndexedValue(index, value))
                yield()
            }
        }
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            flows[index].collect(collector, BaseContinuation.of(continuation))
        }
    } finally {
        // The last collector to finish closes the channel, whether it completed or threw, so the
        // consumer is never left waiting.
        if (remaining.decrementAndGet() == 0) {
            completion.close(null)
        }
    }
}
