/*
 * Wraps a UnitConverter, passing every conversion call straight to delegate, and adds a lock built
 * from a CallbackResetter: acquireLock suspends in lock, and releaseLock and releaseIfLocked
 * behave the same way, unlocking with a null owner only when isLocked reports it held.
 */
package unnamed

class ActionRunner3(val delegate: UnitConverter) : UnitConverter {

    /**
     * Created with false; only acquireLock and the two release methods use it, and releasing while
     * it is unlocked does nothing.
     */
    val mutex = CallbackResetter(false)

    override fun getUnitSize(): Float {
        return delegate.getUnitSize()
    }

    override fun fromDp(f: Float): Float {
        return delegate.fromDp(f)
    }

    override fun toRoundedInt(f: Float): Int {
        return delegate.toRoundedInt(f)
    }

    override fun toLongUnits(l: Long): Long {
        return delegate.toLongUnits(l)
    }

    override fun toFloatUnits(l: Long): Float {
        return delegate.toFloatUnits(l)
    }

    override fun getScale(): Float {
        return delegate.getScale()
    }

    fun releaseIfLocked() {
        if (mutex.isLocked()) {
            mutex.unlock(null)
        }
    }

    fun releaseLock() {
        if (mutex.isLocked()) {
            mutex.unlock(null)
        }

    }

    suspend fun acquireLock() {
        mutex.lock()
    }

    override fun toDp(l: Long): Float {
        return delegate.toDp(l)
    }

    override fun toLongValue(f: Float): Long {
        return delegate.toLongValue(f)
    }

    override fun toFloatFromInt(i: Int): Float {
        return delegate.toFloatFromInt(i)
    }

    override fun toPixels(f: Float): Float {
        return delegate.toPixels(f)
    }
}
