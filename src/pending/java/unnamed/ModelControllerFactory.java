package unnamed;

/**
 * Each createHolder call returns a new load task wrapping the same texture.
 */
public final class ModelControllerFactory extends ResultUtils {
    public final BitmapTexture texture;

    public ModelControllerFactory(BitmapTexture $receiver) {
        this.texture = $receiver;
        super();
    }

    @Override
    public final TextureHolder createHolder() {
        return new TextureLoadTask(this.texture);
    }
}
