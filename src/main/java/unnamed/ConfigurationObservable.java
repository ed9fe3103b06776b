/*
 * Source that registers and unregisters ConfigurationListener callbacks for configuration changes.
 */
package unnamed;

public interface ConfigurationObservable {
    void addOnConfigurationChangedListener(ConfigurationListener configurationListener);

    void removeOnConfigurationChangedListener(ConfigurationListener configurationListener);
}
