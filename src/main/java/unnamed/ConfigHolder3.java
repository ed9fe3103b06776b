/*
 * Exposes the Singletons instance as a shared default configuration constant.
 */
package unnamed;

public interface ConfigHolder3 {
   Singletons DEFAULT_CONFIG = Singletons.INSTANCE;
}
