package yo.lib.mp.model.storage;

/**
 * The device storage folder where landscapes are saved (YoStorage.landscapeStorageAccess); the
 * app's one implementation is the Storage Access Framework one, LandscapeStorage.
 */
public abstract class LandscapeStorageAccess {

    public abstract void forgetCurrentStorageFolder();

    public abstract String getStorageUri();

    public abstract void initializeWithUri(String uriString);

    public abstract boolean isInitialized();

    public abstract boolean isStorageDirAvailable();

    public abstract boolean isUsingPrimaryStorageRoot();
}
