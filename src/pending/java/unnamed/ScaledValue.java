package unnamed;

public final class ScaledValue {
    public final float value;
    public final CommentRequestBody source;

    public ScaledValue(float value, CommentRequestBody source) {
        // Rejects a null source at construction.
        source.getClass();
        this.value = value;
        this.source = source;
    }
}
