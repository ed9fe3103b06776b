/*
 * Holds one current value in an atomic reference and lets any number of collectors watch it,
 * conflating updates so each collector sees only the latest distinct value. Null is stored as the
 * NONE marker and mapped back on every read. Writers go through updateState, which swaps the value
 * under the object's lock and then wakes collectors outside it. Each collector owns a slot whose
 * state is IDLE, PENDING or its suspended continuation. An odd/even counter lets only one writer
 * notify at a time.
 */
package unnamed

import kotlin.Unit

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.CommenterJsonMapper.NULL as NONE
import unnamed.noneState as IDLE
import unnamed.pendingState as PENDING

@OptIn(InternalCoroutinesApi::class)
class MutableStateFlowImpl(
    initialValue: Any
) : AbstractSharedFlow<ControlEvent>(),
    StateFlow<Any?>,
    FlowCollector<Any?>,
    MutableStateFlow<Any?>,
    ItemFactory {

    /**
     * Never holds null, because every write path maps null to NONE.
     */
    private val state = AtomicReference(initialValue)

    /**
     * Not a count of slots but a sequence number guarded by the lock: odd while a writer is
     * notifying, even when idle. For example, it goes from 0 to 1 when a writer starts notifying,
     * from 1 to 3 if a second writer arrives, and to 4 when the first writer finishes.
     */
    var slotCount = 0


    override fun create(
        context: CoroutineContext,
        capacity: Int,
        overflowStrategy: OverflowStrategy
    ): DataFlow {
        // For the listed capacity and overflow pairs the flow returns itself; any other pair is
        // wrapped in FlowFusion with the requested context.
        if (((capacity in 0..1 || capacity == -2) && overflowStrategy == OverflowStrategy.DROP_OLDEST)
            ||
            ((capacity == 0 || capacity == -3) && overflowStrategy == OverflowStrategy.SUSPEND)
        ) {
            return this
        }

        return FlowFusion(this, context, capacity, overflowStrategy)
    }

    override var value: Any?
        get() {
            val v = state.get()
            return if (v === NONE) null else v
        }
        set(value) = setValue(value)

    override val replayCache: List<Any?>
        get() = listOf(value)

    /**
     * Never suspends or fails, since a write only replaces the value.
     */
    override fun tryEmit(value: Any?): Boolean {
        setValue(value)
        return true
    }

    /**
     * Both sides are mapped to NONE, so the expected value is never null and the update is always
     * conditional, unlike setValue.
     */
    override fun compareAndSet(expect: Any?, update: Any?): Boolean =
        updateState(expect ?: NONE, update ?: NONE)

    override fun resetReplayCache() {
        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
    }

    /** The tree's flow interface: collects through the state flow's own collect. */
    override fun collect(producerScope: ValueEmitter, continuation: Continuation2): Any? =
        (suspend { collect(producerScope) }).startCoroutineUninterceptedOrReturn(continuation)

    override fun createSlot(): ControlEvent {
        return ControlEvent()
    }

    override fun newSlotArray(): Array<ControlEvent?> {
        return arrayOfNulls(2)
    }

    override suspend fun collect(
        collector: FlowCollector<Any?>
    ): Nothing {
        // The slot lets writers reach this collector; freeing it in finally removes it from
        // notification even on cancellation or a failing emit.
        val slot = allocateSlot()
        try {
            val collectorJob = coroutineContext[Job]
            // Starts as null, which the stored state never is, so the first pass always emits the
            // current value.
            var oldState: Any? = null
            while (true) {
                val newState = state.get()
                // Checked on every pass because the loop can go round without suspending when a
                // pending mark is consumed.
                if (collectorJob != null && !collectorJob.isActive) {
                    throw collectorJob.getCancellationException()
                }
                // Only emit when the state differs from the last emitted one
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === NONE) null else newState)
                    oldState = newState
                }
                // Suspend unless an update was marked pending in the meantime
                if (slot.state.getAndSet(IDLE)!! !== PENDING) {
                    // If a writer set PENDING between the getAndSet and this CAS, the CAS fails
                    // and the continuation resumes at once, so that update is not missed.
                    suspendCancellableCoroutine<Unit> { cont ->
                        if (!slot.state.compareAndSet(IDLE, cont)) {
                            cont.resume(Unit)
                        }
                    }
                }
            }
        } finally {
            freeSlot(slot)
        }
    }

    override suspend fun emit(
        value: Any?
    ) {
        val newValue = value ?: NONE
        setValue(newValue)
    }

    /**
     * Unconditional write: a null expected state skips the comparison in updateState.
     */
    @JvmName("updateValue")
    fun setValue(value: Any?) {
        updateState(
            expectedState = null,
            newState = value ?: NONE
        )
    }

    fun updateState(
        expectedState: Any?,
        newState: Any
    ): Boolean {
        var curSequence: Int
        var curSlots: Array<ControlEvent?>?
        synchronized(this) {
            val oldState = state.get()

            // A mismatch fails compareAndSet without changing the state or waking anyone.
            if (expectedState != null && oldState != expectedState) {
                return false
            }

            // An equal value (by equals) counts as success but wakes no collector.
            if (oldState == newState) {
                return true
            }

            state.set(newState)

            curSequence = slotCount
            // An odd sequence means another thread is already notifying the collectors
            if ((curSequence and 1) != 0) {
                // Adding 2 keeps the counter odd but changes it, so the writer that is notifying
                // sees the change and runs another round with the new value.
                slotCount = curSequence + 2
                return true
            }

            // The counter is now odd, so this thread becomes the notifier and works from a
            // snapshot of the slots taken under the lock.
            curSequence++
            slotCount = curSequence
            curSlots = slots
        }

        // Notification runs outside the lock, so continuations are resumed while the lock is not
        // held.
        while (true) {
            // Mark every active slot as pending and resume collectors that are suspended
            curSlots?.forEach { slot ->
                if (slot != null) {
                    val slotState = slot.state
                    while (true) {
                        // A null slot state means the slot is free, so there is nothing to notify.
                        val current = slotState.get() ?: break
                        if (current === PENDING) {
                            break
                        }
                        if (current === IDLE) {
                            if (slotState.compareAndSet(current, PENDING)) {
                                break
                            }
                        } else if (slotState.compareAndSet(current, IDLE)) {
                            @Suppress("UNCHECKED_CAST")
                            (current as CancellableContinuation<Unit>).resume(Unit)
                            break
                        }
                    }
                }
            }

            synchronized(this) {
                // If no writer arrived during this round, the counter is made even again and the
                // call ends; otherwise it takes the new sequence and slots and repeats.
                if (slotCount == curSequence) {
                    slotCount = curSequence + 1
                    return true
                }
                curSequence = slotCount
                curSlots = slots
            }
        }
    }
}
