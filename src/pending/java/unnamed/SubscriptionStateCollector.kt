package unnamed

class SubscriptionStateCollector(val host: WhileSubscribedStrategy) {

        /**
         * START while anyone subscribes. At zero subscribers it yields, emits STOP, and only emits
         * the replay reset after a Long.MAX_VALUE delay.
         */
        suspend operator fun invoke(collector: ValueEmitter<SharingMode>, subscriberCount: Int) {
            if (subscriberCount > 0) {
                collector.emit(SharingMode.START)
            } else {
                ViewBridge.delayCoroutine(0L)
                collector.emit(SharingMode.STOP)
                ViewBridge.delayCoroutine(Long.MAX_VALUE)
                collector.emit(SharingMode.STOP_AND_RESET_REPLAY_CACHE)
            }

    }

}
