/*
 * Transforms row/column layout data: reuses the input RowColumnData or creates one, then sets
 * crossAxisAlignment from sceneRoot.
 */
package unnamed;

public final class SceneStateProvider extends ItemKey implements ValueTransformer {
    public HorizontalAlignment sceneRoot;

    @Override
    public final Object transform(Object input) {
        // Any non-RowColumnData input, including null, yields a new instance.
        RowColumnData provider = (input instanceof RowColumnData) ? (RowColumnData) input : null;

        if (provider == null) {
            provider = new RowColumnData();
        }

        provider.crossAxisAlignment = new AlignmentSpec(this.sceneRoot);
        return provider;
    }
}
