/*
 * Read-only app identity and build settings, plus one shared dispatcher settings instance
 * available to every implementer.
 */
package unnamed;

public interface AppConfig {
	    /** The app's coroutine dispatcher settings. */
	    DispatcherConfig INSTANCE = new DispatcherConfig();

	    String namespace();

	    String appToken();

	    String environment();

	    String versionName();

	    String buildUuid();

	    boolean isDisabled();

}
