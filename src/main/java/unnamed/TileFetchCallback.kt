package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Runs the radar tile downloads of a tile repository: at most [parallelism] at a time on the IO
 * threads, counting those in flight; [onFinish] is told of each download that is over.
 */
class TileFetchCallback(parallelism: Int) {
    var onFinish: ((Invocation) -> Any?)? = null
    val counter = Counter()
    val executor = Executor(parallelism)

    class Counter {
        val count = AtomicInteger()
    }

    class Executor(parallelism: Int) {
        val context: CoroutineContext = Dispatchers.IO.limitedParallelism(parallelism)
        val scope = CoroutineScope(SupervisorJob() + context)
    }
}
