package unnamed;

import android.content.res.Configuration;

import androidx.core.util.Consumer;

/**
 * A listener for configuration changes (the served Consumer of the new configuration).
 */
public interface ConfigurationListener extends Consumer<Configuration> {
}
