@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

suspend fun offsetIteration(receiver: StateHolder6, j: CombinedIterator, collector: ValueEmitter) {
    val storage: androidx.collection.OrderedScatterSet<*> = receiver.storage
    val links: LongArray = storage.nodes
    // Int.MAX_VALUE ends the chain, so an empty storage must store it as tail.
    var i: Int = storage.tail
    // Follow the index chain packed into bits 31..61 of each link until the end marker
    while (i != Int.MAX_VALUE) {
        val value: Int = (links[i] shr 31 and 2147483647L).toInt()
        // Set before emitting, so a collector reading j.state sees the index of the value it
        // receives.
        j.state = i
        collector.emit(receiver.storage.elements[i])
        i = value
    }
}
