package unnamed;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.YoRemoteConfig;

/**
 * Switches that the remote config sets.
 */
public final class RemoteConfigFlags {
    private RemoteConfigFlags() {
    }

    /**
     * The remote config's value for the key; defaultValue while the config is not loaded or the
     * key is not set.
     */
    public static boolean getFlag(String key, boolean defaultValue) {
        YoRemoteConfig config = YoModel.remoteConfig;
        if (config == null || !config.isLoaded()) {
            return defaultValue;
        }
        String value = config.getString(key);
        if (value == null || value.isEmpty()) {
            return defaultValue;
        }
        return Boolean.parseBoolean(value);
    }
}
