package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.sync.Semaphore

/**
 * The tree's copy of kotlinx.coroutines' MutexImpl: one permit of a semaphore, and the owner that
 * holds it in [owner] (null for an anonymous holder). Java callers name unlock reset; the
 * continuations of the copy set [owner] through [stateUpdater] (also named [updater]).
 */
open class CallbackResetter(locked: Boolean) : Resettable {
    @JvmField
    @Volatile
    var owner: Any? = null

    private val permits = Semaphore(1, if (locked) 1 else 0)

    fun isLocked(): Boolean = permits.availablePermits == 0

    @JvmOverloads
    fun tryLock(owner: Any? = null): Boolean {
        if (!permits.tryAcquire()) {
            return false
        }
        this.owner = owner
        return true
    }

    suspend fun lock(owner: Any? = null) {
        permits.acquire()
        this.owner = owner
    }

    fun unlock(owner: Any?) {
        check(isLocked()) { "This mutex is not locked" }
        val current = this.owner
        check(current === owner || owner == null) { "This mutex is locked by $current, but $owner is expected" }
        this.owner = null
        permits.release()
    }

    fun reset(owner: Any?) {
        unlock(owner)
    }

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<CallbackResetter, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(CallbackResetter::class.java, Any::class.java, "owner")

        @JvmField
        val updater: AtomicReferenceFieldUpdater<CallbackResetter, Any?> = stateUpdater
    }
}
