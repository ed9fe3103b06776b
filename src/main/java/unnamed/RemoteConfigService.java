package unnamed;

/**
 * The source of the app's remote config that YoRemoteConfig reads (RemoteConfigHolder: Firebase
 * Remote Config).
 */
public interface RemoteConfigService {
}
