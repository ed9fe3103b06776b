package unnamed;

/**
 * Identification and on/off settings for an SDK client.
 */
public interface AppConfig {
	    String namespace();

	    String appToken();

	    String environment();

	    String versionName();

	    String buildUuid();

	    boolean isDisabled();

}
