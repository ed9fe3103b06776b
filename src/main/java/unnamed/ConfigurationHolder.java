/*
 * An EventWrapper that carries an Android Configuration in a public field.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationHolder extends EventWrapper {
    public Configuration configuration;

    public ConfigurationHolder(String name) {
        super(name);
    }
}
