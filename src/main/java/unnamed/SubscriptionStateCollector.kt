/*
 * Maps a subscriber count to sharing commands: any positive count emits START. Zero or fewer emits
 * STOP after a zero delay, then suspends indefinitely before the reset command.
 */
package unnamed

import kotlinx.coroutines.delay

class SubscriptionStateCollector(val host: WhileSubscribedStrategy) {

        suspend operator fun invoke(collector: ValueEmitter, subscriberCount: Int) {
            if (subscriberCount > 0) {
                collector.emit(SharingMode.START)
            } else {
                delay(0L)
                collector.emit(SharingMode.STOP)
                // This delay only ends by cancellation, so the reset emission after it is never
                // reached.
                delay(Long.MAX_VALUE)
                collector.emit(SharingMode.STOP_AND_RESET_REPLAY_CACHE)
            }

    }

}
