package unnamed

import java.util.concurrent.atomic.AtomicInteger

suspend fun collectIndexedFlow(
    flows: Array<DataFlow>,
    index: Int,
    remaining: AtomicInteger,
    completion: kotlinx.coroutines.channels.Channel<Any?>
) {
    try {
        flows[index].collect(IndexedValueCollector(completion, index))
    } finally {
        // The last collector to finish closes the channel, whether it completed or threw, so the
        // consumer is never left waiting.
        if (remaining.decrementAndGet() == 0) {
            completion.close(null)
        }
    }
}
