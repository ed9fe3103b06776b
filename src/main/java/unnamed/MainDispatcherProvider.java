package unnamed;

/**
 * The provider of the main-thread dispatcher on Android
 * (kotlinx.coroutines.android.AndroidDispatcherFactory), which MainDispatcherLoader finds; the
 * dispatcher it stands for is made by the loader on the main looper.
 */
public final class MainDispatcherProvider {
}
