package unnamed;

/**
 * Makes locks (kotlinx.coroutines' Mutex()): a CallbackResetter that starts unlocked.
 */
public final class Locks {
    private Locks() {
    }

    public static CallbackResetter newMutex() {
        return new CallbackResetter(false);
    }
}
