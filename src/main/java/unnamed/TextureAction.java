package unnamed;

/**
 * A texture's dispose work that runs on another thread: kind 1 drops the image that was waiting
 * for upload (main thread), kind 2 deletes the GL texture (GL thread).
 */
public final class TextureAction implements NoArgAction {
    public final int kind;
    public final Metrics texture;

    public TextureAction(int kind, Metrics texture) {
        this.kind = kind;
        this.texture = texture;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 1) {
            this.texture.setSource(null);
        } else {
            this.texture.deleteGlTexture();
        }
        return UnitValue.INSTANCE;
    }
}
