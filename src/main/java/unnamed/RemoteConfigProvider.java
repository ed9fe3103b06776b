package unnamed;

/**
 * A remote config source backed by Firebase Remote Config (RemoteConfigHolder).
 */
public interface RemoteConfigProvider extends RemoteConfigService {
}
