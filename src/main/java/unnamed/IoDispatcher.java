package unnamed;

/**
 * The dispatcher for blocking work (kotlinx.coroutines.Dispatchers.IO), under the names its users
 * take; both are DispatchersIO.INSTANCE.
 */
public final class IoDispatcher {
    public static final DispatchersIO DEFAULT = DispatchersIO.INSTANCE, instance = DEFAULT;

    private IoDispatcher() {
    }
}
