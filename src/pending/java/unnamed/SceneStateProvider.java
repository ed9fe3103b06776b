package unnamed;

/**
 * Wraps the current scene root into a SceneData object, reusing the input when it already is one.
 */
public final class SceneStateProvider extends ItemKey implements ValueTransformer {
    public SceneRoot sceneRoot;

    @Override
    public final Object transform(Object input) {
        SceneData provider = (input instanceof SceneData) ? (SceneData) input : null;

        if (provider == null) {
            provider = new SceneData();
        }

        // Overwrites any existing root on a reused input every time.
        provider.root = new SceneRootHolder(this.sceneRoot);
        return provider;
    }
}
