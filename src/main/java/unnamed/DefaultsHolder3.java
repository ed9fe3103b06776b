/*
 * Holds a static reference to the main coroutine dispatcher, assigned once when the class
 * initializes.
 */
package unnamed;

public abstract class DefaultsHolder3 {

    public static final MainDispatcher defaultInstance;

    static {
        // Reading this static field makes DefaultStyles2 initialize before the dispatcher is
        // stored.
        kotlinx.coroutines.CoroutineDispatcher configEntry = DefaultStyles2.defaultStyle;
        defaultInstance = MainDispatcherLoader.MAIN_DISPATCHER;
    }
}
