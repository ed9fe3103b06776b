/*
 * Exposes the companion's single instance as the constant DEFAULT_CONFIG.
 */
package unnamed;

public interface ConfigHolder2 {
    ConfigHolder2Companion DEFAULT_CONFIG = ConfigHolder2Companion.INSTANCE;
}
