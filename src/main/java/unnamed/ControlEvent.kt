package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * One collector's slot in a state flow (kotlinx's StateFlowSlot). Its state is null while the slot
 * is free, noneState (IDLE) while its collector runs, pendingState (PENDING) when a new value
 * waits, or the suspended collector's continuation.
 */
class ControlEvent {
    val state = AtomicReference<Any?>(null)

    fun allocate(): Boolean {
        if (state.get() != null) return false
        state.set(noneState)
        return true
    }

    fun free() {
        state.set(null)
    }
}
