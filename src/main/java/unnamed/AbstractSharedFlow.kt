package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The collector slots of a state flow (kotlinx's AbstractSharedFlow): each collector takes a free
 * slot while it collects; the slot array starts with newSlotArray() and doubles when full.
 */
abstract class AbstractSharedFlow<S : ControlEvent> {
    protected var slots: Array<S?>? = null
        private set
    private var nCollectors = 0
    private var nextIndex = 0
    private val collectorCount = MutableStateFlow(0)

    /** The number of collectors now collecting. */
    val subscriptionCount: StateFlow<Int>
        get() = collectorCount

    protected abstract fun createSlot(): S

    protected abstract fun newSlotArray(): Array<S?>

    protected fun allocateSlot(): S {
        val slot = synchronized(this) {
            val current = slots
            val array = when {
                current == null -> newSlotArray().also { slots = it }
                nCollectors >= current.size -> current.copyOf(2 * current.size).also { slots = it }
                else -> current
            }
            var index = nextIndex
            var found: S
            while (true) {
                found = array[index] ?: createSlot().also { array[index] = it }
                index++
                if (index >= array.size) index = 0
                if (found.allocate()) break
            }
            nextIndex = index
            nCollectors++
            found
        }
        collectorCount.update { it + 1 }
        return slot
    }

    protected fun freeSlot(slot: S) {
        synchronized(this) {
            nCollectors--
            // With no collector left, the search for a free slot starts again at the front.
            if (nCollectors == 0) nextIndex = 0
            slot.free()
        }
        collectorCount.update { it - 1 }
    }
}
