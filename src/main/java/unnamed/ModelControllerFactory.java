/*
 * Frame source tied to one bitmap texture; each createHolder call returns a new load task for that
 * texture.
 */
package unnamed;

public final class ModelControllerFactory extends FrameSource {
    public final BitmapTexture texture;

    public ModelControllerFactory(BitmapTexture $receiver) {
        super();
        this.texture = $receiver;
    }

    @Override
    public final TextureHolder createHolder() {
        return new TextureLoadTask(this.texture);
    }
}
