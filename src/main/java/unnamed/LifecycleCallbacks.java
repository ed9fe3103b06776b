package unnamed;

/**
 * Told when the thing it watches is ready. Its one implementer in the tree,
 * ProfileInstallerCallback, does nothing on it; no caller of onReady was found.
 */
public interface LifecycleCallbacks {
    void onReady();
}
