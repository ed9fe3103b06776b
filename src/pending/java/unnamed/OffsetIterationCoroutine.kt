package unnamed

suspend fun offsetIteration(receiver: StateHolder6, j: CombinedIterator, collector: ValueEmitter) {
    val storage: StateHolder2 = receiver.storage
    val links: LongArray = storage.links
    // Int.MAX_VALUE ends the chain, so an empty storage must store it as head.
    var i: Int = storage.head
    // Follow the index chain packed into bits 31..61 of each link until the end marker
    while (i != Int.MAX_VALUE) {
        val value: Int = (links[i] shr 31 and 2147483647L).toInt()
        // Set before emitting, so a collector reading j.state sees the index of the value it
        // receives.
        j.state = i
        collector.emit(receiver.storage.values[i])
        i = value
    }
}
