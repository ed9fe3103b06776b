package unnamed

/**
 * Mode 0 forwards a value only when it differs from the last one forwarded.
 * Mode 1 forwards every value and stores an exception thrown downstream
 * in [lastValue] before rethrowing it.
 */
class SafeFlowCollector : ValueEmitter {
    @JvmField val mode: Int
    @JvmField val lastValue: Holder
    @JvmField val delegate: ValueEmitter

    constructor(flow: DistinctFlow, lastValue: Holder, delegate: ValueEmitter) {
        mode = 0
        this.lastValue = lastValue
        this.delegate = delegate
    }

    constructor(delegate: ValueEmitter, lastValue: Holder) {
        mode = 1
        this.delegate = delegate
        this.lastValue = lastValue
    }

    override suspend fun emit(value: Any?) {
        when (mode)
        {
            0 -> {
                val value2 = lastValue.value
                // NO_VALUE marks that nothing has been forwarded yet, so the first value always
                // passes even when it equals the previous one.
                if(value2 === CommenterJsonMapper.UNSET || value2 != value) {
                    // The value is stored before it is forwarded, so a throwing delegate still
                    // leaves it recorded as the last value.
                    lastValue.value = value
                    delegate.emit(value)
                }
            }
            else -> {
                try {
                    delegate.emit(value)
                } catch (ex: Throwable) {
                    lastValue.value = ex;
                    throw ex;
                }
            }
        }
    }
}
