package unnamed;

/** The target of SwitchLambda's case 4 (manifest load finish), which nothing in the tree constructs. */
public abstract class ManifestContainer {
    public Task4 loadTask;

    public abstract void onManifestLoaded();
}
