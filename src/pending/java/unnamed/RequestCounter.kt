package unnamed

import java.util.concurrent.atomic.AtomicInteger

class RequestCounter(s: String) : AnimationSource {

    val counter: TaggedDispatcher =
        TaggedDispatcher(15)

    val mutex: CallbackResetter = Locks.newMutex()

    /**
     * Reads the count without changing it; evaluate increments it and returns the new value.
     */
    override suspend fun resolve(): Any {
        return ((counter.payload as AtomicInteger).get())

    }

    override suspend fun resolveWith(cp: suspend () -> Any?): Any? {
        // Locking before try means unlock runs only once the lock is held.
        mutex.lock()
        return try {
            cp()
        } finally {
            mutex.unlock(null)
        }

    }

    override suspend fun process(qp: suspend (Boolean) -> Any?): Any? {
        // qp runs whether or not the lock was taken and is told which. Only a lock taken here is
        // released.
        val locked = mutex.tryLock()
        return try {
            qp(locked)
        } finally {
            if (locked) mutex.unlock(null)
        }
    }

    override fun getNode(): FlowDefaults {
        return flow
    }

    override suspend fun evaluate(): Any {
        return ((counter.payload as AtomicInteger).incrementAndGet())
    }

    val flow = FlowCollectorWrapper2(ChoreographerFrameCoroutine(2, null, 1), 1)

}
