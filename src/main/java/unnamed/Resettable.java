package unnamed;

/**
 * The tree's copy of kotlinx.coroutines' Mutex, as the suspended frames hold it; CallbackResetter
 * is the lock itself.
 */
public interface Resettable {
}
