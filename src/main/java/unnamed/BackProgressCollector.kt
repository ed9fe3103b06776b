/*
 * When run as a coroutine block, reads the captured back event's progress, eases it with
 * ProgressEasing.transform and emits it to the collector.
 */
package unnamed

import android.window.BackEvent
import kotlinx.coroutines.CoroutineScope

class BackProgressCollector(
    private val collector: ProgressCollector,
    private val backEvent: BackEvent,
    private val mode: Int
) : suspend (CoroutineScope) -> kotlin.Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val progress = backEvent.progress

        collector.emit(
            ProgressEasing.transform(progress)
        )
    }
}
