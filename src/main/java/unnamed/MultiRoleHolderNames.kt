package unnamed

// The names that MultiRoleHolder's roles use and that no other class of the tree provides.

/** The listener a TV search bar reports to: it stands for the search screen that shows the results. */
interface TvSearchListener {
    val screen: TvSearchScreen

    /** Submits the search query typed in the TV search bar. */
    fun onQuery(query: String)
}

/** A TV search screen: status bits (bit 2: the results changed) and a refresh of what it shows from them. */
interface TvSearchScreen {
    var flags: Int

    fun update()
}

/** The key (channel) that a watched block runs under. */
typealias WatchKey = Any

/** A block whose state reads are watched. */
typealias WatchBlock = () -> Any?

/**
 * Keeps which state objects a watched block read, per key (channel). The block runs in a nested
 * snapshot whose read observer is [observerFor]; each read seen there is recorded for the key.
 */
abstract class WatchManager {
    var isActive = false
    var isDisposed = false

    /** The key being watched now, or null between blocks. */
    var watchingKey: Any? = null

    fun activate() {
        isActive = true
        isDisposed = false
    }

    /** Drops every recorded read; a disposed manager records nothing more. */
    fun dispose() {
        isActive = false
        isDisposed = true
        watchingKey = null
        clear()
    }

    open fun startWatching(key: Any) {
        watchingKey = key
    }

    fun stopWatching() {
        watchingKey = null
    }

    /** The read observer of a block watched under key. */
    fun observerFor(key: Any): ScopeInitializer = WatchReadObserver(this, key)

    /** Called for each state object read while a block runs under key. */
    fun onRead(key: Any, state: Any) {
        if (!isDisposed) record(key, state)
    }

    abstract fun record(key: Any, state: Any)

    abstract fun clear()
}

/** Hands each state read of a watched block to its manager under the block's key. */
class WatchReadObserver(val manager: WatchManager, val key: Any) : ScopeInitializer {
    override fun invoke(state: Any?): Any? {
        if (state != null) manager.onRead(key, state)
        return kotlin.Unit
    }
}

/**
 * A manager for one channel (currentTarget): one read object in observer, or, from the second
 * distinct one on, all of them in observers.
 */
class SingleWatchManager : WatchManager() {
    var currentTarget: Any? = null
    var observer: Any? = null
    var observers: ObjectChunkArrays? = null

    override fun startWatching(key: Any) {
        super.startWatching(key)
        currentTarget = key
    }

    override fun record(key: Any, state: Any) {
        currentTarget = key
        val set = observers
        val single = observer
        if (set != null) {
            set.add(state)
        } else if (single == null || single == state) {
            observer = state
        } else {
            val many = ObjectChunkArrays()
            many.add(single)
            many.add(state)
            observers = many
            observer = null
        }
    }

    override fun clear() {
        observer = null
        observers?.clear()
        observers = null
        currentTarget = null
    }
}

/** A manager for several channels: one subscription per channel and read object. */
class MultiWatchManager : WatchManager() {
    val subscriptions = ArrayList<WatchSubscription>()

    override fun record(key: Any, state: Any) {
        if (subscriptions.none { it.target == key && it.observer === state }) {
            subscriptions.add(WatchSubscription(key, state))
        }
    }

    override fun clear() {
        subscriptions.clear()
    }
}

/** A state object (observer) read under a channel (target). */
class WatchSubscription(val target: Any?, val observer: Any?)
