package unnamed;

/**
 * The app's coroutine dispatcher settings (AppConfig.INSTANCE), read for their initialization
 * before a scope is made on the main dispatcher (VkIdSignInProvider).
 */
public final class DispatcherConfig {
}
