package unnamed;

public final class ScaledValue {
    public final float value;
    public final CommentRequestBody source;
    /** The cow skins SceneStepTask kind 3 applies; plain field, nothing in the tree sets it yet. */
    public CowSkinPair skins;
    /** The cow's depth offset from the road (SceneStepTask kind 3); plain field, nothing in the tree sets it yet. */
    public float offsetZ;

    public ScaledValue(float value, CommentRequestBody source) {
        // Rejects a null source at construction.
        source.getClass();
        this.value = value;
        this.source = source;
    }
}
